package com.talnetro.kotlinsbalibrary.common

/**
 * Values the host app sets in its Application.onCreate, and the server settings. The server's
 * port is one setting (system property `sba.port`) shared with the server replacement of stubs/.
 */
object MyApplication {
    lateinit var APP_ID: String
    lateinit var VERSION_CODE: String
    lateinit var PACKAGE_NAME: String

    val BASE_URL = "http://localhost:${System.getProperty("sba.port") ?: "8089"}/"
    val REWARDS_BASE_URL = "${BASE_URL}rewards/"
    val REWARDS_API_KEY: String = System.getProperty("sba.rewardsKey") ?: "sba-rewards-key"
}
