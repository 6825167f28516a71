package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao
import com.talnetro.kotlinsbalibrary.common.utils.datastore.LanguageDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DutyRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RewardsWalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dutyRepository: DutyRepository,
    private val rewardsWalletRepository: RewardsWalletRepository,
    private val userDataStore: UserDataStore,
    private val sessionDataStore: SessionDataStore,
    private val archivedDao: ArchivedDao,
    private val languageDataStore: LanguageDataStore,
    private val nearestLatLngDao: NearestLatLngDao,
) : ViewModel() {

    /** J12: the wallet login's answer: the wallet id, or null when the employee is not registered. */
    val walletLoginResult = MutableLiveData<Result<String?>>()

    /** J12: logs the employee into the rewards wallet (RewardsWalletRepository). */
    fun loginToWallet() {
        // A worker thread waits for the suspend call (this shared file's imports stay the dashboard's).
        kotlin.concurrent.thread {
            walletLoginResult.postValue(kotlinx.coroutines.runBlocking {
                runCatching { rewardsWalletRepository.login(userDataStore.getUserId()) }
            })
        }
    }
}
