/*
 * Checks and requests runtime permissions. checkPermissions returns true only if every listed
 * permission is granted, stopping at the first denied one, so an empty list returns true. Requests
 * go through an Activity or a Fragment, and the result arrives in that component's
 * onRequestPermissionsResult tagged with permissionId.
 */
package com.veltatia.checkoutex.app.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionsUtils {

    fun checkPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (!checkPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    private fun checkPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(
        activity: Activity, permissionId: Int,
        vararg permissions: String
    ) {
        activity.requestPermissions(permissions, permissionId)
    }

    fun requestPermissions(
        fragment: Fragment, permissionId: Int,
        vararg permissions: String
    ) {
        fragment.requestPermissions(permissions, permissionId)
    }
}
