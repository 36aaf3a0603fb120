/*
 * Binds the three theme radio buttons to the stored theme index. When the user picks one, the
 * matching entry of NIGHT_MODES is applied at once.
 */
package com.syderix.qrbarcodereader.ui.tabs.settings.theme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import app.callbacks2.ClickHandler
import app.callbacks2.ProviderLambda
import app.data.SettingsKey
import app.extensions.settings
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton
import com.syderix.qrbarcodereader.ui.tabs.settings.bindChoice

/**
 * System, light or dark theme: the index is saved under SettingsKey.THEME and its night mode is
 * applied through AppCompatDelegate (the application applies the saved one at start).
 */
class ChooseThemeActivity : AppCompatActivity() {

    /**
     * Each field calls findViewById when a Binding is constructed, so one must be built only after
     * setContentView, as onCreate does.
     */
    inner class Binding {
        val firstThemeButton: SettingsRadioButton = findViewById(R.id.firstThemeButton)
        val secondThemeButton: SettingsRadioButton = findViewById(R.id.secondThemeButton)
        val thirdThemeButton: SettingsRadioButton = findViewById(R.id.thirdThemeButton)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
    }

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_theme)
        binding = Binding()
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 12))
        @Suppress("UNCHECKED_CAST")
        settings().bindChoice(SettingsKey.THEME, ProviderLambda(this, 14)() as List<SettingsRadioButton>) {
            AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[it])
        }
    }

    companion object {
        /**
         * JvmField exposes the array to Java callers as a plain static field.
         */
        @JvmField
        val NIGHT_MODES = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
