package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import u6.f_2

internal suspend fun NoteAlbumView.LoadFirstDrawableCoroutine(
    view: NoteAlbumView,
    requestFuture: f_2<Drawable>
): Drawable = try {
    // Any Exception thrown by get() is replaced with the view's placeholder.
    requestFuture.get()
} catch (e: Exception) {
    NoteAlbumView.placeholderOf(view)
}
