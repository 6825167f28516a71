/*
 * Seeds the HouseScanify stub with today's houses and one master plate, then opens the employee
 * history. It checks the single day row, its per-kind counts and the detail screen that the row
 * opens.
 */
package com.talnetro.sba_yawatmal

import android.widget.ListView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory.EmpHistoryActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import stubs.HouseScanify
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class EmpHistoryTest {
    @Test
    fun daysWithCountsOpenTheDetail() {
        login("kiran")
        val day = LocalDate.now().toString()
        // The shared stub maps are cleared so entries left by other tests cannot change the
        // counts.
        HouseScanify.houses.clear()
        HouseScanify.plates.clear()
        // HP-H3 belongs to ravi, so kiran's household count is 2, not 3.
        for ((code, user) in listOf("HP-H1" to "kiran", "HP-H2" to "kiran", "HP-H3" to "ravi")) {
            HouseScanify.houses[code] = mapOf("user" to user, "datetime" to "$day 09:00:00")
        }
        // One plate for kiran gives the master count of 1 in the expected row.
        HouseScanify.plates["MP-H"] = mapOf("user" to "kiran", "datetime" to "$day 10:00:00")
        val a = open(EmpHistoryActivity::class.java)
        val list = a.findViewById<ListView>(R.id.workHistoryRecyclerView)
        waitUntil { list.count == 1 }
        assertEquals(day, list.row()["date"])
        assertEquals("${text(R.string.household_collection)}: 2   ${text(R.string.master_collection_txt)}: 1", list.row()["counts"])
        list.performItemClick(null, 0, 0)
        val detail = a.awaitStart(WorkHistoryDetailActivity::class.java)
        // The detail screen gets the day and the HOUSE_SCANIFY user type as intent extras.
        assertEquals(listOf(day, "HOUSE_SCANIFY"), listOf(detail.getStringExtra("date"), detail.getStringExtra("userType")))
    }
}
