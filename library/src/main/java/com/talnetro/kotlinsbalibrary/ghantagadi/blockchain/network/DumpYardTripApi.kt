package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network

interface DumpYardTripApi
