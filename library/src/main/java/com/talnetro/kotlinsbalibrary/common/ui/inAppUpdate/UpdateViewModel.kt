/*
 * Sends the user to this app's store listing, whose address is a page prefix followed by
 * MyApplication.PACKAGE_NAME.
 */
package com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.talnetro.kotlinsbalibrary.common.MyApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val application: Application,
) : AndroidViewModel(application) {

    /** Opens the app store's page of this app, in the browser where no store app is installed. */
    fun openStore() {
        // The application context is not an activity, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK to launch from it.
        val open = { page: String ->
            application.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(page + MyApplication.PACKAGE_NAME)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        try {
            // The market scheme resolves only when an app handles it; otherwise startActivity
            // throws ActivityNotFoundException and the https address is tried.
            open("market://details?id=")
        } catch (e: ActivityNotFoundException) {
            open("https://play.google.com/store/apps/details?id=")
        }
    }
}
