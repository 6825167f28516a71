package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.VouchersRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import javax.inject.Inject

@HiltViewModel
class VouchersViewModel @Inject constructor(
    private val repo: VouchersRepo,
    private val savedStateHandle: SavedStateHandle,
) : RewardsVM() {
    val vouchers = MutableLiveData<Rows>()
    private var loading: Job? = null

    /** The vouchers of [status] (active, claimed, expired) in the screen's wallet of employee [empId]; an earlier tab's load is dropped. */
    fun load(empId: String, status: String) {
        loading?.cancel()
        loading = call { vouchers.value = repo.getVouchers(savedStateHandle.get<String>(WALLET_ID)!!, empId, status) }
    }
}
