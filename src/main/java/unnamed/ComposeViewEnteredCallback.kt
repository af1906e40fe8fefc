/*
 * Reports to the owner's autofill manager that its view, under viewId, was entered within the
 * bounds passed in.
 */
package unnamed

import android.graphics.Rect

class ComposeViewEnteredCallback(private val owner: ComposeAutofillHelper, private val viewId: Int) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
        owner.autofillManager.manager.notifyViewEntered(owner.view, viewId, Rect(p1, p2, p3, p4))
    }
}
