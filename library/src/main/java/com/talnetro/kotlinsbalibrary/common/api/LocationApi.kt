package com.talnetro.kotlinsbalibrary.common.api

interface LocationApi
