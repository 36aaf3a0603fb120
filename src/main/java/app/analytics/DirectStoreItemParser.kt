/*
 * Turns a JSON string into a DirectStoreItem without throwing: decoding goes through
 * DirectStoreItemSerializer under the shared JsonSettings, and a JSON null, a parse error or any
 * other exception all end in an item with an empty list.
 */
package app.analytics

import common.ErrorLogger
import com.moniqtap.core.data.DirectStoreItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object DirectStoreItemParser {

    /**
     * Applying the shared JsonSettings block to this builder makes keys the serializer doesn't
     * know get skipped.
     */
    private val jsonParser = Json {
        JsonSettings.instance(this)
    }

    fun parseDirectStoreItem(json: String): DirectStoreItem {
        return try {
            // The nullable wrapper lets the input "null" decode to null instead of failing, and
            // the elvis below turns that null into the empty item.
            jsonParser.decodeFromString(DirectStoreItemSerializer.nullable, json)
        } catch (e: Exception) {
            // The exception is logged and swallowed, so input such as "{bad" also ends as
            // DirectStoreItem(emptyList()).
            ErrorLogger.log(e)
            null
        } ?: DirectStoreItem(emptyList())
    }

    fun serializer(): KSerializer<DirectStoreItem> = DirectStoreItemSerializer
}
