// The products the Play Billing stand-in (BillingClient.kt) knows: the ids that the app's store
// configuration (config.AppConfig) names, each with its type, a title and a price; a subscription
// may open with a free trial.
package com.android.billingclient.api

internal val catalogue = listOf(
    subscription("premium_weekly", "Weekly", "$2.99", "P1W", null),
    subscription("premium_yearly", "Yearly", "$19.99", "P1Y", "P3D"),
    ProductDetails("premium_lifetime", "inapp", "Lifetime", ProductDetails.OneTimePurchaseOfferDetails("$39.99"), null)
)

private fun subscription(id: String, title: String, price: String, period: String, trial: String?) =
    ProductDetails(id, "subs", title, null, listOf(ProductDetails.SubscriptionOfferDetails("offer-$id", ProductDetails.PricingPhases(
        listOfNotNull(trial?.let { ProductDetails.PricingPhase("Free", it, 0L) }, ProductDetails.PricingPhase(price, period, (price.drop(1).toDouble() * 1_000_000).toLong()))
    ))))
