/*
 * Loads two drawables on the loader dispatcher and puts the placeholder in place of any that come
 * back null. It then resets overlayView's layout params and places the images crosswise: the first
 * drawable goes to secondImage, flat and shifted up by marginLarge, and the second goes to
 * firstImage, tilted 2 degrees and shifted down by 1.5 times marginLarge. With a marginLarge of
 * 20, the offsets are -20 and +30.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget

internal suspend fun NoteAlbumView.AudioImagesLayoutCoroutine(
    view: NoteAlbumView,
    imageHeight: Int,
    firstFuture: FutureTarget<Drawable>,
    secondFuture: FutureTarget<Drawable>
) {
    val firstDrawable = Ref.ObjectRef<Drawable?>()
    val secondDrawable = Ref.ObjectRef<Drawable?>()
    withContext(view.loaderDispatcher) {
        LoadDrawablesCoroutine(firstDrawable, secondDrawable, firstFuture, view, secondFuture)
    }
    // Images that could not be loaded fall back to the placeholder
    if (firstDrawable.element == null) firstDrawable.element =
        NoteAlbumView.placeholderOf(view)
    if (secondDrawable.element == null) secondDrawable.element =
        NoteAlbumView.placeholderOf(view)
    // Throws if overlayView is null, and this happens before any image is assigned.
    val overlayView = view.overlayView!!
    (overlayView.layoutParams as ConstraintLayout.LayoutParams).let {
        it.v = -1
        it.u = -1
        it.W = false
        overlayView.layoutParams = it
    }
    val drawable = firstDrawable.element!!
    val margin = view.marginLarge
    (view.secondImage.layoutParams as ConstraintLayout.LayoutParams).let {
        it.width = -2
        it.height = imageHeight
        it.setMargins(10, 10, 10, 10)
        it.t = 0
        it.s = -1
        it.v = 0
        it.u = -1
        view.secondImage.layoutParams = it
    }
    view.secondImage.rotation = 0.0f
    view.secondImage.translationY = -margin
    view.secondImage.setImageDrawable(drawable)
    val drawable2 = secondDrawable.element!!
    // marginLarge is used as a float here, so the offset needs no conversion.
    val f = (margin * 1.5f)
    (view.firstImage.layoutParams as ConstraintLayout.LayoutParams).let {
        it.width = -2
        it.height = imageHeight
        it.setMargins(10, 10, 10, 10)
        it.t = -1
        it.s = -1
        it.v = 0
        view.firstImage.layoutParams = it
    }
    view.firstImage.rotation = 2.0f
    view.firstImage.translationY = f
    view.firstImage.setImageDrawable(drawable2)
}
