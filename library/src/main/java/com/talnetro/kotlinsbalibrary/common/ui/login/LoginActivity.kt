/*
 * Collects user name, password and employee type, passes them to LoginViewModel.login and reacts
 * to its two LiveData values. loading toggles the progress bar, and loginResult either toasts a
 * message or opens the dashboard for the returned user type and closes this screen.
 */
package com.talnetro.kotlinsbalibrary.common.ui.login

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val empType = findViewById<Spinner>(R.id.et_emp_type)
        // The first item asks for a choice; the others are EmployeeType in the array's order.
        empType.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.select_employee_type)) + resources.getStringArray(R.array.employee_types),
        )
        findViewById<View>(R.id.btn_login).setOnClickListener {
            // The spinner position minus one indexes EmployeeType: the prompt at position 0 gives
            // -1, getOrNull returns null and the view model reports please_select_employee_type,
            // while position 1 gives WASTE_COLLECTION.
            viewModel.login(
                findViewById<EditText>(R.id.et_user_name).text.toString(),
                findViewById<EditText>(R.id.et_password).text.toString(),
                EmployeeType.values().getOrNull(empType.selectedItemPosition - 1),
            )
        }
        viewModel.loading.observe(this) {
            findViewById<View>(R.id.loginProgressBar).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.loginResult.observe(this) {
            when (it) {
                is LoginViewModel.LoginResult.Error -> Toast.makeText(this, it.messageRes, Toast.LENGTH_SHORT).show()
                is LoginViewModel.LoginResult.Failure -> Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                is LoginViewModel.LoginResult.Success -> {
                    // finish removes login from the back stack, so back from the dashboard doesn't
                    // return here.
                    startActivity(EmployeeType.dashboardIntent(this, it.userType))
                    finish()
                }
            }
        }
    }
}
