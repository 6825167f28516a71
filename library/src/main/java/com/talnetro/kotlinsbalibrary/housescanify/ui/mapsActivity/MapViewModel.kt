/*
 * Loads the current user's id once when created, so the place picker can show it in its title.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MapViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
) : ViewModel() {
    /** The surveyor, shown while the place is picked. */
    val userId = MutableLiveData<String>()

    init {
        viewModelScope.launch { userId.value = userDataStore.getUserId() }
    }
}
