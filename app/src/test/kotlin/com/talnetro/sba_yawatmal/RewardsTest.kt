package com.talnetro.sba_yawatmal

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.MyVouchersActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.WalletRegistrationActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.Rewards
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now().toString()

    private fun <T : Activity> open(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().get()

    private fun Activity.next() = shadowOf(this).nextStartedActivity

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The second line of [list]'s row [i], once the list has [count] rows. */
    private fun line(list: ListView, count: Int, i: Int = 0): String {
        waitUntil { list.adapter?.count == count }
        return list.adapter.getView(i, null, list).findViewById<TextView>(android.R.id.text2).text.toString()
    }

    private fun WalletRegistrationActivity.fill(vararg values: String) {
        listOf(R.id.etFirstName, R.id.etLastName, R.id.etMobileNo, R.id.etEmailId, R.id.etAddress)
            .forEachIndexed { i, id -> findViewById<EditText>(id).setText(values[i]) }
        findViewById<View>(R.id.btnRegister).performClick()
    }

    /** Signs [user] in with [collections] collections and registers the wallet; RewardsActivity's intent. */
    private fun registerWallet(user: String, collections: Int): Intent {
        Rewards.collections[user] = collections
        runBlocking { UserDataStore(app).saveUser(user, server.users[user]!!["empType"]!!) }
        val registration = open(WalletRegistrationActivity::class.java, Intent())
        registration.fill("A", "B", "9876500001", "a@mail.com", "Ward 3")
        waitUntil { shadowOf(registration).peekNextStartedActivity() != null }
        return registration.next()
    }

    /** Opens the offer of [intent] and redeems it after confirming. */
    private fun redeem(intent: Intent): RedeemActivity {
        val redeem = open(RedeemActivity::class.java, intent)
        waitUntil { redeem.text(R.id.tvOfferTitle).isNotEmpty() }
        redeem.findViewById<View>(R.id.btnRedeem).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return redeem
    }

    private fun RedeemActivity.couponCode(): String {
        waitUntil { findViewById<View?>(R.id.tvCouponCode) != null }
        return text(R.id.tvCouponCode)
    }

    @Test
    fun walletLoginAndRegistrationWithFieldChecks() {
        runBlocking { UserDataStore(app).saveUser("amol", server.users["amol"]!!["empType"]!!) }
        val registration = open(WalletRegistrationActivity::class.java, Intent())
        val dashboard = ViewModelProvider(registration)[DashboardViewModel::class.java]
        dashboard.loginToWallet()
        waitUntil { dashboard.walletLoginResult.value != null }
        assertNull(dashboard.walletLoginResult.value!!.getOrThrow())

        registration.fill("", "Jadhav", "98765", "amol@mail", "Ward 7")
        fun error(id: Int) = registration.findViewById<EditText>(id).error?.toString()
        assertEquals(app.getString(R.string.empty_fields_not_allowed), error(R.id.etFirstName))
        assertNull(error(R.id.etLastName))
        assertEquals(app.getString(R.string.mobile_number), error(R.id.etMobileNo))
        assertEquals(app.getString(R.string.email_id), error(R.id.etEmailId))
        assertNull(registration.next())

        val rewards = registerWallet("amol", 0)
        assertEquals(RewardsActivity::class.java.name, rewards.component!!.className)
        val walletId = rewards.getStringExtra("walletId")
        assertEquals(walletId, runBlocking { UserDataStore(app).getWalletId() })
        dashboard.loginToWallet()
        waitUntil { dashboard.walletLoginResult.value!!.getOrNull() == walletId }
    }

    @Test
    fun rewardsShowCoinsAndDealsAndARedeemGivesACopyableCoupon() {
        val rewards = open(RewardsActivity::class.java, registerWallet("ravi", 3))
        waitUntil { rewards.text(R.id.tvRewardPoints) == "30" }
        val categories = rewards.findViewById<ListView>(R.id.categoryRecyclerView)
        assertEquals("Daily needs", line(categories, 2))
        categories.performItemClick(null, 0, 0)
        val deals = open(DealsByCategoryActivity::class.java, rewards.next())
        val list = deals.findViewById<ListView>(R.id.rvDealsCategory)
        assertEquals(app.getString(R.string.avail_for, "20", "Patil Kirana"), line(list, 2))
        list.performItemClick(null, 0, 0)

        val redeem = redeem(deals.next())
        assertEquals(app.getString(R.string.txt_confirm_coupon_purchase, "20"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        val code = redeem.couponCode()
        redeem.findViewById<View>(R.id.btnCopyCode).performClick()
        assertEquals(code, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        rewards.findViewById<View>(R.id.clAboutCoins).performClick()
        val about = open(AboutCoinsActivity::class.java, rewards.next())
        assertEquals("Every collection you record earns 10 coins.", line(about.findViewById(R.id.rvAboutCoins), 3))
    }

    @Test
    fun vouchersByStatusAndHistoriesShowTheRedeemedDeal() {
        val rewards = open(RewardsActivity::class.java, registerWallet("kiran", 5))
        val code = redeem(Intent().putExtra("dealId", "11")).couponCode()

        rewards.findViewById<View>(R.id.clMyVouchers).performClick()
        val vouchers = open(MyVouchersActivity::class.java, rewards.next())
        val list = vouchers.findViewById<ListView>(R.id.recyclerView)
        val validTill = LocalDate.now().plusDays(30).toString()
        assertEquals(app.getString(R.string.coupon_code, code, validTill), line(list, 1))
        val tabs = vouchers.findViewById<RadioGroup>(R.id.radioGroup)
        tabs.getChildAt(1).performClick()
        waitUntil { list.adapter.count == 0 }

        rewards.findViewById<View>(R.id.clRedeemHistory).performClick()
        val history = open(RedeemHistoryActivity::class.java, rewards.next())
        assertEquals(app.getString(R.string.already_redeemed, today, code), line(history.findViewById(R.id.rvRedeemHistory), 1))
        rewards.findViewById<View>(R.id.clTransactionHistory).performClick()
        val transactions = open(TransactionHistoryActivity::class.java, rewards.next())
        assertEquals(app.getString(R.string.remaining, "-20", today, "30"),
            line(transactions.findViewById(R.id.rvTransactionHistory), 1))
    }

    @Test
    fun tooFewCoinsShowsTheServersMessage() {
        registerWallet("sunita", 1)
        val redeem = redeem(Intent().putExtra("dealId", "12"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough coins: this offer needs 150, you have 10" }
        assertNull(redeem.findViewById<View?>(R.id.tvCouponCode))
    }

    @Test
    fun callsWithoutTheRewardsKeyAreRefused() {
        server.settings.setProperty("sba.rewardsKey", "another-key")
        try {
            open(AboutCoinsActivity::class.java, Intent())
            waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid API key" }
        } finally {
            server.settings.setProperty("sba.rewardsKey", "sba-rewards-key")
        }
    }
}
