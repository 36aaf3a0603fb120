/*
 * Builds the rewarded-ad earned-money event from an AdValue, sending the currency code as given
 * and the precision type and value_micros through toString, so a valueMicros of 1500000 is sent as
 * "1500000".
 */
package app.analytics

import ads.AdValue
import tracking.AnalyticsEvent

data class AdRewardedEarnedMoneyEvent(
    val adValue: AdValue
) : AnalyticsEvent(
    name = "ad_reward_earned_money",
    parameters = mapOf(
        "currency_code" to adValue.currencyCode,
        "precision_type" to adValue.precisionType.toString(),
        "value_micros" to adValue.valueMicros.toString()
    )
)
