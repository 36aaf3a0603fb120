/*
 * Defines the direct store item click event, sending the item name as purchase_name and the
 * condition as direct_store_condition, the same keys InAppPurchaseEvent uses.
 */
package app.analytics

import tracking.AnalyticsEvent

data class DsItemClickEvent(
    val itemName: String,
    val dsCondition: String
): AnalyticsEvent(
    "ds_item_click",
    mapOf(
        "purchase_name" to itemName,
        "direct_store_condition" to dsCondition
    )
)
