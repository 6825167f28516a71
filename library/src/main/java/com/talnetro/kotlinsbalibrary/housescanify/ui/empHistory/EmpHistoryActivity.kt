package com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpHistoryActivity : Hilt_EmpHistoryActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore
}
