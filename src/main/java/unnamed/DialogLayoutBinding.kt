/*
 * Inflates dialog_layout against the given container without attaching it, and keeps its root
 * frame and the Compose view that holds the dialog's content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.lorleto.prirelia.R

/**
 * The views of layout dialog_layout: a frame holding the dialog's Compose content.
 */
class DialogLayoutBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val composeView: ComposeView,
) {
    /**
     * root returns rootView itself, the same frame object.
     */
    val root: FrameLayout
        get() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): DialogLayoutBinding {
            val root = inflater.inflate(R.layout.dialog_layout, container, false) as FrameLayout
            // The !! fails at inflation when the layout has no compose_view.
            return DialogLayoutBinding(root, root.findViewById<ComposeView>(R.id.compose_view)!!)
        }
    }
}
