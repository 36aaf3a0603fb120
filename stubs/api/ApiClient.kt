// Stand-in for the Play services API client: connected until disconnected.
package api

open class ApiClient {
    @JvmField var connected = true
    @JvmField var reason: String? = null
    fun disconnect(reason: String) { connected = false; this.reason = reason }
}
