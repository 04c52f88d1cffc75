package com.evrizo.mobile.android.ui.fragments

import android.os.Bundle
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.UserConfigManager

/**
 * Written from its callers (x1_2): kind 3 is the profile's openRoleView, which opens the role list
 * with the tapped row's role (its name) checked, as the presence screen's role item does.
 */
class CallbackFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 3) {
            val fragment = target as ProfileViewFragment
            val dialog = RoleViewDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("role", UserConfigManager.getInstance().roles.values.firstOrNull { it.roleName == arg } ?: Role())
            dialog.arguments = bundle
            dialog.show(fragment.parentFragmentManager, "roleViewDialogFragment")
        }
        return Unit
    }
}
