/*
 * Implements a kotlinx.serialization class descriptor whose element names and optional flags are
 * filled in by successive addElement calls, one per element, in index order. Element descriptors
 * come lazily from the origin serializer's child serializers. Name lookup works only after the
 * last element has been added, because that call builds the index map. Equality compares serial
 * names, type parameters, element count, and each element descriptor's name and kind.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.GeneratedSerializer

open class GeneratedDescriptor(
    final override val serialName: String,
    val origin: GeneratedSerializer<*>?,
    val elementCount: Int,
) : SerialDescriptor, CachedNames {

    final override val kind: SerialKind get() = StructureKind.CLASS

    /**
     * Index of the last element added; it starts at -1, so the first addElement writes slot 0.
     */
    var position: Int = -1
    /**
     * The placeholder name stays in every slot that addElement has not reached yet.
     */
    val elementNames: Array<String> = Array(elementCount) { "[UNINITIALIZED]" }
    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementCount)
    val optionalFlags: BooleanArray = BooleanArray(elementCount)
    var elementIndices: Map<String, Int> = emptyMap()
    /**
     * With a null origin the array is empty.
     */
    private val childDescriptors: Lazy<Array<KSerializer<*>>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { origin?.childSerializers() ?: emptyArray() }
    private val typeParameterDescriptors: Lazy<Array<SerialDescriptor>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { emptyArray() }
    /**
     * The hash uses only the serial name and the type parameters, which are always empty here, so
     * descriptors that are equal also hash equally.
     */
    private val hashCodeValue: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        31 * serialName.hashCode() + typeParameterDescriptors.value.contentHashCode()
    }

    final override fun getElementName(index: Int): String = elementNames[index]
    /**
     * An unknown name, or any name looked up before the last element is added, gives -3, the same
     * value as CompositeDecoder.UNKNOWN_NAME.
     */
    final override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index] ?: emptyList()
    final override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors.value[index].descriptor
    final override fun isElementOptional(index: Int): Boolean = optionalFlags[index]
    final override val elementsCount: Int get() = elementCount
    final override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false
    final override val annotations: List<Annotation> get() = emptyList()

    final override val serialNames: Set<String>
        get() = elementIndices.keys

    fun addElement(name: String, isOptional: Boolean) {
        // Must be called at most elementCount times, because position indexes the arrays directly.
        position++
        val idx = position
        elementNames[idx] = name
        optionalFlags[idx] = isOptional
        elementAnnotations[idx] = null
        // The name-to-index map is built once the last element has been added.
        if (idx == elementCount - 1) {
            // For example, with elementCount 2 the second call (idx 1) builds the map; if a name
            // appears twice, the later index wins.
            elementIndices = HashMap<String, Int>().also { map ->
                for (i in elementNames.indices) {
                    map[elementNames[i]] = i
                }
            }
        }
    }

    final override fun toString(): String =
        (0 until elementCount).joinToString(prefix = "$serialName(", separator = ", ", postfix = ")") {
            getElementName(it)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value)) return false
        if (elementCount != other.elementCount) return false
        // Child descriptors are compared only by serial name and kind, not recursively.
        repeat(elementCount) { i ->
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue.value
}
