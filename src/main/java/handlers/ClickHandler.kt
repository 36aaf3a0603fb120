package handlers

import app.analytics.DsItemClickEvent
import base.DirectStoreBaseActivity
import com.moniqtap.core.data.DirectStoreItemDetail
import tracking.EventTracker

/** The store list's item click (mode 2): the click is tracked and the purchase of that plan starts. */
class ClickHandler(private val activity: DirectStoreBaseActivity, private val mode: Int) : (Any?, Int) -> Unit {
    override fun invoke(item: Any?, position: Int) {
        // Any item that is not a DirectStoreItemDetail throws here.
        val productDetails = (item as DirectStoreItemDetail).purchasesWithProductDetails.productDetails
        // Tracked with the store type before the purchase flow opens.
        EventTracker.track(DsItemClickEvent(productDetails.productId, activity.typeName))
        activity.billingManager.launchPurchaseFlow(activity, productDetails)
    }
}
