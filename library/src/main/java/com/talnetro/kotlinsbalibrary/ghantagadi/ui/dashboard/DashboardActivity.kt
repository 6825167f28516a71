package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedActivity
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.applyLanguage
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.QRScannerActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration.WalletRegistrationActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen.RewardsActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.syncOfflineData
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class DashboardActivity : Hilt_DashboardActivity() {
    @Inject lateinit var garbageCollectionDao: GarbageCollectionDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo

    private val viewModel: DashboardViewModel by viewModels()
    private val userDetailsViewModel: UserDetailsViewModel by viewModels()

    private val menuItems: List<Pair<Int, () -> Unit>> = listOf(
        R.string.title_activity_qrcode_scanner to ::openScanner,
        R.string.title_activity_history_page to { open(WorkHistoryActivity::class.java) },
        R.string.title_activity_sync_offline to { open(SyncOfflineActivity::class.java) },
        R.string.title_activity_my_location to { open(MyLocationActivity::class.java) },
        R.string.rewards to { viewModel.loginToWallet() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        val toggle = findViewById<Switch>(R.id.user_attendance_toggle)
        findViewById<ListView>(R.id.dashboardRecyclerView).apply {
            adapter = SimpleAdapter(
                this@DashboardActivity, menuItems.map { mapOf("title" to getString(it.first)) },
                android.R.layout.simple_list_item_1, arrayOf("title"), intArrayOf(android.R.id.text1),
            )
            setOnItemClickListener { _, _, position, _ -> menuItems[position].second() }
        }
        toggle.setOnClickListener {
            toggle.isChecked = viewModel.dutyOn.value == true
            if (toggle.isChecked) confirm(R.string.offduty_confirmation_title, R.string.offduty_confirmation_msg) {
                viewModel.setDuty(false)
            } else askVehicleNumber()
        }
        findViewById<TextView>(R.id.btn_change_lang).setOnClickListener { chooseLanguage() }
        findViewById<TextView>(R.id.fab_logout).setOnClickListener {
            confirm(R.string.logout_confirmation_title, R.string.logout_confirmation_msg) { logout() }
        }
        userDetailsViewModel.user.observe(this) {
            findViewById<TextView>(R.id.user_full_name).text = it?.let { "${it.name} (${it.empCode})" }
        }
        viewModel.dutyOn.observe(this) {
            toggle.isChecked = it
            toggle.setText(if (it) R.string.status_on_duty else R.string.status_off_duty)
            val service = Intent(this, GisLocationService::class.java)
            if (it) startForegroundService(service) else stopService(service)
        }
        viewModel.vehicleNumber.observe(this) { findViewById<TextView>(R.id.user_vehicle_type).text = it }
        viewModel.archivedCount.observe(this) { invalidateOptionsMenu() }
        viewModel.message.observe(this) { toast(if (it is Int) getString(it) else it.toString()) }
        viewModel.walletLoginResult.observe(this) { result ->
            result.onSuccess {
                if (it == null) open(WalletRegistrationActivity::class.java)
                else startActivity(Intent(this, RewardsActivity::class.java).putExtra("walletId", it))
            }.onFailure {
                toast(if (it is IOException) getString(R.string.no_internet_error) else it.message.toString())
            }
        }
        userDetailsViewModel.load()
        viewModel.load()
        lifecycleScope.launch {
            val language = viewModel.language()
            if (resources.configuration.locales[0].language != language) setLanguage(language)
            try {
                syncOfflineData(garbageCollectionRepo, garbageCollectionDao, tripRepository, archivedDao)
            } catch (e: IOException) {
            } catch (e: HttpException) {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.archived_menu, menu)
        menu.findItem(R.id.action_archived).title = "${getString(R.string.title_activity_archived)} (${viewModel.archivedCount.value ?: 0})"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_archived) return super.onOptionsItemSelected(item)
        open(ArchivedActivity::class.java)
        return true
    }

    private fun openScanner() {
        lifecycleScope.launch {
            if (sessionDataStore.isDutyOn()) open(QRScannerActivity::class.java) else toast(getString(R.string.off_duty_warning))
        }
    }

    private fun askVehicleNumber() {
        val vehicle = EditText(this).apply { id = R.id.etVehicleNumber }
        AlertDialog.Builder(this).setTitle(R.string.dialog_title_txt_vehicle).setView(vehicle)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.setDuty(true, vehicle.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun chooseLanguage() {
        val languages = arrayOf("en", "hi", "mr")
        AlertDialog.Builder(this).setTitle(R.string.change_language)
            .setItems(arrayOf("English", "हिंदी", "मराठी")) { _, which ->
                lifecycleScope.launch {
                    viewModel.saveLanguage(languages[which])
                    setLanguage(languages[which])
                }
            }.show()
    }

    private fun setLanguage(language: String) {
        applyLanguage(language)
        recreate()
    }

    private fun logout() {
        lifecycleScope.launch {
            stopService(Intent(this@DashboardActivity, GisLocationService::class.java))
            viewModel.logout()
            userDetailsViewModel.clear()
            startActivity(
                Intent(this@DashboardActivity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            finish()
        }
    }

    private fun confirm(title: Int, message: Int, action: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.yes) { _, _ -> action() }
            .setNegativeButton(android.R.string.no, null).show()
    }

    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
