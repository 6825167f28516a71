/*
 * Validates the login form, then in one coroutine logs in and stores the tokens, the user id and
 * type, and the fetched user details. The outcome goes out through loginResult, while loading
 * brackets the request. An HTTP or network failure clears the session store and becomes a Failure
 * with the server's message or an Error with a string resource.
 */
package com.talnetro.kotlinsbalibrary.common.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.repository.LoginRepository
import com.talnetro.kotlinsbalibrary.common.repository.UserDetailsRepository
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userDataStore: UserDataStore,
    private val sessionDataStore: SessionDataStore,
    private val userDetailsRepository: UserDetailsRepository,
    private val userDetailsDao: UserDetailsDao,
) : ViewModel() {

    /**
     * Error holds a string resource for the screen to resolve, Failure holds ready server text,
     * and Success holds the employee type that chooses the dashboard.
     */
    sealed class LoginResult {
        class Error(val messageRes: Int) : LoginResult()
        class Failure(val message: String) : LoginResult()
        class Success(val userType: String) : LoginResult()
    }

    val loginResult = MutableLiveData<LoginResult>()
    val loading = MutableLiveData(false)

    fun login(userName: String, password: String, employeeType: EmployeeType?) {
        // The checks run in this order and only the first problem is reported, so a form with a
        // blank user name and a blank password shows only the user name message. Blank includes
        // whitespace only, so "  " is rejected.
        val error = when {
            userName.isBlank() -> R.string.please_type_username
            password.isBlank() -> R.string.please_type_password
            employeeType == null -> R.string.please_select_employee_type
            else -> null
        }
        if (error != null) {
            loginResult.value = LoginResult.Error(error)
            return
        }
        // Set only after the input passes, so a rejected form never shows the progress bar.
        loading.value = true
        viewModelScope.launch {
            loginResult.value = try {
                // employeeType is non-null here because the null case returned above; the user
                // name is trimmed and the password is sent as typed.
                val response = loginRepository.login(userName.trim(), password, employeeType!!.name)
                // The tokens are stored before the user details request, and the catch blocks
                // below clear them again if a later step fails.
                sessionDataStore.saveToken(response.token, response.refreshToken)
                userDataStore.saveUser(response.userId, response.empType)
                userDetailsDao.insert(userDetailsRepository.getUserDetails())
                LoginResult.Success(response.empType)
            } catch (e: HttpException) {
                sessionDataStore.clearSession()
                LoginResult.Failure(e.serverMessage())
            } catch (e: IOException) {
                // A login whose user details didn't arrive leaves no session behind.
                sessionDataStore.clearSession()
                LoginResult.Error(R.string.no_internet_error)
            }
            // Reached after success and after both caught failures, which hides the progress bar.
            loading.value = false
        }
    }
}
