package com.talnetro.sba_yawatmal

import android.view.View
import android.widget.ListView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedEntity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ArchivedTest {
    @Test
    fun listElseError() {
        val empty = Robolectric.buildActivity(ArchivedActivity::class.java).setup().get()
        waitUntil { empty.findViewById<View>(R.id.error_archived).visibility == View.VISIBLE }
        runBlocking { testDb.archivedDao().insert(ArchivedEntity(referenceId = "HP404", reason = "Unknown", datetime = "")) }
        val archived = Robolectric.buildActivity(ArchivedActivity::class.java).setup().get()
        val list = archived.findViewById<ListView>(R.id.archivedRecyclerView)
        waitUntil { list.adapter?.count == 1 }
        assertEquals(mapOf("id" to "HP404", "reason" to "Unknown"), list.adapter.getItem(0))
        assertEquals(View.GONE, archived.findViewById<View>(R.id.error_archived).visibility)
    }
}
