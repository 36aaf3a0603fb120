// Stand-in for Play services' ApiException: an exception carrying a Status.
package gms

import com.google.android.gms.common.api.Status

/**
 * A null message reads as "null" here, where ApiException puts an empty string.
 */
class StatusException(@JvmField val status: Status) : Exception("${status.statusCode}: ${status.statusMessage}")
