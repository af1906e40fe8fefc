/*
 * Inflates dialog_edit_item with no parent, so the root is left unattached, and pairs its root
 * frame with the value edit text; the !! makes a layout without that view fail at once.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import com.lorleto.prirelia.R

/** The views of layout dialog_edit_item: a frame holding the edited value. */
class DialogEditItemBinding(@JvmField val root: FrameLayout, @JvmField val value: AppCompatEditText) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogEditItemBinding {
            val root = inflater.inflate(R.layout.dialog_edit_item, null, false) as FrameLayout
            return DialogEditItemBinding(root, root.findViewById(R.id.value)!!)
        }
    }
}
