/*
 * Hilt-enabled application class that, at startup, fills the shared library's static MyApplication
 * fields with this app's identifiers.
 */
package com.talnetro.sba_yawatmal

import android.app.Application
import com.talnetro.kotlinsbalibrary.common.MyApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CoreApplication : Hilt_CoreApplication() {
    override fun onCreate() {
        super.onCreate()
        MyApplication.APP_ID = "YOUR_APP_ID"
        // The version code is stored as text, not as a number.
        MyApplication.VERSION_CODE = "4"
        MyApplication.PACKAGE_NAME = "com.talnetro.sba_yawatmal"
    }
}
