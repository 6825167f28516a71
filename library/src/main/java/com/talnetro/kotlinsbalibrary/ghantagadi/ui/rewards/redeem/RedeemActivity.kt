/*
 * Shows one deal and lets the user buy it with coins; the deal id comes from the intent and is
 * required. The offer observer fills the fields and arms the redeem button. A confirmed redeem
 * goes to the view model, and the coupon code it returns replaces the whole screen with the
 * success layout. Errors from both calls are toasted by the shared handler.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem

import android.app.AlertDialog
import android.content.*
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RedeemActivity : Hilt_RedeemActivity() {
    @Inject lateinit var userManagerDataStore: UserDataStore
    private val viewModel: RedeemOfferVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem)
        val dealId = intent.getStringExtra(DEAL_ID)!!
        // This runs each time an offer arrives. It refills the fields and replaces the button's
        // handler, so the confirmation always quotes the coin price of the offer shown.
        viewModel.offer.observe(this) { offer ->
            findViewById<TextView>(R.id.tvOfferTitle).text = offer["title"]
            findViewById<TextView>(R.id.tvOfferDiscount).text = getString(R.string.avail_for, offer["coins"], offer["shop"])
            findViewById<TextView>(R.id.tvDescription).text = offer["description"]
            findViewById<TextView>(R.id.tvValidTill).text = getString(R.string.valid_till, offer["validDays"])
            findViewById<View>(R.id.btnRedeem).setOnClickListener {
                // The redeem starts only after OK is pressed; cancel just closes the dialog. The
                // wallet id is read at that moment from the user data store, where the rewards
                // screen saves it.
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.txt_confirm_coupon_purchase, offer["coins"]))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        lifecycleScope.launch { viewModel.redeem(userManagerDataStore.getWalletId(), dealId) }
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
        // Swapping in the success layout drops the offer views found above. On a recreated screen,
        // the offer observer runs first and this one after it, so the stored code puts the success
        // layout back.
        viewModel.couponCode.observe(this) { code ->
            setContentView(R.layout.layout_redeem_success)
            setTitle(R.string.your_coupon_code)
            findViewById<TextView>(R.id.tvCouponCode).text = code
            // Copies the code as plain text, with the title string as the clip's label.
            findViewById<View>(R.id.btnCopyCode).setOnClickListener {
                getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(ClipData.newPlainText(getString(R.string.your_coupon_code), code))
            }
        }
        showErrors(viewModel)
        // A recreated screen keeps its offer (and coupon) rather than loading it into the success layout.
        if (viewModel.offer.value == null) viewModel.load(dealId)
    }
}
