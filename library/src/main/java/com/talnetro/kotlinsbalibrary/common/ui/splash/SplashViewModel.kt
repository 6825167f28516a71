/*
 * Decides once, when the view model is created, where the app starts, and holds the choice in
 * destination so that a recreated splash screen sees it without asking again.
 */
package com.talnetro.kotlinsbalibrary.common.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.common.repository.UpdateRepository
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val sessionDataStore: SessionDataStore,
    private val userDataStore: UserDataStore,
    private val updateRepository: UpdateRepository,
) : ViewModel() {

    sealed class Destination {
        object Update : Destination()
        object Login : Destination()
        class Dashboard(val userType: String) : Destination()
    }

    val destination = MutableLiveData<Destination>()

    init {
        viewModelScope.launch {
            // An unreachable server is no reason to keep the user out: the check is skipped.
            val update = runCatching { updateRepository.isUpdateAvailable() }.getOrDefault(false)
            // An available update wins over everything else, and an empty stored token then means
            // login. A logged-in user with no stored type gets "", which dashboardIntent sends to
            // DashboardActivity.
            destination.value = when {
                update -> Destination.Update
                sessionDataStore.getToken().isEmpty() -> Destination.Login
                else -> Destination.Dashboard(userDataStore.getUserType())
            }
        }
    }
}
