/*
 * Binds the back and front camera radio buttons to the stored camera choice through bindChoice.
 */
package com.syderix.qrbarcodereader.ui.tabs.settings.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.callbacks2.ClickHandler
import app.data.SettingsKey
import app.extensions.settings
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.common.view.SettingsRadioButton
import com.syderix.qrbarcodereader.ui.tabs.settings.bindChoice

/** Back or front camera for the camera scan, saved under SettingsKey.CAMERA (0 back, 1 front). */
class ChooseCameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_camera)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 7))
        // The list order fixes the stored index. bindChoice reads 0 while the key is unset, so the
        // back camera is checked until the user picks another.
        settings().bindChoice(
            SettingsKey.CAMERA,
            listOf<SettingsRadioButton>(findViewById(R.id.backCameraButton), findViewById(R.id.frontCameraButton))
        )
    }
}
