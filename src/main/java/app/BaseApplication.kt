package app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdManager
import app.data.SettingsKey
import app.extensions.settings
import com.syderix.qrbarcodereader.ui.tabs.settings.theme.ChooseThemeActivity
import app.billing.BillingManager
import com.moniqtap.core.data.Subscription
import config.AppConfig
import helpers.TabHelper
import javax.inject.Inject
import prefs.AppSharePreference

/**
 * The application. It holds the single instances that the screens' @Inject fields receive; the
 * screens' base classes fill those fields through inject.
 */
class BaseApplication : Application() {
    /**
     * Each of these is made on first use, then shared by every field that inject fills.
     */
    val appSharePreference by lazy { AppSharePreference(this) }
    val adManager by lazy { AdManager() }
    val tabHelper by lazy { TabHelper() }

    /** Sells the products of the configured plans; it connects to the billing service once made. */
    val billingManager by lazy {
        // AppConfig.subscriptions must hold a String, or the cast throws on the first use of
        // billingManager.
        BillingManager(this, Subscription.parseSubscriptions(AppConfig.subscriptions.value as String).map { it.item })
            .apply { connect() }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line runs throws.
        instance = this
        // A stored THEME outside NIGHT_MODES' range throws here, at start-up.
        AppCompatDelegate.setDefaultNightMode(ChooseThemeActivity.NIGHT_MODES[settings().getInt(SettingsKey.THEME, 0)])
    }

    /** Fills the @Inject fields of target's class and superclasses. */
    fun inject(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                // Types match exactly: a field declared as a supertype or subtype of these reaches
                // error.
                field.set(target, when (field.type) {
                    AppSharePreference::class.java -> appSharePreference
                    AdManager::class.java -> adManager
                    BillingManager::class.java -> billingManager
                    TabHelper::class.java -> tabHelper
                    else -> error("No instance of ${field.type.name} to inject")
                })
            }
            // Climbs up to Object, so inherited @Inject fields are filled too.
            type = type.superclass
        }
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }
}
