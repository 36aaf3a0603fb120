// Stands in for TedPermission's TedPermissionProvider (not served here): the library's content
// provider, created with the application, keeps the application context for the library's toasts.
package com.gun0912.tedpermission.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri

class TedPermissionProvider : ContentProvider() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate(): Boolean {
        Companion.context = getContext()!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
