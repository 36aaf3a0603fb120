/*
 * Feeds user drags on the seek bar straight into the fragment's scanner zoom.
 */
package R

import android.widget.SeekBar

class ProgressSeekListener(private val fragment: ScanFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code, like the zoom buttons' setProgress calls, is skipped, so only
        // drags change the zoom.
        if(fromUser) {
            with(fragment) {
                codeScanner.zoom = progress
            }
        }
    }
}
