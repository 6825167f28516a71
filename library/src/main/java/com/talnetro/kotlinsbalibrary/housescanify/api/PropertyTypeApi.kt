package com.talnetro.kotlinsbalibrary.housescanify.api

interface PropertyTypeApi
