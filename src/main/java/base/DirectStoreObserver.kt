/*
 * Observer callback for store screens whose mode picks the behavior. Mode 0 treats the value as a
 * completion flag and leaves the store screen when it is true. Any other mode treats the value as
 * a product list: it matches each product to a configured subscription, orders the matches by the
 * store item's id list and loads them into the owner's adapter and RecyclerView.
 */
package base

import androidx.recyclerview.widget.LinearLayoutManager
import app.BaseApplication
import com.syderix.qrbarcodereader.ui.ds.DirectStoreActivity
import com.moniqtap.core.data.DirectStoreItem
import com.moniqtap.core.data.DirectStoreItemDetail
import com.moniqtap.core.data.PurchasesWithProductDetails
import com.moniqtap.core.data.Subscription
import config.AppConfig
import handlers.ClickHandler
import kotlin.jvm.internal.Lambda
import app.logging.AppLogger

class DirectStoreObserver(private val owner: DirectStoreBaseActivity, private val mode: Int): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(mode){
            0 -> run {
                // Mode 0 expects the owner to be a DirectStoreActivity; the cast throws otherwise.
                val completed = p1 as Boolean
                val activity = owner as DirectStoreActivity
                if (completed) {
                    activity.finishOrReturnToMain()
                }
            }
            else -> run {
                val products = p1 as List<PurchasesWithProductDetails>?
                owner.apply {
                    // A null list skips the rebuild, but the click handler and RecyclerView setup
                    // below still run.
                    products?.let {
                        val directStoreItem = DirectStoreItem.Companion.parseDirectStoreItem(directStoreItemId)
                        val productDetails = mutableListOf<DirectStoreItemDetail>()

                        for (details in products) {
                            // fails fast if the application instance is not initialized
                            BaseApplication.instance
                            val subscriptionsJson = AppConfig.subscriptions.value as String
                            // A product is dropped when no subscription has an item equal to its
                            // product id.
                            val subscription = Subscription.parseSubscriptions(subscriptionsJson).firstOrNull { selected ->
                                selected.item == details.productDetails.productId
                            }
                            AppLogger.log("Product list : ${details.productDetails.productId}", "DirectStoreActivity")
                            subscription?.let { it1 ->
                                DirectStoreItemDetail(details, it1)
                            }?.let { it2 -> productDetails.add(it2) }
                        }
                        // Display order follows the store item's ids with repeats removed. For ids
                        // [a, b, a, c] with details only for a and c, the list becomes [a, c].
                        val displayProducts = directStoreItem.items.distinct().mapNotNull { id ->
                            productDetails.find {
                                it.purchasesWithProductDetails.productDetails.productId == id
                            }
                        }
                        val r = displayProducts.toMutableList()
                        // When two or more in-app products remain, the first one with no purchases
                        // is removed.
                        if (r.count { it.purchasesWithProductDetails.productDetails.productType == "inapp" } > 1) {
                            val u = r.find {
                                it.purchasesWithProductDetails.productDetails.productType == "inapp" &&
                                        it.purchasesWithProductDetails.purchases.isNullOrEmpty()
                            }
                            u?.let {
                                r.remove(u)
                            }
                        }
                        directStoreAdapter.items = r
                        directStoreAdapter.notifyDataSetChanged()
                    }
                    directStoreAdapter.onItemClick = ClickHandler(this, 2)
                    val recyclerView = rvDirectStore
                    // An existing layout manager is kept; a vertical LinearLayoutManager is set
                    // only if none is present.
                    recyclerView.layoutManager = recyclerView.layoutManager
                        ?: LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                    recyclerView.adapter = directStoreAdapter
                }
            }
        }
    }
}
