/*
 * Replays a purchase query result to manager.onPurchasesUpdated after a 5 s delay, first logging
 * it and tracking an analytics event.
 */
package app.billing

import tracking.AnalyticsEvent
import tracking.EventTracker
import app.logging.AppLogger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PurchaseProcessor(
    val list: MutableList<Purchase>,
    private val manager: BillingManager,
    private val result: BillingResult
) {
    suspend fun CoroutineScope.run() {
        delay(5000)
        // Nothing is logged, tracked or replayed if the scope is no longer active or the list is
        // empty.
        if (isActive && list.isNotEmpty()) {
            AppLogger.log(message = "Processing purchases from scheduler", tag = "BillingManager")
            EventTracker.track(AnalyticsEvent("scheduler_purchases", emptyMap()))
            manager.onPurchasesUpdated(result, list)
        }
    }
}
