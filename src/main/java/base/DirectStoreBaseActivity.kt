/*
 * Shared state for store screens. The store item id and subscription list are read from app
 * configuration while the object is constructed, before onCreate.
 */
package base

import androidx.recyclerview.widget.RecyclerView
import app.BaseApplication
import app.billing.BillingManager
import app.ui.directstore.DirectStoreAdapter
import com.moniqtap.core.data.Subscription
import config.AppConfig

abstract class DirectStoreBaseActivity: BaseActivity(){
    val directStoreItemId: String

    val subscriptions: List<Subscription>

    /**
     * The subclass must assign the adapter, the list and the billing manager before a product
     * update reaches the observer.
     */
    lateinit var directStoreAdapter : DirectStoreAdapter

    lateinit var rvDirectStore: RecyclerView

    lateinit var billingManager: BillingManager

    var typeName = ""

    var appPackageName = ""

    var sku: String? = null

    var languageCode: String? = null

    init {
        // fails fast if the application instance is not initialized
        BaseApplication.instance
        // Both casts throw if the configured values are not strings.
        directStoreItemId = AppConfig.directStoreItem.value as String
        subscriptions = Subscription.parseSubscriptions(AppConfig.subscriptions.value as String)
    }
}
