/*
 * Base for creation fragments: subclasses override the content, link and ad-result hooks, which
 * default to empty text and no-ops.
 */
package create

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.syderix.qrbarcodereader.ui.tabs.create.CreateBarcodeActivity
import com.google.android.gms.internal.ads.Xb

import barcode.BarcodeContent
import barcode.TextContent

abstract class BaseCreateFragment : Fragment() {

    val activityLazy: Lazy<FragmentActivity> = lazy { requireActivity() }

    /**
     * Casts the lazily resolved host and throws if the fragment sits in some other activity.
     */
    val barcodeActivity: CreateBarcodeActivity
        get() = activityLazy.value as CreateBarcodeActivity

    open fun createViewModel(): BarcodeContent = TextContent("")
    open fun onLinkSelected(link: String?) {}
    open fun onAdResult(adResult: Xb) {}
}
