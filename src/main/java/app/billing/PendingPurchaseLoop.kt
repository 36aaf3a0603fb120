/*
 * Polls subscription and in-app purchases every 5 s until the calling scope is cancelled; with a
 * null token it only waits.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PendingPurchaseLoop(
    private val purchaseToken: String?,
    private val manager: BillingManager
) {
    suspend fun CoroutineScope.poll() {
        while (isActive) {
            delay(5000)
            purchaseToken?.let { manager.queryPurchases("subs"); manager.queryPurchases("inapp") }
        }
    }
}
