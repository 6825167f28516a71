package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.WorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WorkHistoryViewModel @Inject constructor(
    private val workHistoryRepository: WorkHistoryRepository,
) : ViewModel()
