/*
 * A vertical linear layout that refuses vertical scrolling, so the list cannot be scrolled.
 */
package com.lorleto.prirelia.common.widget.popup

import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager : LinearLayoutManager(null, VERTICAL, false) {
    override fun canScrollVertically(): Boolean = false
}
