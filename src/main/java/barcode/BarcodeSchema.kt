package barcode

// Kind of content a barcode holds; intents carry it by ordinal (BARCODE_SCHEMA_KEY).
enum class BarcodeSchema {
    /**
     * Reordering or inserting entries shifts ordinals and misreads intents already carrying them.
     */
    APP, BOOKMARK, EMAIL, FACEBOOK, GEO, GOOGLE_MAPS, INSTAGRAM, MMS, PHONE, SMS,
    TWITTER, URL, VCARD, VEVENT, WIFI, MECARD, OTP, YOUTUBE, OTHER
}
