/*
 * Decodes a JSON array into a list of Subscription values using SubscriptionSerializer and the
 * shared JsonSettings. Decoding is all or nothing: a single malformed entry, or input that is not
 * an array, makes the whole call log the exception and return an empty list.
 */
package app.analytics

import common.ErrorLogger
import com.moniqtap.core.data.Subscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object SubscriptionParser {

    /**
     * Because it is built from JsonSettings, keys other than item, title and desc are skipped.
     */
    private val jsonParser = Json {
        JsonSettings.instance(this)
    }

    fun parseSubscriptions(json: String): List<Subscription> {
        return try {
            jsonParser.decodeFromString(ListSerializer(SubscriptionSerializer), json)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            emptyList()
        }
    }

    fun serializer(): KSerializer<Subscription> = SubscriptionSerializer
}
