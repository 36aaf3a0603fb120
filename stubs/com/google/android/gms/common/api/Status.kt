// Stand-in for Play services' Status (the basement library is not served): a code and a message, with
// the resolution and connection result it may carry.
package com.google.android.gms.common.api

import android.app.PendingIntent

class Status(@JvmField val statusCode: Int, @JvmField val statusMessage: String?, @JvmField val pendingIntent: PendingIntent?, @JvmField val connectionResult: Any?)
