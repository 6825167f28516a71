package com.talnetro.kotlinsbalibrary.common.utils

import com.google.gson.JsonParser
import retrofit2.HttpException

/** The message of the server's error answer `{"message": "..."}`, else the HTTP status message. */
fun HttpException.serverMessage(): String = runCatching {
    JsonParser.parseString(response()?.errorBody()?.string()).asJsonObject["message"].asString
}.getOrDefault(message())
