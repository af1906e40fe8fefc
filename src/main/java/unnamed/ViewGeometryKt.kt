package unnamed

import android.view.View
import android.view.ViewParent

// Passes the value through unchanged.
val identityMapper: (MappedValue) -> MappedValue = { it }

/**
 * Compares parents by identity up the chain; a view is not its own ancestor.
 */
fun View.isAncestorOf(view: View): Boolean {
    if (view != this) {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            if (parent === this) return true
            parent = parent.parent
        }
    }
    return false
}

// Row [row] of the 4x4 matrix [left] times column [column] of the 4x4 matrix [right].
fun dotRowColumn(row: Int, column: Int, left: FloatArray, right: FloatArray): Float =
    left[row * 4] * right[column] +
            left[row * 4 + 1] * right[column + 4] +
            left[row * 4 + 2] * right[column + 8] +
            left[row * 4 + 3] * right[column + 12]
