package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.DutyApi
import javax.inject.Inject

class DutyRepository @Inject constructor(
    private val dutyApi: DutyApi,
)
