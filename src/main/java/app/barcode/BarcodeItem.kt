package app.barcode

import barcode.BarcodeSchema
import com.google.zxing.BarcodeFormat
import java.io.Serializable

// The barcode every scan, create, history and detail screen passes around; id 0 means not stored yet.
data class BarcodeItem(
    val id: Long = 0,
    val text: String,
    val title: String? = null,
    val format: BarcodeFormat,
    val schema: BarcodeSchema,
    val date: Long = System.currentTimeMillis(),
    val isFavorite: Boolean = false
) : Serializable
