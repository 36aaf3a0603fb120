/*
 * Holds the JsonBuilder block that both parsers apply, which turns on ignoreUnknownKeys so extra
 * JSON fields don't make decoding fail.
 */
package app.analytics

import kotlinx.serialization.json.JsonBuilder

object JsonSettings {
    val instance: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
    }
}
