/*
 * Loads three drawables from Glide FutureTargets and arranges them as a tilted, staggered stack
 * inside a NoteAlbumView. The blocking get() calls run one after another on the view's
 * loaderDispatcher, and each result comes back through a Ref holder. Back in the caller's context,
 * the three image views get fixed-height params, rotations and vertical offsets, but only when
 * every drawable is non-null.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget

suspend fun imageGroupLayoutCoroutine(
    view: NoteAlbumView,
    fixedHeight: Int,
    firstLoader: FutureTarget<Drawable>,
    secondLoader: FutureTarget<Drawable>,
    thirdLoader: FutureTarget<Drawable>,
) {
    val firstDrawable = Ref.ObjectRef<Drawable?>()
    val secondDrawable = Ref.ObjectRef<Drawable?>()
    val thirdDrawable = Ref.ObjectRef<Drawable?>()
    withContext(view.loaderDispatcher) {
        // Load each drawable in turn, falling back to the placeholder on failure
        firstDrawable.element = async {
            try {
                firstLoader.get()
            } catch (e: Exception) {
                view.placeholderOf()
            }
        }.await()
        secondDrawable.element = async {
            try {
                secondLoader.get()
            } catch (e: Exception) {
                view.placeholderOf()
            }
        }.await()
        thirdDrawable.element = async {
            try {
                thirdLoader.get()
            } catch (e: Exception) {
                view.placeholderOf()
            }
        }.await()
    }

    val first = firstDrawable.element
    val second = secondDrawable.element
    val third = thirdDrawable.element
    // If any slot is null, the function returns without touching the three views, so their earlier
    // params and drawables stay.
    if (first != null && second != null && third != null) {
        // The first drawable goes into thirdImage and the third into firstImage; the one-letter
        // params fields are assigned as they stand.
        view.thirdImage.apply {
            // The cast requires ConstraintLayout params; assigning them back through layoutParams
            // makes the view request a new layout.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = fixedHeight
                setMargins(10, 10, 10, 10)

                v = ConstraintLayout.LayoutParams.UNSET
                u = ConstraintLayout.LayoutParams.UNSET
                W = false
            }
            // With marginLarge = 20, the views shift by 20, -20 and 30 pixels and tilt -3, 0 and 2
            // degrees, which staggers the stack.
            rotation = -3F
            translationY = view.marginLarge
            setImageDrawable(first)
        }
        view.secondImage.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = fixedHeight
                setMargins(10, 10, 10, 10)

                t = ConstraintLayout.LayoutParams.PARENT_ID
                s = ConstraintLayout.LayoutParams.UNSET
                v = ConstraintLayout.LayoutParams.PARENT_ID
                u = ConstraintLayout.LayoutParams.UNSET
            }
            rotation = 0F
            translationY = -view.marginLarge
            setImageDrawable(second)
        }
        view.firstImage.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = fixedHeight
                setMargins(10, 10, 10, 10)

                t = ConstraintLayout.LayoutParams.UNSET
                s = ConstraintLayout.LayoutParams.UNSET
                v = ConstraintLayout.LayoutParams.PARENT_ID
            }
            rotation = 2F
            translationY = view.marginLarge * 1.5f
            setImageDrawable(third)
        }
    }
}
