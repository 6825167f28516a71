package com.talnetro.kotlinsbalibrary.housescanify.api

interface EmpDutyApi
