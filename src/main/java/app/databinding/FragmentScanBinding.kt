/*
 * Lets FragmentScanBinding name the camera scan layout's binding.
 */
package app.databinding

typealias FragmentScanBinding = app.binding.FragmentScanBarcodeFromCameraBinding
