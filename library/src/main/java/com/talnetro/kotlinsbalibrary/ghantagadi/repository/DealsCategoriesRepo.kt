package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.DealsCategoriesWebService
import javax.inject.Inject

class DealsCategoriesRepo @Inject constructor(
    private val dealsCategoriesWebService: DealsCategoriesWebService,
)
