/*
 * Collects a new house: a scanned code that EmpQrViewModel has accepted, a property type and two
 * photos. It then asks MapsActivity for the place and hands everything to the view model's submit.
 * The submit button stays disabled until a code is accepted, and missing fields are reported
 * before the map opens. Photo and place results return through onActivityResult, keyed by request
 * code, and the screen closes when the view model signals done.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import android.content.Intent
import android.os.Bundle
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Covers startActivityForResult and onActivityResult, which the activity library deprecates.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint(FragmentActivity::class)
class EmpQrScannerActivity : Hilt_EmpQrScannerActivity() {
    @Inject lateinit var userDataStore: UserDataStore

    private val viewModel: EmpQrViewModel by viewModels()
    /**
     * onActivityResult uses the request code as the index here, so position 0 must be the QR photo
     * and position 1 the property photo, matching photos in the view model.
     */
    private val photoViews = intArrayOf(R.id.qrPhotoIv, R.id.propertyPhotoIv)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emp_qr_scanner)
        // Launched because the user id is read from a suspending store.
        lifecycleScope.launch { title = "${getString(R.string.title_activity_qrcode_scanner)} · ${userDataStore.getUserId()}" }
        scanCodes(::onScanned)
        val submit = findViewById<Button>(R.id.btnSubmit)
        // A code reaches houseId only after the view model accepts it, and that is what enables
        // submit.
        viewModel.houseId.observe(this) {
            findViewById<TextView>(R.id.txt_house_id).text = it
            submit.isEnabled = true
        }
        val types = findViewById<ListView>(R.id.propertyTypeRecyclerView)
        viewModel.propertyTypes.observe(this) { list ->
            types.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, list.map { it.name })
            // The tapped row's index maps back into the same list to pick the type id.
            types.setOnItemClickListener { _, _, i, _ -> viewModel.propertyTypeId = list[i].id }
        }
        photoButtons(*photoViews)
        submit.setOnClickListener {
            val error = viewModel.missing()
            // missing() returns the message for the first absent field; only when all are present
            // does the map open for the place.
            if (error != null) toast(error) else startActivityForResult(Intent(this, MapsActivity::class.java), PLACE)
        }
        viewModel.message.observe(this) { toast(it) }
        viewModel.done.observe(this) { finish() }
    }

    fun onScanned(code: String) = viewModel.onScanned(code)

    /** The camera app's photo (request 0 QR, 1 property) or the picked place. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or map, or a result without data, leaves the state as it was.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == PLACE) {
            // The 0.0 defaults apply only if an extra is absent; MapsActivity puts both.
            viewModel.submit(data.getDoubleExtra(MapsActivity.LAT, 0.0), data.getDoubleExtra(MapsActivity.LNG, 0.0))
            return
        }
        // When showPhoto yields nothing, the slot keeps its previous photo.
        viewModel.photos[requestCode] = findViewById<ImageView>(photoViews[requestCode]).showPhoto(data) ?: return
    }

    private companion object {
        /**
         * Kept apart from the photo request codes 0 and 1.
         */
        const val PLACE = 2
    }
}
