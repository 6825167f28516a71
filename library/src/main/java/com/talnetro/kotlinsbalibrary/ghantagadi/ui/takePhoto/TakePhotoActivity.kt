/*
 * Takes a before and an after photo and submits them as one garbage collection entry through the
 * QR scanner's view model. The entry also carries the last location, the vehicle number, the time
 * and the user. Activity results with request code 0 fill the before slot, and any other code
 * fills the after slot. The slots are saved across recreation. The screen closes only when a
 * message comes back as a string resource.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionEntity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.*
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class TakePhotoActivity : Hilt_TakePhotoActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var userDataStore: UserDataStore
    private val viewModel: QrScannerViewModel by viewModels()
    /**
     * Slot 0 holds the before photo and slot 1 the after photo. An empty string marks a photo not
     * yet taken, which submit checks.
     */
    private val photos = arrayOf("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_photo)
        // Photos taken before a recreation (the camera app may rotate the screen) stay.
        savedInstanceState?.getStringArray(PHOTOS)?.copyInto(photos)
        photoButtons(R.id.beforeTv, R.id.afterTv)
        findViewById<View>(R.id.btn_submit).setOnClickListener { submit() }
        viewModel.event.observe(this) {
            // Only message events are handled here; other scan events are ignored.
            if (it !is QrScannerViewModel.ScanEvent.Message) return@observe
            toast(it.message)
            // A string id: sent or kept offline; else the server's refusal.
            if (it.message is Int) finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code picks both the slot and its preview: 0 is the before photo, anything
        // else the after photo. When showPhoto gives null, the slot keeps its earlier value.
        photos[requestCode] = findViewById<ImageView>(if (requestCode == 0) R.id.beforeIv else R.id.afterIv).showPhoto(data) ?: return
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray(PHOTOS, photos)
    }

    private fun submit() {
        // If either slot is still empty, a toast is shown and nothing is sent.
        if ("" in photos) return toast(R.string.please_capture_both_photos)
        lifecycleScope.launch {
            // Without a known location, both coordinates are sent as 0.0.
            val location = lastLocation()
            viewModel.submit(GarbageCollectionEntity(
                referenceId = intent.getStringExtra(EXTRA_CODE).orEmpty(),
                garbageType = -1,
                comment = "",
                lat = location?.latitude ?: 0.0,
                lng = location?.longitude ?: 0.0,
                vehicleNumber = sessionDataStore.getVehicleNumber(),
                datetime = formatDatetime(),
                beforeImage = photos[0],
                afterImage = photos[1],
                userId = userDataStore.getUserId(),
            ))
        }
    }

    companion object {
        const val EXTRA_CODE = "code"
        private const val PHOTOS = "photos"
    }
}
