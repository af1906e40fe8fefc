/*
 * Keeps a Bounds in Compose mutable state and answers each padding query with the matching stored
 * side, ignoring density and layout direction. Every query reads through getBounds, so a snapshot
 * reader of the padding sees later setBounds calls.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

class MutableBoundsHolder(bounds:Bounds,private val label:String):DelegateValue {
    private val boundsState:MutableState<Bounds> = mutableStateOf(bounds)
    override fun calculateLeftPadding(density:Density,layoutDirection:LayoutDirection):Int=getBounds().left
    override fun calculateTopPadding(density:Density):Int=getBounds().top
    override fun calculateBottomPadding(density:Density):Int=getBounds().bottom
    override fun calculateRightPadding(density:Density,layoutDirection:LayoutDirection):Int=getBounds().right
    fun getBounds():Bounds=boundsState.value
    fun setBounds(bounds:Bounds):Unit {
        boundsState.value=bounds
    }
    override fun equals(other:Any?):Boolean {
        if (this===other) {
            return true
        }
        if (other !is MutableBoundsHolder) {
            return false
        }
        // Equality compares the label and the current bounds.
        return label==other.label && getBounds()==other.getBounds()
    }
    /**
     * The hash uses only the label, so it stays the same when setBounds changes the bounds.
     * Holders that are equal share a label and therefore a hash.
     */
    override fun hashCode():Int=label.hashCode()
    override fun toString():String=run { val bounds = getBounds(); "${label}(left=${bounds.left}, top=${bounds.top}, right=${bounds.right}, " + "bottom=${bounds.bottom})" }
}
