package com.talnetro.kotlinsbalibrary.ghantagadi.api

interface RedeemHistoryWebService
