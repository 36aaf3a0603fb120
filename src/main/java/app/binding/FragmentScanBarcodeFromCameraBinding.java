/*
 * Binds the camera scan layout for ScanFragment, which builds its CodeScanner on scannerView, sets
 * seekBar's range and listener, and hangs click actions on scanFileView, increaseZoomView,
 * decreaseZoomView, ivPremium and torchView in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.syderix.qrbarcodereader.R;

/**
 * Binding of fragment_scan_barcode_from_camera: the camera view, its buttons and the zoom bar.
 */
public class FragmentScanBarcodeFromCameraBinding extends StaticViewBinding {
  /**
   * Eleven ids numbered 1 to 11 in listed order; tvTitle and tvHint are listed but get no field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scannerView, 1);
    sViewsWithIds.put(R.id.ivPremium, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.frBannerAd, 4);
    sViewsWithIds.put(R.id.scanFileView, 5);
    sViewsWithIds.put(R.id.tvHint, 6);
    sViewsWithIds.put(R.id.zoomLayout, 7);
    sViewsWithIds.put(R.id.decreaseZoomView, 8);
    sViewsWithIds.put(R.id.seekBar, 9);
    sViewsWithIds.put(R.id.increaseZoomView, 10);
    sViewsWithIds.put(R.id.torchView, 11);
  }

  public final AppCompatImageView decreaseZoomView;
  public final AppCompatImageView increaseZoomView;
  public final AppCompatImageView ivPremium;
  public final AppCompatImageView scanFileView;
  public final AppCompatImageView torchView;
  public final FrameLayout frBannerAd;
  public final FrameLayout zoomLayout;
  public final CodeScannerView scannerView;
  public final SeekBar seekBar;

  /**
   * The five image views come first in alphabetical order and share one type; passing them out of
   * order compiles and leaves ScanFragment's click actions on the wrong icons.
   */
  public FragmentScanBarcodeFromCameraBinding(Object _bindingComponent, View _root,
      AppCompatImageView decreaseZoomView, AppCompatImageView increaseZoomView,
      AppCompatImageView ivPremium, AppCompatImageView scanFileView, AppCompatImageView torchView,
      FrameLayout frBannerAd, FrameLayout zoomLayout, CodeScannerView scannerView, SeekBar seekBar) {
    super(_bindingComponent, _root);
    this.decreaseZoomView = decreaseZoomView;
    this.increaseZoomView = increaseZoomView;
    this.ivPremium = ivPremium;
    this.scanFileView = scanFileView;
    this.torchView = torchView;
    this.frBannerAd = frBannerAd;
    this.zoomLayout = zoomLayout;
    this.scannerView = scannerView;
    this.seekBar = seekBar;
  }
}
