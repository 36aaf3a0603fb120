/*
 * Defines the analytics event for an interstitial ad impression, carrying the ad condition as
 * ad_condition.
 */
package app.analytics

import tracking.AnalyticsEvent

data class AdInterstitialImpressionEvent(val adsCondition: String) :
    AnalyticsEvent(
        "ad_inter_impression",
        mapOf("ad_condition" to adsCondition)
    )
