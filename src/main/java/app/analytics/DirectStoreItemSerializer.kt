/*
 * Encodes and decodes DirectStoreItem as a structure with one element, items, a list of strings.
 * Encoding hands the field writes to DirectStoreItem's write$Self between beginStructure and
 * endStructure. Decoding collects the list and a presence mask, then passes both to the
 * DirectStoreItem constructor. DirectStoreItemParser uses this object for its parsing.
 */
package app.analytics

import com.moniqtap.core.data.DirectStoreItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object DirectStoreItemSerializer : GeneratedSerializer<DirectStoreItem> {
    /**
     * items sits at index 0 of this descriptor, and both deserialize and childSerializers depend
     * on that index.
     */
    override val descriptor = buildClassSerialDescriptor("com.moniqtap.core.data.DirectStoreItem") {
        element("items", ListSerializer(String.serializer()).descriptor)
    }

    override fun serialize(encoder: Encoder, value: DirectStoreItem) {
        // write$Self must run between beginStructure and endStructure on this same descriptor.
        val compositeOutput = encoder.beginStructure(descriptor)
        DirectStoreItem.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DirectStoreItem {
        var items: List<String>? = null
        // Bit mask of the elements present in the input, checked by the constructor
        var seenElements = 0
        val compositeInput = decoder.beginStructure(descriptor)

        // Entry 0 is the list serializer used to decode items.
        val serializers = DirectStoreItem.`$childSerializers`

        // In sequential mode the decoder promises every element in order, so items is read
        // directly and marked present.
        if (compositeInput.decodeSequentially()) {
            items = compositeInput.decodeSerializableElement(descriptor, 0, serializers[0], null)
            seenElements = 1
        } else {
            var active = true
            while (active) {
                // Otherwise keys may come in any order or be absent: {"items":["a"]} yields index
                // 0 and then DECODE_DONE, leaving items = [a] and seenElements = 1, while {}
                // leaves items null and seenElements 0.
                when (val index = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> active = false
                    0 -> {
                        items = compositeInput.decodeSerializableElement(descriptor, 0, serializers[0], items)
                        seenElements = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // endStructure has to follow the loop so the decoder finishes consuming the object.
        compositeInput.endStructure(descriptor)
        // items stays null when its key was absent, and it reaches the constructor together with
        // the mask.
        return DirectStoreItem(seenElements, items, null)
    }

    /**
     * Returns the same list serializer that deserialize uses, as the only child, for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DirectStoreItem.`$childSerializers`[0])
}
