/*
 * Collects the five registration fields, checks them on the register tap, and sends them with the
 * stored user id. The view model answers with a wallet id, and the screen then opens the rewards
 * screen with it and closes. Server and network failures are toasted by the shared handler.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RegistrationRequest
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class WalletRegistrationActivity : Hilt_WalletRegistrationActivity() {
    @Inject lateinit var userDataStore: UserDataStore
    private val viewModel: RewardsEmpRegVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_registration)
        findViewById<View>(R.id.btnRegister).setOnClickListener {
            // Every field is checked, even after an earlier one fails, so all bad fields show
            // their errors at once. An empty field gets the empty-field message before the mobile
            // or email check runs.
            val fields = listOf(R.id.etFirstName, R.id.etLastName, R.id.etMobileNo, R.id.etEmailId, R.id.etAddress)
                .map { id ->
                    val field = findViewById<EditText>(id)
                    val value = field.text.toString().trim()
                    field.error = when {
                        value.isEmpty() -> getString(R.string.empty_fields_not_allowed)
                        // The whole value must be exactly ten digits. For example, 9876543210
                        // passes, while +919876543210 or a number with an inner space fails; trim
                        // removes only the outer spaces.
                        id == R.id.etMobileNo && !value.matches(Regex("\\d{10}")) -> getString(R.string.mobile_number)
                        id == R.id.etEmailId && !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> getString(R.string.email_id)
                        else -> null
                    }
                    // A field that failed yields null, so the list keeps one slot per field in the
                    // same order.
                    value.takeIf { field.error == null }
                }
            // If any field failed, the size check turns the list into null and the click ends
            // here. Otherwise the five values are taken in the order of the ids above.
            val (first, last, mobile, email, address) = fields.filterNotNull().takeIf { it.size == fields.size }
                ?: return@setOnClickListener
            lifecycleScope.launch {
                viewModel.register(RegistrationRequest(userDataStore.getUserId(), first, last, mobile, email, address))
            }
        }
        // finish removes the form, so going back from the rewards screen doesn't return to it.
        viewModel.walletId.observe(this) {
            startActivity(Intent(this, RewardsActivity::class.java).putExtra(WALLET_ID, it))
            finish()
        }
        showErrors(viewModel)
    }
}
