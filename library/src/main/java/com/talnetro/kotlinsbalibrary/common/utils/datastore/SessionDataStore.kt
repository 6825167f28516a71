/*
 * Keeps the session in the "session" preferences file; each getter reads one snapshot of it and
 * each setter is a single atomic edit.
 */
package com.talnetro.kotlinsbalibrary.common.utils.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.sessionStore by preferencesDataStore("session")

/** The login session: the server's token and refresh token, and the duty status with its vehicle number. */
class SessionDataStore(context: Context) {
    private val store = context.applicationContext.sessionStore

    // An absent token reads as "", which SplashViewModel takes to mean logged out.
    suspend fun getToken() = store.data.first()[TOKEN] ?: ""

    suspend fun getRefreshToken() = store.data.first()[REFRESH_TOKEN] ?: ""

    suspend fun saveToken(token: String, refreshToken: String? = null) {
        store.edit {
            it[TOKEN] = token
            // Passing null keeps the stored refresh token; until one is saved, getRefreshToken
            // returns "".
            if (refreshToken != null) it[REFRESH_TOKEN] = refreshToken
        }
    }

    suspend fun isDutyOn() = store.data.first()[DUTY_ON] ?: false

    suspend fun getVehicleNumber() = store.data.first()[VEHICLE_NUMBER] ?: ""

    // Both values go into one edit, so a reader never sees a new duty flag paired with an old
    // vehicle number.
    suspend fun saveDuty(dutyOn: Boolean, vehicleNumber: String) {
        store.edit {
            it[DUTY_ON] = dutyOn
            it[VEHICLE_NUMBER] = vehicleNumber
        }
    }

    suspend fun clearSession() {
        // Removes every key in the file, including duty status and vehicle number, not only the
        // tokens.
        store.edit { it.clear() }
    }

    private companion object {
        val TOKEN = stringPreferencesKey("token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val DUTY_ON = booleanPreferencesKey("duty_on")
        val VEHICLE_NUMBER = stringPreferencesKey("vehicle_number")
    }
}
