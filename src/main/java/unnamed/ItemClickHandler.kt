package unnamed

import android.widget.PopupWindow

/** A tap on a popup entry: closes the popup, then passes the position on. */
class ItemClickHandler(
    private val popup: PopupWindow,
    @Suppress("unused") private val kind: Int,
    private val onItemClick: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        popup.dismiss()
        onItemClick(position)
    }
}
