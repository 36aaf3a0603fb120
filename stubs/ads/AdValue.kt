// Stand-in for com.google.android.gms.ads.AdValue (Google Mobile Ads, not served), named as the code uses it.
package ads

class AdValue(val currencyCode: String, val precisionType: Int, val valueMicros: Long)
