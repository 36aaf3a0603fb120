/*
 * Defines the analytics event sent when an ad banner is clicked, tagged with its page name.
 */
package app.analytics

import tracking.AnalyticsEvent

data class AdBannerClickEvent(val pageName: String) :
    AnalyticsEvent(
        "ad_banner_click",
        mapOf("page_name" to pageName)
    )
