/*
 * Wraps the Play Billing client for the app: it connects, loads product details and owned
 * purchases for the configured product ids, acknowledges completed purchases and exposes the
 * results through LiveData. A successful setup queries details and purchases for both "subs" and
 * "inapp", while a failed setup or a disconnect launches a RetryConnection. Purchase-flow results
 * arrive in onPurchasesUpdated, and query responses go to BillingResponseHandler. processPurchases
 * merges completed purchases into the shared purchases list, attaches the matches to
 * productDetailsList and recomputes the purchased flag. That flag is persisted in
 * PreferencesManager, so its LiveData starts from the last known value.
 */
package app.billing

import app.callbacks2.ProviderLambda
import base.PreferencesManager

import app.analytics.InAppPurchaseEvent
import app.analytics.PurchaseTrackingEvent

import tracking.EventTracker

import app.logging.AppLogger.log
import app.logging.LogLevel.ERROR

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.moniqtap.core.data.PurchasesWithProductDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The manager registers itself as the client's purchases listener and as its connection listener,
 * so the client's callbacks arrive in the overrides below. productIds is a var so that
 * setProductIds can replace it.
 */
class BillingManager(application: Application, private var productIds: List<String>) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The client is built once per manager with pending purchases enabled, and every query,
     * acknowledgement and purchase flow goes through it.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    private val context: Context = application
    private val settings: PreferencesManager = PreferencesManager(context)

    private var obfuscatedAccountId: String? = null
    private var obfuscatedProfileId: String? = null

    /**
     * The scope uses the main dispatcher with a plain Job, so a child coroutine that fails also
     * cancels the whole scope.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds the completed purchases seen since the last product id change, without duplicates;
     * whether it is empty decides the purchased flag.
     */
    private val purchases = ArrayList<Purchase>()
    internal val productDetailsList = ArrayList<PurchasesWithProductDetails>()

    /**
     * Starts from the persisted value, so observers see the last known state before billing
     * answers.
     */
    private var purchased: Boolean = settings.isAppPurchased
    val purchasedLiveData = MutableLiveData(purchased)
    /**
     * Reset to 0 after a successful setup.
     */
    internal var connectionAttempts = 0

    val purchasesLiveData = MutableLiveData<ArrayList<Purchase>>()
    val productDetailsLiveData = MutableLiveData<ArrayList<PurchasesWithProductDetails>>()

    internal var purchasesJob: Job? = null
    internal var productDetailsJob: Job? = null

    /**
     * Returns true only when a new connection was started; false means the client was already
     * ready and no setup callback is requested.
     */
    fun connect(): Boolean {
        log("Connecting to Billing Service", "BillingManager")
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return true
        }
        return false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val r = billingResult.responseCode
        val m = billingResult.debugMessage
        log("Billing setup finished: $r $m", "BillingManager")

        // 0 is BillingResponseCode.OK. Both product types are queried for the same ids.
        // updatePurchaseStatus here sees only the purchases already held, because the queries
        // answer asynchronously.
        if (r == 0) {
            connectionAttempts = 0
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        } else {
            log("Billing setup failed with code $r: $m", "BillingManager", ERROR)
            // The retry runs inside the coroutine scope, so this callback returns at once.
            coroutineScope.launch { RetryConnection(this@BillingManager, ProviderLambda(this@BillingManager, 16)).retry() }
        }
    }

    /**
     * A dropped service is retried in the same way as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        coroutineScope.launch { RetryConnection(this@BillingManager, ProviderLambda(this@BillingManager, 16)).retry() }
    }

    private fun queryProductDetails(productType: String) {
        // With no ids, no request is sent and productDetailsJob keeps its previous value.
        if (productIds.isEmpty()) {
            return
        }

        // Each id is sent with the given type; for example, ids [a, b] with "subs" become two
        // subscription entries in one request.
        val productList: List<QueryProductDetailsParams.Product> = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }

        val params = QueryProductDetailsParams
            .newBuilder()
            .setProductList(productList)
            .build()

        val client = billingClient
        // Only the latest job is kept, so after setup queries "subs" and then "inapp", the field
        // holds the "inapp" job.
        productDetailsJob = coroutineScope.launch {
            // The returned list is copied into a new ArrayList before the handler receives it.
            client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                BillingResponseHandler(this@BillingManager).onProductDetailsResponse(billingResult, ArrayList(productDetailsList))
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        productDetailsJob?.cancel()
        purchasesJob?.cancel()

        val r = billingResult.responseCode
        val m = billingResult.debugMessage

        log("Purchases updated: $r $m", "BillingManager")

        // Tracking runs for every returned purchase before the response code is checked. An id
        // such as com.app.pro is tracked as pro, while an id without dots is tracked unchanged.
        list?.forEach { purchase ->
            purchase.products.forEach { sku ->
                // Dotted ids are tracked by their last segment only
                if (sku.contains(".")) {
                    val splitSkus = sku.split(".")
                    if (splitSkus.isNotEmpty()) {
                        val lastSku = splitSkus.last()
                        EventTracker.track(PurchaseTrackingEvent(lastSku))
                    }
                } else {
                    EventTracker.track(PurchaseTrackingEvent(sku))
                }
            }
        }

        // In the billing library's response codes, 0 is OK, 1 is USER_CANCELED and 7 is
        // ITEM_ALREADY_OWNED.
        if (r == 0) {
            // Each purchase also produces an in-app purchase event carrying its order id and
            // token; a missing order id is sent as an empty string.
            if (!list.isNullOrEmpty()) {
                list.forEach { purchase ->
                    EventTracker.track(
                        InAppPurchaseEvent(
                            obfuscatedAccountId ?: "",
                            purchase.packageName,
                            purchase.orderId ?: "",
                            obfuscatedProfileId ?: "",
                            purchase.purchaseToken
                        )
                    )
                }
                processPurchases(list)
            } else {
                log("No purchases found", "BillingManager")
                // An OK result with no purchases still runs processing, which reposts the current
                // lists and recomputes the purchased flag.
                processPurchases(null)
            }
        } else if (r == 1) {
            log("Purchase canceled by user", "BillingManager")
        } else if (r == 7) {
            log("Item already owned", "BillingManager")
        } else {
            log("Purchase failed with code $r: $m", "BillingManager", ERROR)
        }
    }

    internal fun processPurchases(list: List<Purchase>?) {
        log("Processing purchases: ${list?.size ?: 0}", "BillingManager")

        // Pending purchases are dropped here, so they neither count as owned nor get acknowledged.
        val completedPurchases = list?.filter { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }

        // Only purchases not already in the list are added, so repeated query results do not
        // create duplicate entries.
        completedPurchases?.let { purchases.addAll(it.filterNot(purchases::contains)) }
        // postValue allows this to run off the main thread; observers receive the same list
        // instance, which keeps changing.
        purchasesLiveData.postValue(purchases)

        // Each details entry gets every held purchase whose products include its id, rebuilt from
        // the whole list on each call.
        productDetailsList.forEach { details ->
            val prodId = details.productDetails.productId
            details.purchases = findPurchasesForProduct(prodId).toSet()
        }
        productDetailsLiveData.postValue(productDetailsList)

        completedPurchases?.let {
            // Purchases that are already acknowledged are only counted for the log.
            val (acknowledgedPurchases, unacknowledgedPurchases) = it.partition { purchase ->
                purchase.isAcknowledged
            }

            log("Acknowledgement status - Acknowledged: ${acknowledgedPurchases.size}, Unacknowledged: ${unacknowledgedPurchases.size}", "BillingManager")

            unacknowledgedPurchases.forEach { purchase ->
                val pt = purchase.purchaseToken
                // Acknowledgement is asynchronous, and its result is only logged; it does not
                // change the lists.
                acknowledgePurchase(pt)
            }
        }

        // This runs even when the list is null, so the flag follows the purchases after every
        // call.
        updatePurchaseStatus()
    }

    private fun updatePurchaseStatus() {
        // The app counts as purchased when at least one completed purchase is held. The preference
        // and LiveData are written only when this value differs from the current one.
        val p = purchases.isNotEmpty()
        log("Purchase status updated: $p", "BillingManager")
        if (purchased != p) {
            purchased = p
            settings.isAppPurchased = purchased
            purchasedLiveData.postValue(purchased)
        }
    }

    private fun acknowledgePurchase(pt: String) {
        log("Acknowledging purchase", "BillingManager")

        val acknowledgePurchaseResponseListener = { billingResult: BillingResult ->
            val r = billingResult.responseCode
            val m = billingResult.debugMessage
            log("Acknowledge purchase finished: $r $m", "BillingManager")

            if (r != BillingClient.BillingResponseCode.OK) {
                log("Acknowledge purchase failed with code $r: $m", "BillingManager", ERROR)
            }
        }

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(pt)
            .build()

        // The token in the params identifies which purchase the client acknowledges.
        billingClient.acknowledgePurchase(params) { billingResult ->
            acknowledgePurchaseResponseListener(billingResult)
        }
    }

    internal fun queryPurchases(productType: String) {
        log("Querying purchases of type: $productType", "BillingManager")

        val client = billingClient
        // The params are built inside the coroutine, and the response list is copied into a
        // mutable list before the handler receives it.
        coroutineScope.launch {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build()

            client.queryPurchasesAsync(params) { billingResult, list ->
                BillingResponseHandler(this@BillingManager).onPurchasesResponse(billingResult, list.toMutableList())
            }
        }
    }

    internal fun findPurchasesForProduct(productId: String): List<Purchase> {
        // Matches any of a purchase's products, so a purchase that covers several products appears
        // under each of them.
        return purchases.filter { purchase ->
            purchase.products.contains(productId)
        }
    }

    /** Starts the purchase of one product, reconnecting first when the service is not ready. */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).apply {
                // For subscriptions, the first offer's token is attached. Products without
                // subscription offers get no token.
                productDetails.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
            }.build()
        )).build()
        coroutineScope.launch {
            // The params are built before launching, so the waiter only decides when the flow
            // starts.
            ReconnectWaiter(billingClient, this@BillingManager) { billingClient.launchBillingFlow(activity, params) }.run()
        }
    }

    fun setProductIds(newProductIds: List<String>) {
        // Lists compare by content, so passing the same ids in a new list does nothing.
        if (productIds != newProductIds) {
            log("Product ids updated $newProductIds", "BillingManager")
            productIds = newProductIds
            // Clearing first drops the purchases of removed ids. The empty lists posted here are
            // refilled when the new queries answer. Until then, updatePurchaseStatus below reports
            // false: for example, a previously purchased state of true becomes false and is
            // persisted.
            purchases.clear()
            productDetailsList.clear()
            purchasesLiveData.postValue(purchases)
            productDetailsLiveData.postValue(productDetailsList)
            queryProductDetails("subs")
            queryProductDetails("inapp")
            queryPurchases("inapp")
            queryPurchases("subs")
            updatePurchaseStatus()
        }
    }
}
