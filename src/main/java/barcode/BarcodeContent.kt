package barcode

/** What a create form produces: the text a new barcode encodes. */
interface BarcodeContent {
    val text: String
}

/**
 * Holds the text as given. The forms build it ready to encode.
 */
class TextContent(override val text: String) : BarcodeContent
