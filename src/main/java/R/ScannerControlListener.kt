/*
 * One click handler serves each scan-screen control, chosen by an integer action code. Zoom steps
 * move the fragment's codeScanner zoom by seekStep, clamp it to the range 0..maxProgress, and copy
 * the result onto the seek bar.
 */
package R

import app.callbacks2.ProviderLambda
import app.databinding.FragmentScanBinding
import android.view.View
import navigation.Destination
import navigation.Navigator

class ScannerControlListener(
    private val fragment: ScanFragment,
    // 0: ad, 1: zoom in, 2: zoom out, 3: navigate, otherwise: toggle torch
    private val action : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
          if(action==0){
              fragment.adManager.showInterstitial(
                  fragment.requireActivity(),
                  ProviderLambda(fragment,9)
              )
          }else if(action==1){
              with (fragment) {
                  // Example: with maxProgress 100 and seekStep 10, a zoom of 95 is not below 90,
                  // so it is set to 100 rather than 105.
                  if (codeScanner.zoom < (maxProgress - seekStep)) {
                      codeScanner.zoom = codeScanner.zoom + seekStep
                  } else {
                      codeScanner.zoom = maxProgress
                  }
                  (binding as FragmentScanBinding).seekBar.setProgress(
                      codeScanner.zoom
                  )
              }
          }else if(action==2){
              with (fragment) {
                  // A zoom at or below one step drops to 0, so it never goes negative.
                  if (codeScanner.zoom > seekStep) {
                      codeScanner.zoom = codeScanner.zoom - seekStep
                  } else {
                      codeScanner.zoom = 0
                  }
                  (binding as FragmentScanBinding).seekBar.setProgress(
                      codeScanner.zoom
                  )
              }
          }else if(action==3){
            with (fragment) {

                activity?.let { Navigator.open(it, Destination.SCANNER) }
            }

          }else {
              with(fragment) {

                  (binding as FragmentScanBinding).torchView.setActivated(!(binding as FragmentScanBinding).torchView.isActivated)
                  // The torch view and the flash are flipped separately, so they match only if
                  // they matched before the click.
                  codeScanner.isFlashEnabled = !codeScanner.isFlashEnabled
              }
          }
    }

}
