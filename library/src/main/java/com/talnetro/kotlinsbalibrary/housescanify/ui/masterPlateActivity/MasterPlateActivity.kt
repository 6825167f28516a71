package com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class MasterPlateActivity : Hilt_MasterPlateActivity() {
    @Inject lateinit var userDataStore: UserDataStore
}
