package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class WorkHistoryActivity : Hilt_WorkHistoryActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore
}
