/*
 * Builds a master plate by scanning: the first code becomes the master id, later codes add houses,
 * and tapping a listed house removes it. Submit reads the user id and passes it to the view model,
 * and the screen closes once the plate is saved.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity

import android.os.Bundle
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.common.utils.scanCodes
import com.talnetro.kotlinsbalibrary.common.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class MasterPlateActivity : Hilt_MasterPlateActivity() {
    @Inject lateinit var userDataStore: UserDataStore

    private val viewModel: MasterPlateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_master_plate)
        scanCodes(::onScanned)
        viewModel.masterId.observe(this) { findViewById<TextView>(R.id.tvMasterId).text = it }
        val list = findViewById<ListView>(R.id.rvHouseList)
        list.setOnItemClickListener { _, _, i, _ -> viewModel.remove(i) }
        // The adapter is rebuilt on each change, so list positions match the houses that remove
        // indexes.
        viewModel.houses.observe(this) { list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, it) }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // The user id read suspends, hence the coroutine.
            lifecycleScope.launch { viewModel.submit(userDataStore.getUserId()) }
        }
        viewModel.message.observe(this) { toast(it) }
        viewModel.done.observe(this) { finish() }
    }

    fun onScanned(code: String) = viewModel.onScanned(code)
}
