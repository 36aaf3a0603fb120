/*
 * Starts the billing connection when the client is not ready, waits a fixed 2 s, then invokes the
 * callback either way.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.delay

class ReconnectWaiter(
    private val connection: BillingClient,
    private val manager: BillingManager,
    private val callback: () -> Unit
) {
    suspend fun run() {
        if (!connection.isReady) {
            connection.startConnection(manager)
            delay(2000)
        }
        callback()
    }
}
