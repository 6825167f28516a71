/*
 * Home screen for the collection worker: a list of features, a duty switch, language choice,
 * logout and an archived-uploads count in the options menu. On creation it first makes sure the
 * saved language is in use, recreating the activity if not, then quietly syncs offline collections
 * and trips before loading the duty state. DashboardViewModel holds duty, vehicle, archived count,
 * messages and the wallet login result in LiveData that the views observe, while
 * UserDetailsViewModel supplies the name line. Logout clears the session through the view model,
 * then the trip's houses and the user details, and only then opens login.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedActivity
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.WALLET_ID
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.WalletRegistrationActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class DashboardActivity : Hilt_DashboardActivity() {
    /**
     * Together with the archived DAO and the two repositories, this is handed to syncOfflineData
     * at startup.
     */
    @Inject lateinit var garbageCollectionDao: GarbageCollectionDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var tripRepository: TripRepository
    /**
     * Read directly by openScanner, so the scanner check uses the stored duty state and not the
     * LiveData.
     */
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo

    /**
     * Obtained through viewModels, so the same instance outlives the recreate that a language
     * change causes.
     */
    private val viewModel: DashboardViewModel by viewModels()
    private val userDetailsViewModel: UserDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // Location and camera are asked for at start, since the scanner and the location screen
        // need them.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA), 0)
        val toggle = findViewById<Switch>(R.id.user_attendance_toggle)
        // Each pair binds a row's title resource to the action run when that row is tapped, in the
        // order listed.
        findViewById<ListView>(R.id.dashboardRecyclerView).menu(
            R.string.title_activity_qrcode_scanner to ::openScanner,
            R.string.title_activity_history_page to { open(WorkHistoryActivity::class.java) },
            R.string.title_activity_sync_offline to { open(SyncOfflineActivity::class.java) },
            R.string.title_activity_my_location to { open(MyLocationActivity::class.java) },
            R.string.rewards to { viewModel.loginToWallet() },
        )
        // A Switch flips itself on click, so the first line puts it back to the view model's
        // state. It only changes when the server's answer updates dutyOn. For example, when off
        // duty a tap leaves it unchecked and asks for a vehicle.
        toggle.setOnClickListener {
            toggle.isChecked = viewModel.dutyOn.value == true
            // When on duty, a confirmation comes before switching off.
            if (toggle.isChecked) confirm(R.string.offduty_confirmation_title, R.string.offduty_confirmation_msg) {
                viewModel.setDuty(false)
            } else askVehicleNumber()
        }
        // The chosen language is saved and then applied.
        findViewById<View>(R.id.btn_change_lang).setOnClickListener {
            chooseLanguage {
                lifecycleScope.launch {
                    // The language is saved before the recreate, so the new onCreate finds the
                    // locale matching the stored language and does not recreate again.
                    viewModel.saveLanguage(it)
                    setLanguage(it)
                }
            }
        }
        // Logout only runs after the user confirms.
        findViewById<View>(R.id.fab_logout).setOnClickListener {
            confirm(R.string.logout, R.string.logout_confirmation_msg) { logout() }
        }
        userDetailsViewModel.user.observe(this) {
            // A null user clears the name line, because the let then yields null.
            findViewById<TextView>(R.id.user_full_name).text = it?.let { "${it.name} (${it.empCode})" }
        }
        viewModel.dutyOn.observe(this) { showDuty(toggle, it) }
        viewModel.vehicleNumber.observe(this) { findViewById<TextView>(R.id.user_vehicle_type).text = it }
        // Rebuilding the options menu makes onCreateOptionsMenu put the new count into the
        // archived title.
        viewModel.archivedCount.observe(this) { invalidateOptionsMenu() }
        // The message is either a string resource id or the server's text.
        observeOnce(viewModel.message) { toast(it) }
        // A successful null means the employee has no wallet yet, so registration opens. A wallet
        // id opens the rewards screen with it as an extra. A failure shows "no internet" for
        // IOException, and otherwise the exception's message, which carries the server's text from
        // the repository.
        observeOnce(viewModel.walletLoginResult) { result ->
            result.onSuccess {
                if (it == null) open(WalletRegistrationActivity::class.java)
                else startActivity(Intent(this, RewardsActivity::class.java).putExtra(WALLET_ID, it))
            }.onFailure { toast(if (it is IOException) R.string.no_internet_error else it.message.toString()) }
        }
        // Starts loading the user for the name line observed above.
        userDetailsViewModel.load()
        lifecycleScope.launch {
            val language = viewModel.language()
            // If the locale differs from the saved language, the activity applies it and
            // recreates, and this run stops here. The sync then happens in the recreated activity.
            // For example, with "hi" saved and an "en" locale, the first pass recreates and the
            // second goes on.
            if (resources.configuration.locales[0].language != language) return@launch setLanguage(language)
            // Sync failures are swallowed, so offline or server errors only leave the data queued.
            // This also covers the 401 and 5xx that the trip sync rethrows.
            try {
                syncOfflineData(garbageCollectionRepo, garbageCollectionDao, tripRepository, archivedDao)
            } catch (e: IOException) {
            } catch (e: HttpException) {
            }
            // Loading after the sync lets the archived count include records the sync just
            // archived.
            viewModel.load()
        }
    }

    /**
     * Reloads when coming back from other screens, so duty, vehicle and count are current. On
     * first start this follows onCreate's own load.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.archived_menu, menu)
        // Before the first load the count is null and shows as 0.
        menu.findItem(R.id.action_archived).title = "${getString(R.string.title_activity_archived)} (${viewModel.archivedCount.value ?: 0})"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the archived item is handled here; other items go to the default handling.
        if (item.itemId != R.id.action_archived) return super.onOptionsItemSelected(item)
        open(ArchivedActivity::class.java)
        return true
    }

    /**
     * Reads the stored duty flag, so the scanner opens only when the saved session says on duty.
     */
    private fun openScanner() {
        lifecycleScope.launch {
            if (sessionDataStore.isDutyOn()) open(QRScannerActivity::class.java) else toast(R.string.off_duty_warning)
        }
    }

    /**
     * The entered number goes to setDuty, which rejects a blank value with a message.
     */
    private fun askVehicleNumber() {
        val vehicle = EditText(this).apply { id = R.id.etVehicleNumber }
        AlertDialog.Builder(this).setTitle(R.string.dialog_title_txt_vehicle).setView(vehicle)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.setDuty(true, vehicle.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * The activity is recreated so the applied language's resources are loaded again.
     */
    private fun setLanguage(language: String) {
        applyLanguage(language)
        recreate()
    }

    /**
     * The order matters: session, user store and cached points are cleared first, then the trip's
     * houses, so the next user's trip starts empty, then the user details, and only then login
     * opens.
     */
    private fun logout() {
        lifecycleScope.launch {
            viewModel.logout()
            tripRepository.clearHouses()
            userDetailsViewModel.clear()
            openLogin()
        }
    }
}
