package prefs

import android.content.Context
import base.PreferencesManager
import preferences.PreferenceDelegate

/** The app's own flags, kept beside the purchase flag; both default to false. */
class AppSharePreference(context: Context) : PreferencesManager(context) {
    /**
     * The getter's false fallback matches the declared default. putValue takes the value before
     * the key, the reverse of the setter's order.
     */
    var isOnboardingDone by PreferenceDelegate(
        "IS_ONBOARDING_DONE", false, { prefs.getBoolean(it, false) }, { key, value -> putValue(value, key) }
    )

    var isDirectStoreShown by PreferenceDelegate(
        "IS_DIRECT_STORE_SHOWN", false, { prefs.getBoolean(it, false) }, { key, value -> putValue(value, key) }
    )
}
