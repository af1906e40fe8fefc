/*
 * Presents a serial descriptor in its nullable form. Every structural property is forwarded to the
 * wrapped descriptor, while serialName gains a trailing question mark and isNullable is always
 * true. Two wrappers are equal when their wrapped descriptors are equal.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
class NullableDescriptor(val delegate: SerialDescriptor) : SerialDescriptor, fz9 {

    /**
     * Computed once at construction and returned by a() on every call.
     */
    private val elementNames: Set<String> = djp.a(delegate)

    override fun a(): Set<String> = elementNames

    /**
     * For example, a delegate named Foo yields Foo?, and toString likewise appends ? to the
     * delegate's string.
     */
    override val serialName: String = delegate.serialName + "?"

    override val kind: SerialKind get() = delegate.kind
    override val elementsCount: Int get() = delegate.elementsCount
    override val annotations: List<Annotation> get() = delegate.annotations
    override val isInline: Boolean get() = delegate.isInline
    override fun getElementName(index: Int): String = delegate.getElementName(index)
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    override val isNullable: Boolean get() = true
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int = delegate.hashCode() * 31
    override fun toString(): String = "$delegate?"
}
