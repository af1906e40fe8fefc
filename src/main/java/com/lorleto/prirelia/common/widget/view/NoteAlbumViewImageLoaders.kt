/*
 * Suspending extensions on NoteAlbumView that wait for Glide futures on loaderDispatcher, use
 * placeholderOf() when a load throws, and then update the album's child views. imageLayoutLoader
 * decides whether secondImage fits beside the overlay measured earlier and lays out both views to
 * match. backImageUpdater and centerImageUpdater place a drawable on thirdImage, tilted or flat,
 * and drawablePairLoader fills two ObjectRef holders for its caller.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.max
import kotlin.math.min
import com.bumptech.glide.request.FutureTarget

/**
 * Clamps the drawable's intrinsic width to the range minImageWidth to maxImageWidth and compares
 * it, plus the overlay's measuredWidth, with this view's width. For max 400 and min 200, intrinsic
 * widths 150, 300 and 500 give 200, 300 and 400; a drawable reporting -1 clamps to the minimum.
 */
private suspend fun NoteAlbumView.imageLayoutLoader(
    maxImageWidth: Int,
    minImageWidth: Int,
    imageHeight: Int,
    deferredBitmap: FutureTarget<Drawable>,
) {
    val drawable = withContext(loaderDispatcher) {
        try {
            deferredBitmap.get()
        } catch (e: Exception) {
            placeholderOf()
        }
    } ?: run {
        // Reached only when the load path yields null; the overlay's params are updated and
        // secondImage is left unchanged.
        overlayView!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
            u = -1
            v = 0
            W = true
        }
        return
    }

    val displayWidth = min(maxImageWidth, max(minImageWidth, drawable.intrinsicWidth))
    // The image does not fit beside the overlay, so it is laid out on its own.
    if (overlayView!!.measuredWidth + displayWidth >= width) {
        overlayView!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
            v = -1
            u = -1
            W = false
        }

        // secondImage is laid out on its own at imageHeight, tilted 2 degrees and lifted by
        // marginSmall.
        secondImage.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = WRAP_CONTENT
                height = imageHeight
                setMargins(10, 10, 10, 10)
                t = -1
                s = -1
            }
            rotation = 2f
            translationY = -marginSmall.toFloat()
            setImageDrawable(drawable)
        }
    } else {
        // When it fits, the overlay's params are set to reference secondImage's id and its end
        // margin is zeroed, while the other three margins are kept.
        overlayView!!.updateLayoutParams<ConstraintLayout.LayoutParams> {
            v = -1
            u = secondImage.id
            J = 2
            W = false
            setMargins(leftMargin, topMargin, 0, bottomMargin)
        }

        // Sizing of secondImage is handed to resizeNonSquareImageWithMaxWidth with imageHeight, 2f
        // and marginSmall, plus a callback that calls requestLayout.
        resizeNonSquareImageWithMaxWidth(secondImage, drawable, imageHeight, 2f, marginSmall) { requestLayout() }
    }
}

/**
 * Puts the loaded drawable on thirdImage at imageHeight, tilted by randomAngle; a null result
 * leaves thirdImage as it was.
 */
private suspend fun NoteAlbumView.backImageUpdater(
    deferredDrawable: FutureTarget<Drawable>,
    imageHeight: Int,
) {
    val drawable = withContext(loaderDispatcher) {
        try {
            deferredDrawable.get()
        } catch (e: Exception) {
            placeholderOf()
        }
    } ?: return

    thirdImage.apply {
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = WRAP_CONTENT
            height = imageHeight
            setMargins(10, 10, 10, 10)
            u = -1
            v = 0
            W = true
        }
        rotation = randomAngle
        translationY = 0f
        setImageDrawable(drawable)
    }
}

/**
 * Works like backImageUpdater, except that thirdImage is left untilted.
 */
private suspend fun NoteAlbumView.centerImageUpdater(
    deferredDrawable: FutureTarget<Drawable>,
    imageHeight: Int,
) {
    val drawable = withContext(loaderDispatcher) {
        try {
            deferredDrawable.get()
        } catch (e: Exception) {
            placeholderOf()
        }
    } ?: return

    thirdImage.apply {
        updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = WRAP_CONTENT
            height = imageHeight
            setMargins(10, 10, 10, 10)
            u = -1
            v = 0
            W = true
        }
        rotation = 0f
        translationY = 0f
        setImageDrawable(drawable)
    }
}

/**
 * Each async is awaited before the next one starts, so the two get() calls run one after the other
 * on loaderDispatcher. A failure in either puts placeholderOf() in its holder instead of ending
 * the scope.
 */
private suspend fun NoteAlbumView.drawablePairLoader(
    firstDrawable: ObjectRef<Drawable?>,
    secondDrawable: ObjectRef<Drawable?>,
    firstFuture: FutureTarget<Drawable>,
    secondFuture: FutureTarget<Drawable>,
) = coroutineScope {
    firstDrawable.element = async(loaderDispatcher) {
        try {
            firstFuture.get()
        } catch (e: Exception) {
            placeholderOf()
        }
    }.await()
    secondDrawable.element = async(loaderDispatcher) {
        try {
            secondFuture.get()
        } catch (e: Exception) {
            placeholderOf()
        }
    }.await()
}
