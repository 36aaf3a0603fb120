package com.syderix.qrbarcodereader.ui.tabs.settings

import android.content.SharedPreferences
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton

/**
 * One choice among buttons: the button at the index stored under key (0 while unset) is checked;
 * checking another stores its index, unchecks the others and hands the index to onChoose.
 */
fun SharedPreferences.bindChoice(key: String, buttons: List<SettingsRadioButton>, onChoose: (Int) -> Unit = {}) {
    // A stored index outside the list leaves every button unchecked.
    val chosen = getInt(key, 0)
    buttons.forEachIndexed { index, button ->
        button.setChecked(index == chosen)
        button.setCheckedChangedListener { isChecked ->
            if (isChecked) {
                edit().putInt(key, index).apply()
                buttons.forEach { if (it !== button) it.setChecked(false) }
                onChoose(index)
            }
        }
    }
}
