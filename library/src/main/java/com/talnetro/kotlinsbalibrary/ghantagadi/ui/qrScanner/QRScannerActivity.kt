/*
 * Scanner screen. It decodes one QR code at a time, hands it with the last known location to
 * QrScannerViewModel, and reacts to the events posted back. An alert or a step dialog resumes
 * scanning when dismissed. House codes ask for garbage type and comment, dump-yard codes ask for
 * dry and wet weights, and any other accepted kind moves on to the photo screen and closes the
 * scanner.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner

import android.Manifest
import android.app.AlertDialog
import android.content.*
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QrScannerViewModel.ScanEvent
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto.TakePhotoActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class QRScannerActivity : Hilt_QRScannerActivity() {
    private val viewModel: QrScannerViewModel by viewModels()
    /**
     * Lazy, so the scanner view is looked up only after setContentView.
     */
    private val scanner by lazy { scannerView() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrscanner)
        requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION), 0)
        // decodeSingle stops after one result, so every path that should keep scanning must call
        // scanNext again.
        scanNext()
        viewModel.event.observe(this) { event ->
            when (event) {
                is ScanEvent.Alert -> AlertDialog.Builder(this).setMessage(event.messageRes)
                    .setPositiveButton(android.R.string.ok, null).setOnDismissListener { scanNext() }.show()
                is ScanEvent.Message -> toast(event.message)
                is ScanEvent.Step -> step(event.kind, event.code)
            }
        }
    }

    /**
     * The location may be null; the view model then skips the distance check.
     */
    fun onScanned(code: String) = viewModel.onScanned(code, lastLocation())

    private fun scanNext() = scanner.decodeSingle { onScanned(it.text) }

    private fun step(kind: String, code: String) = when (kind) {
        "HP" -> dialog(R.layout.fragment_garbage_type_dialog, R.id.btn_garbage_submit) { view ->
            val type = listOf(R.id.rb_mixed_garbage, R.id.rb_bifurcate_garbage, R.id.rb_no_garbage)
                .indexOfFirst { view.findViewById<RadioButton>(it).isChecked }
            // With no type chosen, a toast asks for one and nothing is sent.
            if (type < 0) toast(R.string.select_garbage_type)
            else viewModel.submitHouse(code, type, view.findViewById<EditText>(R.id.commentEt).text.toString(), lastLocation())
            // Returning false keeps the dialog open so the user can correct the input.
            type >= 0
        }
        "DY" -> dialog(R.layout.activity_dump_yard_weight, R.id.btn_submit_dump) { view ->
            val (dry, wet) = listOf(R.id.txt_dry_weight, R.id.txt_wet_weight)
                .map { view.findViewById<EditText>(it).text.toString().toDoubleOrNull() }
            if (dry == null || wet == null) toast(R.string.empty_dump_weight_error)
            else viewModel.submitDumpYard(code, dry, wet)
            // The dialog closes only when both weights parsed.
            dry != null && wet != null
        }
        else -> {
            // Other accepted kinds go to the photo screen with the code. The scanner finishes, so
            // scanning does not resume here.
            startActivity(Intent(this, TakePhotoActivity::class.java).putExtra(TakePhotoActivity.EXTRA_CODE, code))
            finish()
        }
    }

    /** A dialog of [layout] whose [button] runs [submit], closing it when that returns true. */
    private fun dialog(layout: Int, button: Int, submit: (View) -> Boolean) {
        val view = layoutInflater.inflate(layout, null)
        // The dismiss listener resumes scanning after a submit and after a cancel alike.
        val dialog = AlertDialog.Builder(this).setView(view).setOnDismissListener { scanNext() }.show()
        // Dismisses only when submit accepted the input.
        view.findViewById<View>(button).setOnClickListener { if (submit(view)) dialog.dismiss() }
    }
}
