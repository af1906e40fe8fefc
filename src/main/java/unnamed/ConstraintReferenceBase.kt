/*
 * Gives subclasses equality and hashing based only on the content field, which the constructor
 * builds from an empty character array. The two nested anchor types each pair an anchor id, an
 * index and a c5d reference, and compare field by field.
 */
package unnamed

abstract class ConstraintReferenceBase(@Suppress("UNUSED_PARAMETER") unused: Int) {

    val content: t04

    init {
        ArrayList<Any?>()
        content = t04(CharArray(0))
    }

    /**
     * Equal to another HorizontalAnchor only when id, index and reference all match.
     * VerticalAnchor below follows the same rules, and by these equals methods the two types are
     * never equal to each other.
     */
    class HorizontalAnchor(
        val anchorId: Any,
        val index: Int,
        val reference: c5d
    ) {
        override fun equals(others: Any?): Boolean {
            if (this !== others) {
                if (others !is HorizontalAnchor ||
                    anchorId != others.anchorId ||
                    index != others.index ||
                    reference != others.reference
                ) return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31. For example, id hash 1, index 2 and reference
            // hash 3 give (1*31+2)*31+3 = 1026.
            return ((anchorId.hashCode() * 31 + index) * 31 + reference.hashCode())
        }

        override fun toString(): String {
            return "HorizontalAnchor(id=$anchorId, index=$index, reference=$reference)"
        }
    }

    class VerticalAnchor(
        val anchorId: Any,
        val index: Int,
        val reference: c5d
    ) {
        override fun equals(others: Any?): Boolean {
            if (this !== others) {
                if (others !is VerticalAnchor ||
                    anchorId != others.anchorId ||
                    index != others.index ||
                    reference != others.reference
                ) return false
            }
            return true
        }

        override fun hashCode(): Int {
            return ((anchorId.hashCode() * 31 + index) * 31 + reference.hashCode())
        }

        override fun toString(): String {
            return "VerticalAnchor(id=$anchorId, index=$index, reference=$reference)"
        }
    }

    /**
     * Final, so no subclass can change it, and instances of any subclass compare by content alone.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ConstraintReferenceBase) {
            return content == other.content
        }
        return false
    }

    final override fun hashCode(): Int {
        return content.hashCode()
    }
}
