package com.talnetro.kotlinsbalibrary.ghantagadi.ui.takePhoto

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class TakePhotoActivity : Hilt_TakePhotoActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var userDataStore: UserDataStore
}
