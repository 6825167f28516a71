/*
 * Reads every archived row from ArchivedDao once, when the view model is created, and publishes
 * the list, so a rotated screen reuses it without a second query.
 */
package com.talnetro.kotlinsbalibrary.common.ui.archived

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ArchivedViewModel @Inject constructor(
    private val archivedDao: ArchivedDao,
) : ViewModel() {
    val archived = MutableLiveData<List<ArchivedEntity>>()

    init {
        viewModelScope.launch { archived.value = archivedDao.getAll() }
    }
}
