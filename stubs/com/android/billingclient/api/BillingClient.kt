// Stand-in for Play Billing (com.android.billingclient:billing, not served here): a billing service
// with the members the app calls. It connects at once, knows the products of the catalogue beside it
// (Catalogue.kt) and answers unpaid: a purchase flow ends cancelled and no query returns a purchase,
// unless a test's own call to markBought says that product was bought.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * Mimics the billing types and builders the app calls. Each builder only keeps the values set on
 * it. The client keeps bought product ids and acknowledged tokens in two sets, and these shape
 * every Purchase it returns.
 */
class BillingResult(val responseCode: Int, val debugMessage: String = "")

data class Purchase(val products: List<String>, val packageName: String, val purchaseToken: String, val isAcknowledged: Boolean) {
    val orderId: String? = null
    val purchaseState = PurchaseState.PURCHASED

    object PurchaseState { const val PURCHASED = 1 }
}

class ProductDetails(
    val productId: String, val productType: String, val title: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String)
    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class PricingPhase(val formattedPrice: String, val billingPeriod: String, val priceAmountMicros: Long)
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object { fun newBuilder() = Builder() }
    }

    class Builder {
        private var list = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object { fun newBuilder() = Builder() }
}

class QueryPurchasesParams(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object { fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object { fun newBuilder() = Builder() }
}

class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object { fun newBuilder() = Builder() }
    }

    class Builder {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) =
            apply { list = productDetailsParamsList }
        fun build() = BillingFlowParams(list)
    }

    companion object { fun newBuilder() = Builder() }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class BillingClient private constructor(private val packageName: String, private val listener: PurchasesUpdatedListener) {
    private val bought = mutableSetOf<String>()
    private val acknowledged = mutableSetOf<String>()

    var isReady = false
        private set

    /**
     * The listener runs on the calling thread before startConnection returns, unlike Play Billing,
     * which reports setup asynchronously.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), catalogue.filter { product ->
            params.productList.any { it.productId == product.productId && it.productType == product.productType }
        })

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), catalogue.filter {
            it.productType == params.productType && it.productId in bought
        }.map { purchaseOf(it.productId) })

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    /** The flow answers at once: bought only when a test marked the product bought, else cancelled. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The activity is ignored and only the first product details entry is read, whereas Play
        // Billing opens its purchase screen over that activity.
        val id = params.productDetailsParamsList.first().productDetails.productId
        if (id in bought) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchaseOf(id)))
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /** For tests only: the product counts as bought from now on. */
    fun markBought(productId: String) {
        bought += productId
    }

    /**
     * Tokens are fixed per product, unlike Play Billing's per-purchase tokens. Acknowledging
     * "token-premium_yearly" makes every later Purchase of premium_yearly report acknowledged.
     */
    private fun purchaseOf(id: String) = Purchase(listOf(id), packageName, "token-$id", "token-$id" in acknowledged)

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(context.packageName, listener!!)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    companion object { fun newBuilder(context: Context) = Builder(context) }
}
