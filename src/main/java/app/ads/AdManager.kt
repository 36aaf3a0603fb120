package app.ads

import android.app.Activity
import android.view.ViewGroup

/**
 * Stand-in for the app's gate to the ad service, which is not rebuilt: an interstitial runs its
 * completion at once, a banner leaves its frame empty, the open ad does nothing.
 */
class AdManager {
    /**
     * completion runs on the caller's thread before this returns.
     */
    fun showInterstitial(activity: Activity, completion: () -> Any?) {
        completion()
    }

    fun showBanner(packageName: String, frame: ViewGroup) {}

    fun showOpenAd(activity: Activity) {}
}
