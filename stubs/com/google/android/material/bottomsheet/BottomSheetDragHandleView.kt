// Stand-in for material's BottomSheetDragHandleView (material 1.7+; the 1.4.0 in use lacks it). Its
// accessibility click expands or collapses the bottom sheet it belongs to; this one belongs to none,
// so the action is not performed.
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.accessibility.AccessibilityViewCommand

class BottomSheetDragHandleView(context: Context) : AppCompatImageView(context) {
    companion object {
        fun a(handle: BottomSheetDragHandleView, view: View, arguments: AccessibilityViewCommand.CommandArguments?) = false
    }
}
