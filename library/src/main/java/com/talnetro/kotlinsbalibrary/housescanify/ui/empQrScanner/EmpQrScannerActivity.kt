package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.toast
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint(FragmentActivity::class)
class EmpQrScannerActivity : Hilt_EmpQrScannerActivity() {
    @Inject lateinit var userDataStore: UserDataStore

    private val viewModel: EmpQrViewModel by viewModels()
    private val scanner get() = findViewById<DecoratedBarcodeView>(R.id.scanner_view)
    private val photoViews = listOf(R.id.qrPhotoIv, R.id.propertyPhotoIv)
    private var lastCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emp_qr_scanner)
        lifecycleScope.launch { title = "${getString(R.string.title_activity_qrcode_scanner)} · ${userDataStore.getUserId()}" }
        scanner.decodeContinuous {
            if (it.text != lastCode) onScanned(it.text)
            lastCode = it.text
        }
        val submit = findViewById<Button>(R.id.btnSubmit)
        viewModel.houseId.observe(this) {
            findViewById<TextView>(R.id.txt_house_id).text = it
            submit.isEnabled = true
        }
        val types = findViewById<ListView>(R.id.propertyTypeRecyclerView)
        viewModel.propertyTypes.observe(this) { list ->
            types.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, list.map { it.name })
            types.setOnItemClickListener { _, _, i, _ -> viewModel.propertyTypeId = list[i].id }
        }
        photoViews.forEachIndexed { i, id ->
            findViewById<ImageView>(id).setOnClickListener { startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), i) }
        }
        submit.setOnClickListener {
            val error = viewModel.missing()
            if (error != null) toast(error) else startActivityForResult(Intent(this, MapsActivity::class.java), PLACE)
        }
        viewModel.message.observe(this) { toast(it) }
        viewModel.done.observe(this) { finish() }
    }

    override fun onResume() {
        super.onResume()
        scanner.resume()
    }

    override fun onPause() {
        super.onPause()
        scanner.pause()
    }

    /** A decoded QR code. */
    fun onScanned(code: String) {
        viewModel.onScanned(code)
    }

    /** The camera app's photo (request 0 QR, 1 property) or the picked place. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == PLACE) {
            viewModel.submit(data.getDoubleExtra(MapsActivity.LAT, 0.0), data.getDoubleExtra(MapsActivity.LNG, 0.0))
            return
        }
        val photo = data.extras?.get("data") as? Bitmap ?: return
        val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        viewModel.photos[requestCode] = Base64.encodeToString(bytes, Base64.NO_WRAP)
        findViewById<ImageView>(photoViews[requestCode]).setImageBitmap(photo)
    }

    private companion object {
        const val PLACE = 2
    }
}
