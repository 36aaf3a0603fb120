package placement

/** Where the premium offer was opened from; the store receives it as its type. */
enum class PremiumPlacement { BANNER }
