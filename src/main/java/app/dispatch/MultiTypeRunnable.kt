/*
 * Vibrates the device for 100 ms when run: on Android 8.0 and later as a one-shot effect at
 * default amplitude, before that through the older duration-only call. run reads only the
 * activity, not the kind or fragment.
 */
package app.dispatch

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Kind 3, the one the app uses, vibrates briefly for a scanned code. */
class MultiTypeRunnable(private val kind: Int, private val activity: FragmentActivity, private val fragment: Fragment) : Runnable {
    override fun run() {
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        else @Suppress("DEPRECATION") vibrator.vibrate(VIBRATION_MS)
    }

    private companion object {
        const val VIBRATION_MS = 100L
    }
}
