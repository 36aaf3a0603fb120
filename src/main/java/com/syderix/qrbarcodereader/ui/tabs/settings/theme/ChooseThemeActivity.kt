package com.syderix.qrbarcodereader.ui.tabs.settings.theme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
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
        // Closes as ClickHandler(this, 12) does; the buttons are the list of ProviderLambda(this, 14).
        binding.toolbar.setNavigationOnClickListener { finish() }
        settings().bindChoice(
            SettingsKey.THEME,
            listOf(binding.firstThemeButton, binding.secondThemeButton, binding.thirdThemeButton)
        ) { AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[it]) }
    }

    companion object {
        @JvmField
        val NIGHT_MODES = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
