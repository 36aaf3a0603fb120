package styleable

import com.syderix.qrbarcodereader.R

/** The app's styleable attribute arrays under the names the views read them by. */
object SettingsStyleable {
    @JvmField
    val SettingsRadioButton: IntArray = R.styleable.SettingsRadioButton
}
