/*
 * Defines a purchase event whose name embeds the product id, so "premium" gives
 * "purchase_premium", and which has one fixed parameter.
 */
package app.analytics

import tracking.AnalyticsEvent

data class PurchaseTrackingEvent(val productId: String) :
    AnalyticsEvent(
        name = "purchase_$productId",
        parameters = mapOf("purchase" to "purchase")
    )
