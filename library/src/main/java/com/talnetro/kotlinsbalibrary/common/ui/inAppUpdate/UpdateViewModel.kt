package com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate

import android.app.Application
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

    /** Opens the app store's page of this app. */
    fun openStore() {
        application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${MyApplication.PACKAGE_NAME}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
