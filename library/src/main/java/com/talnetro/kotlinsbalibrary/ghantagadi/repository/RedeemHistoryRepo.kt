package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemHistoryWebService
import javax.inject.Inject

class RedeemHistoryRepo @Inject constructor(
    private val redeemHistoryWebService: RedeemHistoryWebService,
)
