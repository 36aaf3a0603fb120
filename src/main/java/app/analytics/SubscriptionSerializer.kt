/*
 * Encodes and decodes Subscription as a structure of three string elements, item, title and desc,
 * at indexes 0, 1 and 2. Encoding hands the field writes to Subscription's write$Self. Decoding
 * reads the strings, records which ones were present in a three-bit mask, and passes the values
 * and the mask to the Subscription constructor. SubscriptionParser applies this serializer to each
 * entry of a JSON array.
 */
package app.analytics

import com.moniqtap.core.data.Subscription
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@OptIn(InternalSerializationApi::class)
object SubscriptionSerializer : GeneratedSerializer<Subscription> {
    /**
     * The element order sets each field's index and its mask bit: item is 1, title is 2 and desc
     * is 4.
     */
    override val descriptor = buildClassSerialDescriptor("com.moniqtap.core.data.Subscription") {
        element<String>("item")
        element<String>("title")
        element<String>("desc")
    }

    override fun serialize(encoder: Encoder, value: Subscription) {
        val compositeOutput = encoder.beginStructure(descriptor)
        Subscription.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Subscription {
        var item: String? = null
        var title: String? = null
        var desc: String? = null
        // Bit mask of the elements present in the input, checked by the constructor
        var seenElements = 0
        val compositeInput = decoder.beginStructure(descriptor)

        // Sequential decoding guarantees all three elements in order, so every bit is set at once:
        // 1 or 2 or 4 gives 7.
        if (compositeInput.decodeSequentially()) {
            item = compositeInput.decodeStringElement(descriptor, 0)
            title = compositeInput.decodeStringElement(descriptor, 1)
            desc = compositeInput.decodeStringElement(descriptor, 2)
            seenElements = 7
        } else {
            var active = true
            while (active) {
                // Keys arrive in input order, so {"title":"T","item":"I"} sets bit 2 and then bit
                // 1, giving 3 with desc left null.
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        item = compositeInput.decodeStringElement(descriptor, 0)
                        // OR keeps the earlier bits, and a repeated key overwrites its value while
                        // leaving the mask unchanged.
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        title = compositeInput.decodeStringElement(descriptor, 1)
                        seenElements = seenElements or 2
                    }
                    2 -> {
                        desc = compositeInput.decodeStringElement(descriptor, 2)
                        seenElements = seenElements or 4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        compositeInput.endStructure(descriptor)
        // Fields whose keys were absent stay null and reach the constructor along with the mask.
        return Subscription(seenElements, item, title, desc, null)
    }

    /**
     * Supplies one String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer()
    )
}
