package com.moniqtap.core.data

import app.analytics.DirectStoreItemParser
import app.analytics.SubscriptionParser
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * One configured plan: its product id, title and description. The second constructor and write$Self
 * are the members that app.analytics.SubscriptionSerializer uses; a missing field fails the decode.
 */
class Subscription(val item: String, val title: String, val desc: String) {
    /**
     * seen and marker are ignored. A null item, title or desc throws IllegalArgumentException,
     * failing the decode.
     */
    constructor(seen: Int, item: String?, title: String?, desc: String?, marker: Any?) :
        this(requireNotNull(item), requireNotNull(title), requireNotNull(desc))

    companion object {
        fun parseSubscriptions(json: String) = SubscriptionParser.parseSubscriptions(json)

        fun `write$Self`(value: Subscription, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Element indexes 0, 1 and 2 must follow the descriptor's order: item, title, desc.
            output.encodeStringElement(descriptor, 0, value.item)
            output.encodeStringElement(descriptor, 1, value.title)
            output.encodeStringElement(descriptor, 2, value.desc)
        }
    }
}

/** The store's product ids, in the order the store shows them; used by app.analytics.DirectStoreItemSerializer. */
class DirectStoreItem(val items: List<String>) {
    /**
     * A null list throws IllegalArgumentException.
     */
    constructor(seen: Int, items: List<String>?, marker: Any?) : this(requireNotNull(items))

    companion object {
        // Index 0 is the serializer for the list of product id strings.
        val `$childSerializers` = arrayOf(ListSerializer(String.serializer()))

        fun parseDirectStoreItem(json: String) = DirectStoreItemParser.parseDirectStoreItem(json)

        fun `write$Self`(value: DirectStoreItem, output: CompositeEncoder, descriptor: SerialDescriptor) =
            output.encodeSerializableElement(descriptor, 0, `$childSerializers`[0], value.items)
    }
}
