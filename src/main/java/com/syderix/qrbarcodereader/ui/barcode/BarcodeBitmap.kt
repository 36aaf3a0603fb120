package com.syderix.qrbarcodereader.ui.barcode

import android.graphics.Bitmap
import android.graphics.Color
import app.barcode.BarcodeItem
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/** The code drawn by zxing's writer, black on white; null for a format or text zxing cannot write. */
fun BarcodeItem.toBitmap(width: Int, height: Int = width): Bitmap? = runCatching {
    // Margin 1 keeps a one-module quiet zone. The writer may return a matrix larger than the size
    // asked for.
    val matrix = MultiFormatWriter().encode(text, format, width, height, mapOf(EncodeHintType.MARGIN to 1))
    val pixels = IntArray(matrix.width * matrix.height) {
        // Pixel i is at column i % width, row i / width. In a 200-wide matrix, i = 401 is (1, 2).
        if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
    }
    Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}.getOrNull()
