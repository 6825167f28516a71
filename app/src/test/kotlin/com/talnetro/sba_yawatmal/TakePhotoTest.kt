package com.talnetro.sba_yawatmal

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto.TakePhotoActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TakePhotoTest {
    @Test
    fun bothPhotosAreTheCollection() {
        val scanner = openScanner("sunita", "V3")
        scanner.onScanned("LW001")
        var open: Intent? = null
        waitUntil { shadowOf(scanner).nextStartedActivity?.takeIf { it.hasExtra(TakePhotoActivity.EXTRA_CODE) }?.also { open = it } != null }
        val photos = Robolectric.buildActivity(TakePhotoActivity::class.java, open).setup().get()
        fun click(id: Int) = photos.findViewById<View>(id).performClick()
        fun take(id: Int) {
            click(id)
            val camera = shadowOf(photos).nextStartedActivityForResult.intent
            val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            shadowOf(photos).receiveResult(camera, -1, Intent().putExtra("data", photo))
        }
        take(R.id.beforeTv)
        click(R.id.btn_submit)
        toastIs(R.string.please_capture_both_photos)
        take(R.id.afterTv)
        click(R.id.btn_submit)
        waitUntil { photos.isFinishing }
        val c = lastOf("sunita")
        assertEquals(listOf("LW001", true, "V3"), listOf(c.referenceId, c.photos, c.vehicleNumber))
    }
}
