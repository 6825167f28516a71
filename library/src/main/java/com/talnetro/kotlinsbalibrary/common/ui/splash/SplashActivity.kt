/*
 * Shows the version code and waits for SplashViewModel to pick a destination: the update prompt,
 * the login screen, or the dashboard chosen by the stored employee type.
 */
package com.talnetro.kotlinsbalibrary.common.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate.UpdateDialogFragment
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<TextView>(R.id.versionCodeTv).text = MyApplication.VERSION_CODE
        viewModel.destination.observe(this) {
            when (it) {
                // After recreation the observer gets the same value again while the fragment
                // manager has already restored the dialog, so the tag check keeps a second copy
                // from stacking.
                SplashViewModel.Destination.Update -> if (supportFragmentManager.findFragmentByTag("update") == null) {
                    UpdateDialogFragment().show(supportFragmentManager, "update")
                }
                SplashViewModel.Destination.Login -> open(Intent(this, LoginActivity::class.java))
                is SplashViewModel.Destination.Dashboard -> open(EmployeeType.dashboardIntent(this, it.userType))
            }
        }
    }

    /**
     * Finishing the splash screen keeps back navigation from returning to it.
     */
    private fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
