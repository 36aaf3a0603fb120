/*
 * Stores app settings in one private SharedPreferences file. The purchase flag is a delegated
 * property that reads with a false default and writes through putValue.
 */
package base

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.moniqtap.core.utils.language.model.Language
import preferences.PreferenceDelegate

open class PreferencesManager(
    context: Context
) {
    internal val prefs: SharedPreferences =
        context.getSharedPreferences("moniq_preferences", Context.MODE_PRIVATE)

    var isAppPurchased by PreferenceDelegate(
        "IS_APP_PURCHASED",
        false,
        { prefs.getBoolean(it, false) },
        { key, value -> putValue(value, key) }
    )

    init {
        // resolves the default language code
        Language.ALL.first().languageCode
    }

    fun putValue(value: Any?, key: String) {
        prefs.edit {
            // Only Int, Long, Boolean, String and Float are written; any other value, null
            // included, leaves the key unchanged.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                else -> {
                }
            }
        }
    }
}
