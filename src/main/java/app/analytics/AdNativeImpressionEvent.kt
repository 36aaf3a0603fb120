/*
 * Defines the native ad impression analytics event; the page name is optional and is sent as
 * page_name.
 */
package app.analytics

import tracking.AnalyticsEvent

data class AdNativeImpressionEvent(val pageName: String = "") :
    AnalyticsEvent(
        "ad_native_impression",
        mapOf("page_name" to pageName)
    )
