/*
 * Lists archived entries as two-line rows of reference id and reason, loaded once by
 * ArchivedViewModel and pushed here through its LiveData. Each time the list arrives, the
 * empty-state view is toggled and a new SimpleAdapter replaces the ListView's adapter.
 */
package com.talnetro.kotlinsbalibrary.common.ui.archived

import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class ArchivedActivity : Hilt_ArchivedActivity() {
    private val viewModel: ArchivedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archived)
        viewModel.archived.observe(this) { archived ->
            findViewById<View>(R.id.error_archived).visibility = if (archived.isEmpty()) View.VISIBLE else View.GONE
            // The map keys "id" and "reason" must match the from array, so that SimpleAdapter puts
            // them into text1 and text2.
            findViewById<ListView>(R.id.archivedRecyclerView).adapter = SimpleAdapter(
                this, archived.map { mapOf("id" to it.referenceId, "reason" to it.reason) },
                android.R.layout.simple_list_item_2, arrayOf("id", "reason"), intArrayOf(android.R.id.text1, android.R.id.text2),
            )
        }
    }
}
