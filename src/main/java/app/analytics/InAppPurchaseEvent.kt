/*
 * Defines the in-app purchase analytics event with five string parameters; screenName is sent as
 * page_name, condition as direct_store_condition and token as purchase_token.
 */
package app.analytics

import tracking.AnalyticsEvent

data class InAppPurchaseEvent(
    val screenName: String,
    val purchaseName: String,
    val purchaseId: String,
    val condition: String,
    val token:String
): AnalyticsEvent("in_app_purchase", mapOf(
    "page_name" to screenName,
    "purchase_name" to purchaseName,
    "purchase_id" to purchaseId,
    "direct_store_condition" to condition,
    "purchase_token" to token
))
