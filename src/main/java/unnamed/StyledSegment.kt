/*
 * Holds a named transform for vector path data: translation, rotation, and scale around a pivot.
 * It also carries its own path nodes and a list of child v5y nodes. Equality and hashing use all
 * ten fields, so two segments built from the same values are equal. Iterating a segment walks only
 * its children, never its paths.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

class StyledSegment(
    val name: String,
    val translationX: Float,
    val translationY: Float,
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
    val pivotX: Float,
    val pivotY: Float,
    val paths: List<PathNode>,
    val children: List<v5y>
) : v5y(), Iterable<v5y> {

    /**
     * Builds an identity transform: zero translation, rotation and pivot, and scale 1 on both axes
     * so sizes are unchanged. It has an empty name and no paths or children.
     */
    constructor() : this(
        name = "",
        translationX = 0f,
        translationY = 0f,
        rotation = 0f,
        scaleX = 1.0f,
        scaleY = 1.0f,
        pivotX = 0f,
        pivotY = 0f,
        paths = emptyList(),
        children = emptyList()
    )

    /**
     * Scalar fields are checked first and the two lists last. A mismatch in a name or number
     * returns before the lists are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyledSegment) return false
        if (name != other.name) return false
        if (translationX != other.translationX) return false
        if (translationY != other.translationY) return false
        if (rotation != other.rotation) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (pivotX != other.pivotX) return false
        if (pivotY != other.pivotY) return false
        if (paths != other.paths) return false
        return children == other.children
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, with the multiply-by-31 chain. For
        // example, two fields with hashes a and b give 31*a + b.
        var result = name.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + pivotX.hashCode()
        result = 31 * result + pivotY.hashCode()
        result = 31 * result + paths.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    // Read-only iteration over the children
    override fun iterator(): Iterator<v5y> = object : Iterator<v5y> {
        // Taken once when each iterator is created, so every iterator() call starts again from the
        // first child.
        val childIterator = children.iterator()

        override fun hasNext(): Boolean = childIterator.hasNext()

        override fun next(): v5y = childIterator.next()
    }
}
