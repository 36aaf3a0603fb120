/*
 * Defines the analytics event for an ad banner impression, carrying the page name as page_name.
 */
package app.analytics

import tracking.AnalyticsEvent

data class AdBannerImpressionEvent(val pageName: String) :
    AnalyticsEvent(
        "ad_banner_impression",
        mapOf("page_name" to pageName)
    )
