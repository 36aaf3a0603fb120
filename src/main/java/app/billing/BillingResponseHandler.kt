/*
 * Handles billing query results for a BillingManager. Product details are paired with the
 * purchases the manager already knows, appended to its shared productDetailsList and posted
 * through productDetailsLiveData. Purchase results are either processed at once or deferred. While
 * productDetailsJob is active, a PurchaseProcessor is launched on the manager's scope and stored
 * as purchasesJob; otherwise manager.processPurchases handles the purchases directly. Non-OK
 * response codes are only logged.
 */
package app.billing

import app.logging.AppLogger
import app.logging.LogLevel
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.moniqtap.core.data.PurchasesWithProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingResponseHandler(
    private val manager: BillingManager
) {

    fun onProductDetailsResponse(result: BillingResult, productDetails: ArrayList<ProductDetails>) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage

        if (responseCode == BillingResponseCode.OK) {
            val list = productDetails.map { details ->
                val productId = details.productId
                // toMutableList builds a new list, so each PurchasesWithProductDetails holds its
                // own copy of the matches.
                val foundPurchases = manager.findPurchasesForProduct(productId).toMutableList()
                PurchasesWithProductDetails(details, foundPurchases)
            }
            val allDetails = manager.productDetailsList
            // This appends rather than replaces, so repeated responses keep adding entries to the
            // manager's list, including repeats of a product already present.
            allDetails.addAll(list)
            manager.productDetailsLiveData.postValue(allDetails)
            AppLogger.log(
                message = "Product details updated: ${productDetails.size} new products",
                tag = "BillingManager"
            )
        } else {
            AppLogger.log(
                message = "Failed to query product details: $responseCode $debugMessage",
                tag = "BillingManager",
                logLevel = LogLevel.ERROR
            )
        }
    }

    fun onPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        AppLogger.log(
            message = "Query purchases response: $responseCode $debugMessage",
            tag = "BillingManager"
        )

        if (responseCode == BillingResponseCode.OK) {
            // A null job counts as inactive, so the purchases are processed immediately.
            if (manager.productDetailsJob?.isActive == true) {
                AppLogger.log(
                    message = "Scheduler processing in progress",
                    tag = "BillingManager"
                )
                // The launched PurchaseProcessor waits 5 s and then passes the same result and
                // list to onPurchasesUpdated.
                manager.purchasesJob = manager.coroutineScope.launch(Dispatchers.Default) {
                    val purchaseProcessor =
                        PurchaseProcessor(list = purchases, manager = manager, result = result)
                    with(purchaseProcessor) { run() }
                }
            } else {
                manager.processPurchases(purchases)
            }
        } else {
            AppLogger.log(
                message = "Failed to query purchases: $responseCode $debugMessage",
                tag = "BillingManager",
                logLevel = LogLevel.ERROR
            )
        }
    }
}
