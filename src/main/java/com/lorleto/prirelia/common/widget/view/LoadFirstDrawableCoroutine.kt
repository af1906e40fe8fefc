/*
 * Blocks on the first Glide future and returns its drawable, or the view's placeholder if get
 * throws any Exception.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.FutureTarget

internal suspend fun NoteAlbumView.LoadFirstDrawableCoroutine(
    view: NoteAlbumView,
    requestFuture: FutureTarget<Drawable>
): Drawable = try {
    requestFuture.get()
} catch (e: Exception) {
    NoteAlbumView.placeholderOf(view)
}
