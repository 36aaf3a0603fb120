// Stand-in for Play Core's review error codes: the name of each code, which is also its anchor on the
// ReviewErrorCode reference page.
package reviewerrors

object ReviewErrorCodes {
    @JvmField val NAMES = mapOf(-1 to "PLAY_STORE_NOT_FOUND", -2 to "INVALID_REQUEST", -100 to "INTERNAL_ERROR")
    @JvmField val ANCHORS = NAMES
}
