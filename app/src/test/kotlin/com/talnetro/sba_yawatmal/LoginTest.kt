/*
 * Drives LoginActivity with different credentials and employee types. submit fills both fields,
 * picks a spinner position and taps login, then returns the activity so a wait can be chained on
 * it. The tests check that the stored token maps to the user in the server replacement, that an
 * expired token is renewed and the call retried, and each refusal toast in the order the screen
 * checks them.
 */
package com.talnetro.sba_yawatmal

import android.widget.EditText
import android.widget.Spinner
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * This is a getter, so each read builds a fresh SessionDataStore over testApp.
     */
    private val session get() = SessionDataStore(testApp)

    /**
     * In these tests, type 1 leads to DashboardActivity, type 4 to EmpDashboardActivity, and type
     * 0 counts as no type chosen.
     */
    private fun LoginActivity.submit(user: String, password: String, type: Int) = apply {
        findViewById<EditText>(R.id.et_user_name).setText(user)
        findViewById<EditText>(R.id.et_password).setText(password)
        findViewById<Spinner>(R.id.et_emp_type).setSelection(type)
        click(R.id.btn_login)
    }

    private fun loginScreen(): LoginActivity {
        server.users
        // The session is cleared so the login screen starts without a token.
        runBlocking { session.clearSession() }
        return open(LoginActivity::class.java)
    }

    @Test
    fun loginStoresTheSessionAndOpensTheDashboardOfTheType() {
        loginScreen().submit("ravi", "ravi123", 1).awaitStart(DashboardActivity::class.java)
        // Looking up the stored token in the server's token map must give back ravi.
        assertEquals("ravi", server.tokens[runBlocking { session.getToken() }])
        assertEquals("WASTE_COLLECTION", runBlocking { UserDataStore(testApp).getUserType() })
        assertEquals("Ravi Patil", db { userDetailsDao().getUser()!!.name })
    }

    @Test
    fun anExpiredTokenIsRenewedOnceAndTheCallRetried() {
        loginScreen().submit("kiran", "kiran123", 4).awaitStart(EmpDashboardActivity::class.java)
        // Dropping the token on the server makes the next call fail with it. The property types
        // still load, and the session then holds a new token that maps to kiran.
        server.tokens.remove(runBlocking { session.getToken() })
        open(EmpDashboardActivity::class.java)
        waitUntil { db { propertyTypeDao().getAll() }.isNotEmpty() }
        assertEquals("kiran", server.tokens[runBlocking { session.getToken() }])
    }

    @Test
    fun emptyFieldsAndWrongCredentialsAreRefused() {
        val login = loginScreen()
        // The refusals come in this order: empty user name, empty password, no type, then wrong
        // password from the server.
        login.submit("", "x", 1)
        awaitToast(text(R.string.please_type_username))
        login.submit("ravi", "", 1)
        awaitToast(text(R.string.please_type_password))
        login.submit("ravi", "ravi123", 0)
        awaitToast(text(R.string.please_select_employee_type))
        login.submit("ravi", "wrong", 1)
        awaitToast("Invalid user name or password")
    }
}
