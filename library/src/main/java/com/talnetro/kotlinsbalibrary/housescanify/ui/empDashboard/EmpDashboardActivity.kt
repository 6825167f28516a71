/*
 * Runs the surveyor's home screen. It shows the user's id and type, the duty switch and the
 * pending counts from EmpDashboardViewModel, and routes menu entries to the scanner, history,
 * sync, master-plate and location screens. On every creation it syncs the offline houses first and
 * only then reloads the counts, so the waiting number reflects this upload. Duty, language and
 * logout go through the view model, and the screen reacts to its LiveData rather than changing
 * that state itself.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel.UserDetailsViewModel
import com.talnetro.kotlinsbalibrary.common.utils.*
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
    private val userDetailsViewModel: UserDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.emp_activity_dashboard)
        // Asks for fine location and camera at start, before the duty switch or the scanning
        // screens need them.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA), 0)
        val duty = findViewById<Switch>(R.id.user_attendance_toggle)
        viewModel.user.observe(this) { (id, type) ->
            findViewById<TextView>(R.id.user_emp_id).text = id
            // indexOfFirst gives -1 for a type not in EmployeeType, and getOrElse then shows the
            // raw type; a match at enum position 2 shows array entry 2, so the array order must
            // follow the enum.
            val i = EmployeeType.values().indexOfFirst { it.name == type }
            findViewById<TextView>(R.id.userEmployeeType).text = resources.getStringArray(R.array.employee_types).getOrElse(i) { type }
        }
        viewModel.dutyOn.observe(this) { showDuty(duty, it) }
        duty.setOnClickListener {
            val on = viewModel.dutyOn.value == true
            // This undoes the switch's own flip, so it keeps showing the last confirmed state
            // until the server accepts a change and dutyOn updates it.
            duty.isChecked = on
            // Going off duty needs confirmation; going on duty is sent at once.
            if (on) confirm(R.string.offduty_confirmation_title, R.string.offduty_confirmation_msg, android.R.string.ok, android.R.string.cancel) {
                changeDuty(false)
            } else changeDuty(true)
        }
        viewModel.language.observe(this) {
            // Recreate only when the stored language differs from the active locale; without this
            // check, every recreation would observe the language again and recreate forever.
            if (applicationContext.resources.configuration.locales[0].language != it) {
                applyLanguage(it)
                recreate()
            }
        }
        // For example, 3 waiting and 1 archived shows the sync line with 3, then the archived
        // title and 1 on the next line.
        viewModel.counts.observe(this) { (waiting, archived) ->
            findViewById<TextView>(R.id.remaining_count_tv).text =
                "${getString(R.string.offline_work_is_being_synced, waiting)}\n${getString(R.string.title_activity_archived)}: $archived"
        }
        observeOnce(viewModel.message) { toast(it) }
        viewModel.loggedOut.observe(this) { openLogin() }
        findViewById<View>(R.id.btn_change_lang).setOnClickListener { chooseLanguage(viewModel::saveLanguage) }
        findViewById<View>(R.id.fab_logout).setOnClickListener {
            confirm(R.string.logout, R.string.logout_confirmation_msg, android.R.string.ok, android.R.string.cancel) {
                // User details are cleared before the session, and loggedOut then opens the login
                // screen.
                lifecycleScope.launch {
                    userDetailsViewModel.clear()
                    viewModel.logout()
                }
            }
        }
        findViewById<ListView>(R.id.dashboardRecyclerView).menu(
            R.string.title_activity_qrcode_scanner to {
                // The scanner opens only while dutyOn is true; off duty or still unknown shows the
                // warning.
                if (viewModel.dutyOn.value == true) open(EmpQrScannerActivity::class.java) else toast(R.string.off_duty_warning)
            },
            R.string.title_activity_history_page to { open(EmpHistoryActivity::class.java) },
            R.string.title_activity_sync_offline to { open(EmpSyncOfflineActivity::class.java) },
            R.string.add_master_plate to { open(MasterPlateActivity::class.java) },
            R.string.title_activity_my_location to { open(MyLocationActivity::class.java) },
        )
        // Sync first, then count, so the dashboard shows what still waits after this upload; the
        // two DAO fields serve as the place lookup and the place delete.
        lifecycleScope.launch {
            syncEmpOffline(empGcDao, houseOnMapDao, empHouseOnMapDao, archivedDao, empGcRepository)
            viewModel.loadCounts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh the counts each time the screen returns, for example after the scanner saved a
        // house offline.
        viewModel.loadCounts()
    }

    /**
     * Sends the last known location, which may be null, with the duty change.
     */
    private fun changeDuty(on: Boolean) = viewModel.setDuty(on, lastLocation())
}
