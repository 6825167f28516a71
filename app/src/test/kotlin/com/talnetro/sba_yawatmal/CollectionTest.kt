package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.location.*
import android.view.View
import android.widget.*
import androidx.room.Room
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.*
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.empDatetime
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import retrofit2.*
import retrofit2.converter.gson.GsonConverterFactory
import stubs.Ghantagadi

internal val testApp get() = RuntimeEnvironment.getApplication()
internal val testDb get() = SbaDatabase.instance!!
internal fun text(id: Int): String = testApp.getString(id)
internal fun lastOf(user: String) = Ghantagadi.COLLECTIONS[user]!![empDatetime().take(10)]!!.last()

internal fun openScanner(user: String, vehicle: String): QRScannerActivity {
    login(user)
    runBlocking { SessionDataStore(testApp).saveDuty(true, vehicle) }
    val here = Location("gps").apply { latitude = 20.3894; longitude = 78.1303 }
    shadowOf(testApp.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", here)
    return Robolectric.buildActivity(QRScannerActivity::class.java).setup().get()
}

internal fun awaitDialog(message: Int? = null): AlertDialog {
    waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { message == null || "${shadowOf(it).message}" == text(message) } == true }
    return ShadowAlertDialog.getLatestAlertDialog()
}

internal fun AlertDialog.click(id: Int) = findViewById<View>(id).performClick()

internal fun toastIs(id: Int) = assertEquals(text(id), ShadowToast.getTextOfLatestToast())

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Test
    fun houseScanSendsTheTypeAndJoinsTheTrip() {
        val scanner = openScanner("ravi", "V1")
        scanner.onScanned("HP001")
        val dialog = awaitDialog()
        dialog.click(R.id.btn_garbage_submit)
        toastIs(R.string.select_garbage_type)
        dialog.findViewById<RadioButton>(R.id.rb_bifurcate_garbage).isChecked = true
        dialog.findViewById<EditText>(R.id.commentEt).setText("gate closed")
        dialog.click(R.id.btn_garbage_submit)
        waitUntil { runBlocking { testDb.tripHouseDao().getAll() }.map { it.houseId } == listOf("HP001") }
        val c = lastOf("ravi")
        assertEquals(listOf("HP", 1, "gate closed", "V1", 20.3894), listOf(c.kind, c.garbageType, c.comment, c.vehicleNumber, c.lat))
    }

    @Test
    fun otherKindOrFarPointIsRefused() {
        val scanner = openScanner("ravi", "V1")
        scanner.onScanned("LW001")
        awaitDialog(R.string.lwc_qr_alert).dismiss()
        scanner.onScanned("HP002")
        awaitDialog(R.string.distance_alert) // HP002, about 150 m away, comes with the nearest points
    }

    // Offline: APIs at a closed port (the app's server address is fixed).
    @Test
    fun offlineBothWait() {
        login("ravi")
        val db = Room.inMemoryDatabaseBuilder(testApp, SbaDatabase::class.java).build()
        val retrofit = Retrofit.Builder().baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create()).build()
        val trips = TripRepository(db.tripDao(), db.tripHouseDao(), retrofit.create())
        val viewModel = QrScannerViewModel(GarbageCollectionRepo(retrofit.create()), db.garbageCollectionDao(), trips,
            SessionDataStore(testApp), UserDataStore(testApp)).apply { userDataStore = UserDataStore(testApp) }
        viewModel.submitHouse("HP001", 0, "", null)
        waitUntil { runBlocking { db.tripHouseDao().getAll() }.size == 1 }
        assertEquals(R.string.saved_offline, (viewModel.event.value as QrScannerViewModel.ScanEvent.Message).message)
        runBlocking {
            assertEquals("ravi", db.garbageCollectionDao().getAll().single().userId)
            assertFalse(trips.closeTrip("DY001", "V1", 1.0, 2.0, empDatetime()))
            assertEquals("HP001", db.tripDao().getAll().single().houses)
        }
    }
}
