package com.talnetro.kotlinsbalibrary.ghantagadi.api

interface VouchersWebService
