/*
 * Keeps the user's id, type and wallet id in the "user" preferences file; each getter reads one
 * snapshot and returns "" for a missing key.
 */
package com.talnetro.kotlinsbalibrary.common.utils.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import javax.inject.Inject

private val Context.userStore by preferencesDataStore("user")

/** The logged-in user's id, employee type (an EmployeeType name) and rewards wallet id. */
class UserDataStore @Inject constructor(@ApplicationContext context: Context) {
    private val store = context.applicationContext.userStore

    suspend fun getUserId() = store.data.first()[USER_ID] ?: ""

    suspend fun getUserType() = store.data.first()[USER_TYPE] ?: ""

    // The wallet id is left untouched here; saveWalletId and clear are what change it.
    suspend fun saveUser(userId: String, userType: String) {
        store.edit {
            it[USER_ID] = userId
            it[USER_TYPE] = userType
        }
    }

    suspend fun getWalletId() = store.data.first()[WALLET_ID] ?: ""

    suspend fun saveWalletId(walletId: String) {
        store.edit { it[WALLET_ID] = walletId }
    }

    // Removes all three keys; the session file is separate and needs its own clearSession.
    suspend fun clear() {
        store.edit { it.clear() }
    }

    private companion object {
        val USER_ID = stringPreferencesKey("user_id")
        val USER_TYPE = stringPreferencesKey("user_type")
        val WALLET_ID = stringPreferencesKey("wallet_id")
    }
}
