package util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * Both paths report under this code, so the activity's result handler must check for it.
     */
    const val REQUEST_CODE = 1

    /** Asks for the missing permissions; when none is missing the activity hears at once that all are granted. */
    fun request(activity: Activity, permissions: Array<String>) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // IntArray is all zeros, and PERMISSION_GRANTED is 0, so every requested permission is
        // reported granted, not just the missing ones.
        if (missing.isEmpty()) activity.onRequestPermissionsResult(REQUEST_CODE, permissions, IntArray(permissions.size))
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }
}
