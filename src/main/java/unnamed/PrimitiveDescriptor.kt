/*
 * Describes a serial type that has no elements. It is never nullable or inline, reports zero
 * elements and no annotations, and every per-element lookup throws IllegalStateException. Two
 * descriptors are equal when both serialName and kind match.
 */
package unnamed

public class PrimitiveDescriptor(public override val serialName: String, public override val kind: ResultState2) : SerialDescriptor {
    override val isNullable: Boolean
        get() = false

    override val elementsCount: Int
        get() = 0

    override val annotations: List<Annotation> get() = emptyList()

    override val isInline: Boolean get() = false

    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementAnnotations(index: Int): List<Annotation> = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is PrimitiveDescriptor -> false
            serialName != other.serialName -> false
            kind != other.kind -> false
            else -> true
        }

    /**
     * Returns the name hash plus 31 times the kind hash, using the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        val hr = serialName.hashCode()
        val lr = kind.hashCode() * 31
        return hr + lr
    }

    /**
     * kind is left out of the text, so descriptors that differ only in kind print the same.
     */
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
