package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the bottom tab bar included by activity_bottom_tabs: the four tab layouts
 * (create, history, scan, settings) in F to I, their labels in J to M.
 */
public final class G7 {
  public final ConstraintLayout root;
  public final View F;
  public final View G;
  public final View H;
  public final View I;
  public final View J;
  public final View K;
  public final View L;
  public final View M;
  public final int kind;

  public G7(ConstraintLayout root, View F, View G, View H, View I, View J, View K, View L, View M, int kind) {
    this.root = root;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.kind = kind;
  }
}
