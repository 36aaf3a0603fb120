package com.moniqtap.core.data

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** A product of the billing service with the purchases made of it. */
class PurchasesWithProductDetails(val productDetails: ProductDetails, var purchases: Collection<Purchase>? = null)

/** One row of the store list: a product joined with its configured plan. */
class DirectStoreItemDetail(val purchasesWithProductDetails: PurchasesWithProductDetails, subscription: Subscription) {
    /**
     * Only the first subscription offer's phases are read. A one-time product has none, giving an
     * empty list.
     */
    private val phases = purchasesWithProductDetails.productDetails.subscriptionOfferDetails
        ?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

    val itemTitle = subscription.title

    /** The billing period of a free opening phase, empty when the plan has none. */
    val freeTrialPeriod = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod ?: ""

    /**
     * Plan phases free P1W then 4.99 P1M give freeTrialPeriod P1W, so this is true.
     */
    val isTrialItem = freeTrialPeriod.isNotEmpty()

    /** A one-time price, or the price of the subscription's last (recurring) phase. */
    val formattedPrice = purchasesWithProductDetails.productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        ?: phases.lastOrNull()?.formattedPrice ?: ""
}
