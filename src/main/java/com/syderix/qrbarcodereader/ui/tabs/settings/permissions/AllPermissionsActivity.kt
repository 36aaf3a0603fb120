/*
 * Lists the permissions from the package info as SettingsButton rows, sets each switch from
 * checkSelfPermission, and asks for a permission when its row is clicked.
 */
package com.syderix.qrbarcodereader.ui.tabs.settings.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.callbacks2.ClickHandler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.SettingsButton

/**
 * The permissions the app's manifest requests, each a row whose switch shows whether it is
 * granted; a click asks for it. The rows are rebuilt on each resume, after the system's dialog.
 */
class AllPermissionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_permissions)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 10))
    }

    override fun onResume() {
        super.onResume()
        val list = findViewById<LinearLayout>(R.id.permissionsList)
        // Clearing first keeps the rebuild on each resume from stacking rows. requestedPermissions
        // is null when nothing is requested, which leaves the list empty.
        list.removeAllViews()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.forEach { permission ->
                list.addView(SettingsButton(this, null).apply {
                    setPadding(36, 36, 36, 36)
                    // Shows only the last dotted part, so android.permission.CAMERA becomes
                    // CAMERA; a name without a dot stays whole.
                    binding.title.text = permission.substringAfterLast('.')
                    // Built with null attrs, the row has no settings key, so its init hid the
                    // switch and set no click handler; both are set here instead.
                    binding.switchView.visibility = View.VISIBLE
                    // The switch only mirrors the grant state; taps go to the row.
                    binding.switchView.isClickable = false
                    binding.switchView.isChecked = ContextCompat.checkSelfPermission(
                        context, permission
                    ) == PackageManager.PERMISSION_GRANTED
                    setOnClickListener {
                        ActivityCompat.requestPermissions(this@AllPermissionsActivity, arrayOf(permission), 0)
                    }
                })
            }
    }
}
