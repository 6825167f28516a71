package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import com.talnetro.kotlinsbalibrary.common.utils.datastore.applyLanguage
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpHistoryActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.*
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpDashboardActivity : Hilt_EmpDashboardActivity() {
    @Inject lateinit var empGcDao: EmpGcDao
    @Inject lateinit var houseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var empHouseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var empGcRepository: EmpGcRepository

    private val viewModel: EmpDashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.emp_activity_dashboard)
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA), 0)
        val duty = findViewById<Switch>(R.id.user_attendance_toggle)
        viewModel.user.observe(this) { (id, type) ->
            findViewById<TextView>(R.id.user_emp_id).text = id
            val i = EmployeeType.values().indexOfFirst { it.name == type }
            findViewById<TextView>(R.id.userEmployeeType).text = resources.getStringArray(R.array.employee_types).getOrElse(i) { type }
        }
        viewModel.dutyOn.observe(this) {
            duty.isChecked = it
            duty.setText(if (it) R.string.status_on_duty else R.string.status_off_duty)
            val service = Intent(this, GisLocationService::class.java)
            if (it) startForegroundService(service) else stopService(service)
        }
        duty.setOnClickListener {
            val on = viewModel.dutyOn.value == true
            duty.isChecked = on
            if (on) confirm(R.string.offduty_confirmation_title, R.string.offduty_confirmation_msg) { changeDuty(false) }
            else changeDuty(true)
        }
        viewModel.language.observe(this) {
            if (applicationContext.resources.configuration.locales[0].language != it) {
                applyLanguage(it)
                recreate()
            }
        }
        viewModel.counts.observe(this) { (waiting, archived) ->
            findViewById<TextView>(R.id.remaining_count_tv).text =
                "${getString(R.string.offline_work_is_being_synced, waiting)}\n${getString(R.string.title_activity_archived)}: $archived"
        }
        viewModel.message.observe(this) { toast(it) }
        viewModel.loggedOut.observe(this) {
            stopService(Intent(this, GisLocationService::class.java))
            startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
        findViewById<Button>(R.id.btn_change_lang).setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.change_language).setItems(arrayOf("English", "हिंदी", "मराठी")) { _, i ->
                viewModel.saveLanguage(listOf("en", "hi", "mr")[i])
            }.show()
        }
        findViewById<Button>(R.id.fab_logout).setOnClickListener {
            confirm(R.string.logout_confirmation_title, R.string.logout_confirmation_msg) { viewModel.logout() }
        }
        val menu = listOf(
            R.string.title_activity_qrcode_scanner to EmpQrScannerActivity::class.java,
            R.string.title_activity_history_page to EmpHistoryActivity::class.java,
            R.string.title_activity_sync_offline to EmpSyncOfflineActivity::class.java,
            R.string.add_master_plate to MasterPlateActivity::class.java,
            R.string.title_activity_my_location to MyLocationActivity::class.java,
        )
        findViewById<ListView>(R.id.dashboardRecyclerView).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, menu.map { getString(it.first) })
            setOnItemClickListener { _, _, i, _ ->
                if (i == 0 && viewModel.dutyOn.value != true) toast(R.string.off_duty_warning)
                else startActivity(Intent(context, menu[i].second))
            }
        }
        lifecycleScope.launch {
            syncEmpOffline(empGcDao, houseOnMapDao, empHouseOnMapDao, archivedDao, empGcRepository)
            viewModel.loadCounts()
        }
    }

    private fun confirm(title: Int, message: Int, action: () -> Unit) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun changeDuty(on: Boolean) = viewModel.setDuty(on, runCatching {
        (getSystemService(LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)
    }.getOrNull())
}
