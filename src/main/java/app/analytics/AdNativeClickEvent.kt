/*
 * Defines the native ad click analytics event; the page name is optional and is sent as page_name.
 */
package app.analytics

import tracking.AnalyticsEvent

data class AdNativeClickEvent(val pageName: String = "") :
    AnalyticsEvent(
        "ad_native_click",
        mapOf("page_name" to pageName)
    )
