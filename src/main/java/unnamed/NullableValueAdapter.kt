/*
 * Adds null support to a ValueSerializer. Null is written with encodeNull, and reading checks
 * decodeNotNullMark before it delegates to the wrapped serializer.
 */
package unnamed

class NullableValueAdapter<T>(
    val serializer: ValueSerializer<T>
) : ValueSerializer<T?> {
    /**
     * Built once from the wrapped descriptor and returned by getDescriptor.
     */
    private val nullableDescriptor = NullableDescriptor(serializer.getDescriptor())

    override fun deserialize(decoder: ValueDecoder): T? {
        return if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(serializer) else null
    }

    override fun serialize(encoder: ValueEncoder, value: T?) {
        if (value != null) {
            encoder.encodeSerializableValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * Adapters are equal when they share a class and wrap equal serializers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as NullableValueAdapter<*>
        return this.serializer == that.serializer
    }

    /**
     * Uses the same serializer as equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return serializer.hashCode()
    }

    override fun getDescriptor(): q8t {
        return nullableDescriptor
    }
}
