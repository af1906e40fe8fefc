/*
 * Loads two drawables from Glide FutureTargets and places whichever arrived in a NoteAlbumView's
 * thirdImage and secondImage views. The blocking get() calls run one after another on the view's
 * loaderDispatcher with a placeholder fallback, and layout happens back in the caller's context.
 * With both drawables, their clamped widths decide between overlapping the two views and laying
 * them out through applyImageLayout. With one drawable, only its view is set.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget

suspend fun singleImageLayoutCoroutine(
    view: NoteAlbumView,
    imageMaxWidth: Int,
    imageMinWidth: Int,
    fixedHeight: Int,
    firstLoader: FutureTarget<Drawable>,
    secondLoader: FutureTarget<Drawable>,
) {
    val firstDrawable = Ref.ObjectRef<Drawable?>()
    val secondDrawable = Ref.ObjectRef<Drawable?>()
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
    }

    val first = firstDrawable.element
    val second = secondDrawable.element
    when {
        first != null && second != null -> {
            // This clamps each width to imageMinWidth..imageMaxWidth. With min 100 and max 400, an
            // intrinsic width of 50 gives 100, 600 gives 400, and -1 (a drawable with no intrinsic
            // size) gives 100.
            val firstWidth = minOf(imageMaxWidth, max(imageMinWidth, first.intrinsicWidth))
            val secondWidth = minOf(imageMaxWidth, max(imageMinWidth, second.intrinsicWidth))

            // Images would overflow if laid-out were side by side, so overlap them
            if (firstWidth + secondWidth >= view.width) {
                // Example: widths of 300 and 300 in a 500-pixel view sum to 600, which is at least
                // 500, so this branch runs. Before the view is measured, its width is 0, so any
                // non-negative sum also lands here.
                view.thirdImage.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = fixedHeight
                        setMargins(10, 10, 10, 10)

                        v = ConstraintLayout.LayoutParams.UNSET
                        u = ConstraintLayout.LayoutParams.UNSET

                        W = false
                    }
                    // The overlapping pair gets opposite tilts (-3 and 2 degrees) and opposite
                    // vertical offsets of marginSmall, with the first drawable in thirdImage.
                    rotation = -3F
                    translationY = view.marginSmall
                    setImageDrawable(first)
                }
                view.secondImage.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = fixedHeight
                        setMargins(10, 10, 10, 10)

                        t = ConstraintLayout.LayoutParams.UNSET
                        s = ConstraintLayout.LayoutParams.UNSET
                    }
                    rotation = 2F
                    translationY = -view.marginSmall
                    setImageDrawable(second)
                }
            } else {
                // applyImageLayout receives the target view, drawable, height, rotation and
                // offset, plus a lambda that builds fresh ConstraintLayout.LayoutParams from its
                // argument. Only the first image's lambda sets a packed horizontal chain style,
                // under which chained views sit together instead of being spread across the width.
                view.apply {
                    applyImageLayout(
                        thirdImage, first, fixedHeight, -3F, marginSmall
                    ) {
                        ConstraintLayout.LayoutParams(it).apply {
                            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                        }
                    }
                    applyImageLayout(
                        secondImage, second, fixedHeight, 2F, marginSmall
                    ) {
                        ConstraintLayout.LayoutParams(it)
                    }
                }
            }

        }
        // When only the first drawable exists, it goes to thirdImage alone with its one-letter
        // fields set as shown, and secondImage keeps whatever it held before.
        first != null -> view.thirdImage.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = fixedHeight
                setMargins(10, 10, 10, 10)

                v = ConstraintLayout.LayoutParams.PARENT_ID
                u = ConstraintLayout.LayoutParams.UNSET
                W = false
            }
            rotation = -3F
            translationY = view.marginSmall
            setImageDrawable(first)
        }
        // When only the second drawable exists, it goes to secondImage. When both are null, no
        // branch of the when matches and neither view changes.
        second != null -> view.secondImage.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = fixedHeight
                setMargins(10, 10, 10, 10)

                t = ConstraintLayout.LayoutParams.PARENT_ID
                s = ConstraintLayout.LayoutParams.UNSET
            }
            rotation = 2F
            translationY = -view.marginSmall
            setImageDrawable(second)
        }
    }
}
