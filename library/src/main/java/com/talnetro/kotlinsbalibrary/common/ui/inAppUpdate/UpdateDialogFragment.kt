/*
 * Shows the update prompt, whose single button hands off to UpdateViewModel.openStore.
 */
package com.talnetro.kotlinsbalibrary.common.ui.inAppUpdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.talnetro.kotlinsbalibrary.R
import dagger.hilt.android.AndroidEntryPoint

/** Asks to update the app; it can't be dismissed, the only way on is the store. */
@AndroidEntryPoint(DialogFragment::class)
class UpdateDialogFragment : Hilt_UpdateDialogFragment() {
    private val viewModel: UpdateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the view is returned, so back presses and taps outside the dialog leave it
        // open.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_update_dialog, container, false).apply {
            // Nothing here dismisses the dialog, so it is still showing when the user comes back
            // from the store.
            findViewById<View>(R.id.updateBtn).setOnClickListener { viewModel.openStore() }
        }
    }
}
