package config

/**
 * The store configuration, shipped with the app: the product ids the store shows, in order
 * (directStoreItem), and the plans with their titles (subscriptions). Both values are JSON strings.
 */
object AppConfig {
    /**
     * lazyOf holds a value that is already built. The ids here must match the item ids in
     * subscriptions.
     */
    val directStoreItem: Lazy<Any?> = lazyOf("""{"items":["premium_weekly","premium_yearly","premium_lifetime"]}""")

    val subscriptions: Lazy<Any?> = lazyOf(
        """[{"item":"premium_weekly","title":"Weekly","desc":"All features, billed weekly"},""" +
            """{"item":"premium_yearly","title":"Yearly","desc":"All features, billed yearly"},""" +
            """{"item":"premium_lifetime","title":"Lifetime","desc":"All features, paid once"}]"""
    )
}
