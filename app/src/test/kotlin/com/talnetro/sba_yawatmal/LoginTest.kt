package com.talnetro.sba_yawatmal

import android.widget.EditText
import android.widget.Spinner
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun LoginActivity.submit(user: String, password: String, type: Int) {
        findViewById<EditText>(R.id.et_user_name).setText(user)
        findViewById<EditText>(R.id.et_password).setText(password)
        findViewById<Spinner>(R.id.et_emp_type).setSelection(type)
        findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun loginStoresTheSessionAndOpensTheDashboardOfTheType() {
        server.users
        runBlocking { SessionDataStore(app).clearSession() }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.submit("ravi", "ravi123", 1)
        waitUntil { shadowOf(login).nextStartedActivity?.also {
            assertEquals(DashboardActivity::class.java.name, it.component?.className)
        } != null }
        runBlocking {
            assertEquals("ravi", server.tokens[SessionDataStore(app).getToken()])
            assertEquals("WASTE_COLLECTION", UserDataStore(app).getUserType())
            assertEquals("Ravi Patil", SbaDatabase.instance!!.userDetailsDao().getUser()!!.name)
        }
    }

    @Test
    fun anExpiredTokenIsRenewedOnceAndTheCallRetried() {
        server.users
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.submit("kiran", "kiran123", 4)
        waitUntil { shadowOf(login).nextStartedActivity != null }
        val expired = runBlocking { SessionDataStore(app).getToken() }
        server.tokens.remove(expired)
        // The dashboard fetches the property types through the authorize client.
        Robolectric.buildActivity(EmpDashboardActivity::class.java).setup()
        waitUntil { runBlocking { SbaDatabase.instance!!.propertyTypeDao().getAll().isNotEmpty() } }
        assertEquals("kiran", server.tokens[runBlocking { SessionDataStore(app).getToken() }])
    }

    @Test
    fun emptyFieldsAndWrongCredentialsAreRefused() {
        server.users
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.submit("", "x", 1)
        assertEquals(app.getString(R.string.please_type_username), ShadowToast.getTextOfLatestToast())
        login.submit("ravi", "", 1)
        assertEquals(app.getString(R.string.please_type_password), ShadowToast.getTextOfLatestToast())
        login.submit("ravi", "ravi123", 0)
        assertEquals(app.getString(R.string.please_select_employee_type), ShadowToast.getTextOfLatestToast())
        login.submit("ravi", "wrong", 1)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid user name or password" }
        login.submit("ravi", "ravi123", 4)
        waitUntil { ShadowToast.getTextOfLatestToast() == "User is not of this employee type" }
    }
}
