/*
 * Exercises the rewards wallet: registration with field checks, wallet login, buying a coupon and
 * finding it in vouchers and histories, and refusing calls made with another rewards key. Screens
 * are chained with opens, which takes the intent an earlier screen started and opens that activity
 * with it. Coins come from the Ghantagadi stub's collection map, which registration fills with a
 * chosen number of collections for the user.
 */
package com.talnetro.sba_yawatmal

import android.app.Activity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.Ghantagadi
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * Today's date as an ISO string, used in the history lines that show the redeem day.
     */
    private val today = LocalDate.now().toString()

    private fun Activity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** The second line of the first row of list [id], once it has [count] rows. */
    private fun Activity.line(id: Int, count: Int): String {
        val list = findViewById<ListView>(id)
        waitUntil { list.adapter?.count == count }
        return list.adapter.getView(0, null, list).findViewById<TextView>(android.R.id.text2).text.toString()
    }

    /**
     * Waits for this activity to start the given screen, then opens that screen with the same
     * intent, keeping its extras.
     */
    private fun <T : Activity> Activity.opens(type: Class<T>) = open(type, awaitStart(type))

    private fun Activity.pickFirst(list: Int) = findViewById<ListView>(list).performItemClick(null, 0, 0)

    /**
     * values must hold at least five entries in the field order first name, last name, mobile,
     * email, address. Fewer entries throw.
     */
    private fun WalletRegistrationActivity.fill(vararg values: String) {
        listOf(R.id.etFirstName, R.id.etLastName, R.id.etMobileNo, R.id.etEmailId, R.id.etAddress)
            .forEachIndexed { i, id -> findViewById<EditText>(id).setText(values[i]) }
        click(R.id.btnRegister)
    }

    /** The wallet registration screen of [user], who has [collections] collections. */
    private fun registration(user: String, collections: Int): WalletRegistrationActivity {
        // Replaces any collections the user had with one day holding this many HP collections.
        // With 3 collections the rewards screen later shows 30 coins, at 10 coins each.
        Ghantagadi.COLLECTIONS[user] = ConcurrentHashMap(mapOf("2000-01-01" to List(collections) {
            Ghantagadi.Collection().apply { datetime = "2000-01-01 08:00:00"; kind = "HP" }
        }))
        // The employee type comes from the server replacement's user table, and the !! throws for
        // an unknown user.
        runBlocking { UserDataStore(testApp).saveUser(user, server.users[user]!!["empType"]!!) }
        return open(WalletRegistrationActivity::class.java)
    }

    /** Opens the offer of [intent] and redeems it after confirming. */
    private fun redeem(intent: Intent): RedeemActivity {
        val redeem = open(RedeemActivity::class.java, intent)
        // Waiting for the offer title means the offer has loaded before redeem is tapped.
        waitUntil { redeem.shown(R.id.tvOfferTitle).isNotEmpty() }
        redeem.click(R.id.btnRedeem)
        confirm()
        return redeem
    }

    @Test
    fun walletLoginAndRegistrationWithFieldChecks() {
        val registration = registration("amol", 0)
        // The view model is taken with the registration screen as its owner, so it lives as long
        // as that activity.
        val dashboard = ViewModelProvider(registration)[DashboardViewModel::class.java]
        dashboard.loginToWallet()
        waitUntil { dashboard.walletLoginResult.value != null }
        // A successful result carrying null means the user has no wallet yet.
        assertNull(dashboard.walletLoginResult.value!!.getOrThrow())

        // The first name is empty, the mobile number is too short and the email has no domain, so
        // each gets an error. The valid last name gets none.
        registration.fill("", "Jadhav", "98765", "amol@mail", "Ward 7")
        assertEquals(listOf(text(R.string.empty_fields_not_allowed), null, text(R.string.mobile_number), text(R.string.email_id)),
            listOf(R.id.etFirstName, R.id.etLastName, R.id.etMobileNo, R.id.etEmailId)
                .map { registration.findViewById<EditText>(it).error?.toString() })
        // A refused form starts no activity.
        assertNull(registration.next())

        registration.fill("Amol", "Jadhav", "9876500003", "amol@mail.com", "Ward 7")
        // The wallet id handed to RewardsActivity must be what a later wallet login returns.
        val walletId = registration.awaitStart(RewardsActivity::class.java).getStringExtra("walletId")
        dashboard.loginToWallet()
        waitUntil { dashboard.walletLoginResult.value!!.getOrNull() == walletId }
    }

    @Test
    fun aRedeemGivesACopyableCouponSeenInVouchersAndHistories() {
        val registration = registration("ravi", 3)
        registration.fill("A", "B", "9876500001", "a@mail.com", "Ward 3")
        val rewards = registration.opens(RewardsActivity::class.java)
        // 3 collections at 10 coins each give 30.
        waitUntil { rewards.shown(R.id.tvRewardPoints) == "30" }
        assertEquals("Daily needs", rewards.line(R.id.categoryRecyclerView, 2))
        rewards.pickFirst(R.id.categoryRecyclerView)
        val deals = rewards.opens(DealsByCategoryActivity::class.java)
        // The first deal costs 20 coins at Patil Kirana.
        assertEquals(text(R.string.avail_for, "20", "Patil Kirana"), deals.line(R.id.rvDealsCategory, 2))
        deals.pickFirst(R.id.rvDealsCategory)
        val redeem = redeem(deals.awaitStart(RedeemActivity::class.java))
        // The confirmation dialog quotes the same 20-coin price.
        assertEquals(text(R.string.txt_confirm_coupon_purchase, "20"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The coupon code view exists only once the purchase succeeds.
        waitUntil { redeem.findViewById<View?>(R.id.tvCouponCode) != null }
        val code = redeem.shown(R.id.tvCouponCode)
        redeem.click(R.id.btnCopyCode)
        assertEquals(code, testApp.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        rewards.click(R.id.clMyVouchers)
        val vouchers = rewards.opens(MyVouchersActivity::class.java)
        // The voucher shows the coupon code with an expiry 30 days after today.
        assertEquals(text(R.string.coupon_code, code, LocalDate.now().plusDays(30).toString()), vouchers.line(R.id.recyclerView, 1))
        // The second filter option must leave the voucher list empty.
        vouchers.findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1).performClick()
        waitUntil { vouchers.findViewById<ListView>(R.id.recyclerView).adapter.count == 0 }
        rewards.click(R.id.clRedeemHistory)
        assertEquals(text(R.string.already_redeemed, today, code), rewards.opens(RedeemHistoryActivity::class.java).line(R.id.rvRedeemHistory, 1))
        rewards.click(R.id.clTransactionHistory)
        // The history shows the spend as -20 with 10 coins left, which is 30 minus 20.
        assertEquals(text(R.string.remaining, "-20", today, "10"),
            rewards.opens(TransactionHistoryActivity::class.java).line(R.id.rvTransactionHistory, 1))
        rewards.click(R.id.clAboutCoins)
        assertEquals("Every collection you record earns 10 coins.", rewards.opens(AboutCoinsActivity::class.java).line(R.id.rvAboutCoins, 3))

        // Deal 12 needs 150 coins against the 10 left, so it is refused and no coupon view
        // appears.
        val tooDear = redeem(Intent().putExtra("dealId", "12"))
        awaitToast("Not enough coins: this offer needs 150, you have 10")
        assertNull(tooDear.findViewById<View?>(R.id.tvCouponCode))
    }

    @Test
    fun callsWithoutTheRewardsKeyAreRefused() {
        // The server is given another rewards key, and the finally block restores the original
        // key, so later tests are not refused.
        server.settings.setProperty("sba.rewardsKey", "another-key")
        try {
            open(AboutCoinsActivity::class.java)
            awaitToast("Invalid API key")
        } finally {
            server.settings.setProperty("sba.rewardsKey", "sba-rewards-key")
        }
    }
}
