package com.lorleto.prirelia.common.ui.note.detail

import android.view.View
import geometry.BoundsFactory

class PopupAtViewCoroutine(
    private val activity: NoteDetailActivity,
    private val view: View,
    private val cardId: String
) {
    suspend fun run() {
        // location is filled as [x, y] in screen coordinates.
        val location = IntArray(2).also { view.getLocationOnScreen(it) }
        // Position and size are each packed as two float bit patterns in one long (high: x/width, low: y/height)
        val offset = (location[0].toFloat().toRawBits().toLong() shl 32) or
                (location[1].toFloat().toRawBits().toLong() and 0xffffffffL)
        // E.g. a 200x80 view packs the bits of 200f high and of 80f low.
        val size = (view.width.toFloat().toRawBits().toLong() shl 32) or
                (view.height.toFloat().toRawBits().toLong() and 0xffffffffL)
        var rect = BoundsFactory.fromOffsetAndSize(offset, size)
        activity.showCardPopup(rect, cardId)
    }
}
