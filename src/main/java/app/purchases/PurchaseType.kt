package app.purchases

/** What the store is opened for; its name goes to the store as its type. */
enum class PurchaseType { GOLD }
