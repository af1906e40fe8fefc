package com.lorleto.prirelia.common.ui.note.add.text

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Reads the keyboard from the window insets (written from AddTextNoteActivity's call): its
 * visibility and height (less the navigation bar) go to the screen; the tag panel keeps the height
 * of a tag row plus a gap above the keyboard.
 */
class KeyboardInsetsListener(
    private val activity: AddTextNoteActivity,
    private val tagRowHeight: Int,
    private val gap: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        activity.keyboardVisible = visible
        activity.keyboardHeight = if (visible) bottom.coerceAtLeast(0) else 0
        activity.binding.tagsExpandRecycler.minimumHeight = tagRowHeight + gap
        activity.viewModel.keyboardVisible.value = visible
        return insets
    }
}
