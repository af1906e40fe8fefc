/*
 * Lays out items in a line in the given orientation but never allows vertical scrolling.
 */
package com.lorleto.prirelia.content.widget.popup

import androidx.recyclerview.widget.LinearLayoutManager

class CommonPopupWindowLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
