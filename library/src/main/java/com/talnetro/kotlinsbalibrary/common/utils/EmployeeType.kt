package com.talnetro.kotlinsbalibrary.common.utils

import android.content.Context
import android.content.Intent
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity

/** Employee types in the order of R.array.employee_types, with the QR code kinds each may scan. */
enum class EmployeeType(val qrKinds: List<String>) {
    WASTE_COLLECTION(listOf("HP", "DY")),
    LIQUID_WASTE(listOf("LW")),
    STREET_SWEEPING(listOf("SS")),
    HOUSE_SCANIFY(emptyList());

    companion object {
        /** The dashboard of the stored employee type [type] (an [EmployeeType] name). */
        fun dashboardIntent(context: Context, type: String) = Intent(
            context,
            if (type == HOUSE_SCANIFY.name) EmpDashboardActivity::class.java else DashboardActivity::class.java,
        )
    }
}
