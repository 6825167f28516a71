/*
 * Stores the chosen language code in its own preferences DataStore and applies a code to the
 * resources of a context and of its application.
 */
package com.talnetro.kotlinsbalibrary.common.utils.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import java.util.Locale
import javax.inject.Inject

/**
 * A top-level delegate keeps one DataStore for the file "language" per process, since DataStore
 * allows only one active instance per file.
 */
private val Context.languageStore by preferencesDataStore("language")

/** The app's language: "en", "hi" or "mr". */
class LanguageDataStore @Inject constructor(@ApplicationContext context: Context) {
    private val store = context.applicationContext.languageStore

    // An unset key reads as "en".
    suspend fun getLanguage() = store.data.first()[LANGUAGE] ?: "en"

    suspend fun saveLanguage(language: String) {
        store.edit { it[LANGUAGE] = language }
    }

    private companion object {
        val LANGUAGE = stringPreferencesKey("language")
    }
}

/** Applies [language] to the app's resources; activities created afterwards show its texts. */
@Suppress("DEPRECATION")
fun Context.applyLanguage(language: String) {
    // Both the caller's and the application's resources are changed, so texts loaded through
    // either context follow the new language.
    for (resources in listOf(resources, applicationContext.resources)) {
        resources.configuration.setLocale(Locale(language))
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }
}
