/*
 * Drives the garbage-collection scanner of a logged-in collector under Robolectric and checks what
 * reaches the Ghantagadi stub's COLLECTIONS and TRIPS maps and the Room trip-house table. Most
 * tests first call openScanner, feed QRScannerActivity a scanned code, and then fill in the dialog
 * or photo screen it shows. The offline test instead builds the view model and its repositories by
 * hand. Dialogs are always read through ShadowAlertDialog's latest dialog, so each step works on
 * whichever dialog appeared last.
 */
package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.view.View
import android.widget.*
import androidx.room.Room
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseEntity
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto.TakePhotoActivity
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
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

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /**
     * Looks up the user's list for today by the first ten characters of formatDatetime(), the same
     * form as the "2000-01-01" day key used in RewardsTest, and returns its last entry. Both !!
     * throw if the user or the day has no entry yet, so call it only after a wait has shown the
     * submission went through.
     */
    private fun lastOf(user: String) = Ghantagadi.COLLECTIONS[user]!![formatDatetime().take(10)]!!.last()

    /**
     * The duty flag, the vehicle and the device position are set before the activity opens, so the
     * screen starts in that state. The vehicle comes back as vehicleNumber in the stored
     * collection.
     */
    private fun openScanner(user: String, vehicle: String): QRScannerActivity {
        login(user)
        runBlocking { SessionDataStore(testApp).saveDuty(true, vehicle) }
        // This position reappears as the lat of the collection checked in the house-scan test.
        placeDevice(20.3894, 78.1303)
        return open(QRScannerActivity::class.java)
    }

    /**
     * With no message, any latest dialog ends the wait. Otherwise the dialog's message must equal
     * the resource text. The template turns the shadow's CharSequence message into a String for
     * that comparison, and the dialog is fetched again once the wait has passed.
     */
    private fun awaitDialog(message: Int? = null): AlertDialog {
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { message == null || "${shadowOf(it).message}" == text(message) } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * findViewById looks inside the dialog's own window, so the id must belong to the dialog
     * layout. A missing id makes performClick throw.
     */
    private fun AlertDialog.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun houseScanSendsTheTypeAndJoinsTheTrip() {
        val scanner = openScanner("ravi", "V1")
        // HP001 is a house code, so the scanner answers with the garbage-type dialog.
        scanner.onScanned("HP001")
        val dialog = awaitDialog()
        // The first submit has no garbage type chosen and must be refused with a toast rather than
        // saved.
        dialog.click(R.id.btn_garbage_submit)
        awaitToast(text(R.string.select_garbage_type))
        // Choosing this radio button is what the assertion below expects to arrive as garbageType
        // 1.
        dialog.findViewById<RadioButton>(R.id.rb_bifurcate_garbage).isChecked = true
        dialog.findViewById<EditText>(R.id.commentEt).setText("gate closed")
        dialog.click(R.id.btn_garbage_submit)
        // The trip-house table holding exactly HP001 shows that the house joined the open trip.
        // Waiting on it also keeps lastOf from reading before the upload.
        waitUntil { db { tripHouseDao().getAll() }.map { it.houseId } == listOf("HP001") }
        val c = lastOf("ravi")
        assertEquals(listOf("HP", 1, "gate closed", "V1", 20.3894), listOf(c.kind, c.garbageType, c.comment, c.vehicleNumber, c.lat))
    }

    @Test
    fun otherKindOrFarPointIsRefused() {
        val scanner = openScanner("ravi", "V1")
        // LW001 is not a house code, so the house flow refuses it with the LWC alert. Dismissing
        // that alert lets the next wait see the following dialog.
        scanner.onScanned("LW001")
        awaitDialog(R.string.lwc_qr_alert).dismiss()
        // From the same device position, HP002 is answered with the distance alert, unlike HP001
        // in the test above.
        scanner.onScanned("HP002")
        awaitDialog(R.string.distance_alert)
    }

    /** Offline: the APIs at a closed port (the app's server address is fixed). */
    @Test
    fun offlineBothWait() {
        login("ravi")
        // A private in-memory database keeps this test's rows apart from the app's own database.
        val db = Room.inMemoryDatabaseBuilder(testApp, SbaDatabase::class.java).build()
        val retrofit = Retrofit.Builder().baseUrl("http://localhost:1/").addConverterFactory(GsonConverterFactory.create()).build()
        val trips = TripRepository(db.tripDao(), db.tripHouseDao(), retrofit.create())
        // The view model is wired to the unreachable Retrofit instance, so both the collection
        // upload and the trip calls fail.
        val viewModel = QrScannerViewModel(GarbageCollectionRepo(retrofit.create()), db.garbageCollectionDao(), trips,
            SessionDataStore(testApp), UserDataStore(testApp)).apply { userDataStore = UserDataStore(testApp) }
        // The arguments are house id HP001, garbage type 0, an empty comment and null as the last
        // value.
        viewModel.submitHouse("HP001", 0, "", null)
        waitUntil { runBlocking { db.tripHouseDao().getAll() }.size == 1 }
        // The cast throws if the event is any other ScanEvent, so this also checks that the
        // offline result is a plain message.
        assertEquals(R.string.saved_offline, (viewModel.event.value as QrScannerViewModel.ScanEvent.Message).message)
        runBlocking {
            assertEquals("ravi", db.garbageCollectionDao().getAll().single().userId)
            // Closing the trip fails while offline, yet the next line shows that the trip row is
            // still kept locally with HP001 as its houses.
            assertFalse(trips.closeTrip("DY001", "V1", 1.0, 2.0, formatDatetime()))
            assertEquals("HP001", db.tripDao().getAll().single().houses)
        }
    }

    @Test
    fun dumpYardClosesTheTripWithItsHouses() {
        val scanner = openScanner("ravi", "V2")
        // Two houses are put on the open trip directly, so the dump-yard close has something to
        // carry.
        db { for (h in listOf("HP001", "HP002")) tripHouseDao().insert(TripHouseEntity(0, h, "")) }
        scanner.onScanned("DY001")
        val dialog = awaitDialog()
        // Only the dry weight is given first, so the submit must be refused with the empty-weight
        // toast.
        dialog.findViewById<EditText>(R.id.txt_dry_weight).setText("12.5")
        dialog.click(R.id.btn_submit_dump)
        awaitToast(text(R.string.empty_dump_weight_error))
        dialog.findViewById<EditText>(R.id.txt_wet_weight).setText("30")
        dialog.click(R.id.btn_submit_dump)
        // The emptied trip-house table shows that the trip was closed and its houses released.
        waitUntil { db { tripHouseDao().getAll() }.isEmpty() }
        val trip = Ghantagadi.TRIPS["ravi"]!!.last().asJsonObject
        // The houses arrive comma-joined in insertion order. The wet weight typed as "30" comes
        // back as "30.0", so it is sent as a number, not as the raw text.
        assertEquals("HP001,HP002 12.5 30.0 V2", listOf("houses", "dryWeight", "wetWeight", "vehicleNumber").joinToString(" ") { trip[it].asString })
    }

    @Test
    fun bothPhotosAreTheCollection() {
        val scanner = openScanner("sunita", "V3")
        scanner.onScanned("LW001")
        // The photo screen is built from the exact intent the scanner started, so it receives the
        // scanned LW001 and its extras.
        val controller = Robolectric.buildActivity(TakePhotoActivity::class.java, scanner.awaitStart(TakePhotoActivity::class.java)).setup()
        // Clicks the view to ask for a photo, then answers the started request with result code -1
        // (RESULT_OK) and photo(). controller.get() is read on each call because recreate replaces
        // the activity instance.
        fun take(id: Int) = controller.get().run {
            click(id)
            shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, -1, photo())
        }
        take(R.id.beforeTv)
        controller.get().click(R.id.btn_submit)
        // A single photo is not enough, so submit must be refused with this toast.
        awaitToast(text(R.string.please_capture_both_photos))
        // The activity is recreated between the two photos, so the before photo must survive
        // recreation for the submit below to pass.
        controller.recreate()
        take(R.id.afterTv)
        val photos = controller.get()
        photos.click(R.id.btn_submit)
        waitUntil { photos.isFinishing }
        val c = lastOf("sunita")
        // photos is true only when both photos reached the stub, and the vehicle is the one set by
        // openScanner.
        assertEquals(listOf("LW001", true, "V3"), listOf(c.referenceId, c.photos, c.vehicleNumber))
    }
}
