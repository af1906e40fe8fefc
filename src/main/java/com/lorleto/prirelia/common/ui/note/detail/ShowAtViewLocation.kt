/*
 * Passes the text to showChat together with the view's position on screen and its width and
 * height.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.view.View

internal class ShowAtViewLocation(
    private val activity: NoteDetailActivity,
    private val view: View,
    private val text: String,
) {

    suspend operator fun invoke() {
        with(activity) {
            // Bounds of the view on screen
            val location = IntArray(2)
            // getLocationOnScreen fills index 0 with the x coordinate and index 1 with the y
            // coordinate.
            view.getLocationOnScreen(location)
            showChat(
                l0.b(F3.g(location[0], location[1]), W7.a(view.width, view.height)),
                text,
            )
        }
    }
}
