package com.talnetro.sba_yawatmal

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: starts the app from its launcher activity against a running server replacement (README),
 * starts each activity the app asks for and prints what the last screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        var activity: Activity = open(SplashActivity::class.java)
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            waitUntil { true }
            Thread.sleep(100)
            val next = activity.next() ?: continue
            activity = open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
        }
        println("Screen: ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { println("Dialog:"); printTexts(it.requireView()) }
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println("  ${view.text.ifEmpty { view.hint ?: "" }}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
