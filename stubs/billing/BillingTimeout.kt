// Stand-ins for the billing library's connection timeout, its client state, result constants and events.
package billing

import billingresult.ResponseResult

class ConnectionTimeout(@JvmField val client: Client) {
    @JvmField var result: ResponseResult? = null
    fun deliverResult(result: ResponseResult) { this.result = result }

    class Client {
        @JvmField var connectionState = 0
        @JvmField var service: Any? = null
        @JvmField val events = ArrayList<Any?>()
        fun log(event: Any?) { events += event }
    }
}

object BillingResults { @JvmField val SERVICE_TIMEOUT = ResponseResult(-3, "Service timeout") }

object BillingEvents { @JvmStatic fun create(type: Int, operation: Int, result: ResponseResult) = Triple(type, operation, result) }
