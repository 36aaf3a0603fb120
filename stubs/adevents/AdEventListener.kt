// Stand-in for a Google Mobile Ads event listener.
package adevents

import com.google.android.gms.internal.ads.Db

interface AdEventListener { fun onAdEvent(db: Db) }
