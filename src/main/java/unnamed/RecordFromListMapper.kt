/*
 * Rebuilds a DropShadow from a saved three-element list holding color, offset restored by
 * offsetSaver, and blur radius.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

internal class RecordFromListMapper :
    Function1<Any, DropShadow> {
    override fun invoke(value: Any): DropShadow {
        val row = value as List<*>
        // A saved color of false stands for an unset color
        val first = row[0]
        // A null color entry fails at the !! below; any value other than false must be an Int.
        val color = (if (first != null) {
            if (first == false) Color3.Unset else colorOf(first as Int)
        } else {
            null
        })!!
        val second = row[1]
        val offset = (if (second != null) offsetSaver.restore.invoke(second) as Offset else null)!!
        val blurRadius = (row[2] as Float?)!!
        return DropShadow(color, offset, blurRadius)
    }
}
