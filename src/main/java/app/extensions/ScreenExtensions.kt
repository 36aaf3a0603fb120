package app.extensions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.fragment.app.Fragment

/** The one store of the settings screen's switches, keyed by app.data.SettingsKey. */
fun Context.settings(): SharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)

/**
 * Throws when the fragment is not attached, as requireContext does.
 */
fun Fragment.settings(): SharedPreferences = requireContext().settings()

/** Shows the error's message to the user. */
fun Activity.showError(error: Throwable) {
    // Falls back to toString when the error has no message, so the toast still says something.
    Toast.makeText(this, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
}

/** A fragment no longer attached shows nothing. */
fun Fragment.showError(error: Throwable) {
    activity?.showError(error)
}
