package com.talnetro.kotlinsbalibrary.housescanify.api

interface MasterPlateApi
