/*
 * A function object that returns a ViewParent's own parent, shared through PARENT_GETTER.
 */
package unnamed

import android.view.ViewParent

class ParentGetterFunction : (ViewParent) -> ViewParent? {
    override operator fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent

    companion object {
        @JvmField
        val PARENT_GETTER = ParentGetterFunction()
    }
}
