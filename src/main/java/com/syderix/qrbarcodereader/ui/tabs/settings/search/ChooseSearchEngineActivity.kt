/*
 * Finds the nine radioButton views, the content layout and the toolbar into a
 * SettingsRadioBinding. It then binds the list that ProviderLambda(this, 13) returns to the stored
 * search engine index through bindChoice.
 */
package com.syderix.qrbarcodereader.ui.tabs.settings.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.SettingsRadioBinding
import app.callbacks2.ClickHandler
import app.callbacks2.ProviderLambda
import app.data.SettingsKey
import app.extensions.settings
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton
import com.syderix.qrbarcodereader.ui.tabs.settings.bindChoice

/**
 * The engine the barcode screen searches the web with: the index of R.array.search_engine_urls,
 * saved under SettingsKey.SEARCH_ENGINE.
 */
class ChooseSearchEngineActivity : AppCompatActivity() {

    /**
     * Set in onCreate right after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsRadioBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_search_engine)
        binding = SettingsRadioBinding(
            findViewById(R.id.rootView),
            findViewById(R.id.radioButton1), findViewById(R.id.radioButton2), findViewById(R.id.radioButton3),
            findViewById(R.id.radioButton4), findViewById(R.id.radioButton5), findViewById(R.id.radioButton6),
            findViewById(R.id.radioButton7), findViewById(R.id.radioButton8), findViewById(R.id.radioButton9),
            findViewById(R.id.contentLayout), findViewById(R.id.toolbar)
        )
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 11))
        // The cast to List<SettingsRadioButton> is unchecked. The list's order sets the stored
        // index, and while the key is unset its first button is checked.
        @Suppress("UNCHECKED_CAST")
        settings().bindChoice(SettingsKey.SEARCH_ENGINE, ProviderLambda(this, 13)() as List<SettingsRadioButton>)
    }
}
