/*
 * Loads two drawables on the view's loader dispatcher through LoadDrawablesCoroutine, then lays
 * them out on thirdImage and secondImage according to which of them is present. When both are
 * present, their clamped widths decide the path: if together they reach the view's width, both
 * images are set up inline with wrap-content layout params, and otherwise each is passed to
 * applyImageLayout. The two images get opposite tilts and vertical offsets. Layout runs only after
 * the load step returns, because it reads the Ref holders that the loaders fill.
 */
package com.lorleto.prirelia.common.widget.view

import actions.IndexViewAction
import actions.ViewIndexAction
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.FutureTarget

/**
 * maxWidth and minWidth bound each image's intrinsic width only for the width check; the images
 * themselves get wrap-content width and a height of limitHeight.
 */
internal suspend fun NoteAlbumView.AudioImagesBranchCoroutine(
    view: NoteAlbumView, 
    maxWidth: Int, 
    minWidth: Int, 
    limitHeight: Int, 
    requestFuture: FutureTarget<Drawable>, 
    loadFuture: FutureTarget<Drawable>
) {
    // The async loaders write into these mutable holders, and the layout code reads them once
    // withContext has returned.
    val leftDrawable = Ref.ObjectRef<Drawable?>()
    val rightDrawable = Ref.ObjectRef<Drawable?>()
    // Suspends the caller until both loads finish on the loader dispatcher, so the blocking future
    // gets stay off the calling context.
    withContext(view.loaderDispatcher) {
        LoadDrawablesCoroutine(
            leftDrawable, 
            rightDrawable, 
            requestFuture, 
            view, 
            loadFuture
        )
    }
    val bothDrawable = leftDrawable.element
    if (bothDrawable != null) {
        if (rightDrawable.element != null) {
            // Each image width is clamped between minWidth and maxWidth
            val limitWidth = min(maxWidth, max(minWidth, bothDrawable.getIntrinsicWidth()))
            // offsetHeight holds the clamped width of the right drawable; with minWidth 100 and
            // maxWidth 400, an intrinsic width of 600 gives 400 and one of 50 gives 100.
            val offsetHeight = min(maxWidth, max(minWidth, rightDrawable.element!!.getIntrinsicWidth()))
            // Both images together are at least as wide as the view
            if (offsetHeight + limitWidth >= view.getWidth()) {
                (view.thirdImage.layoutParams as ConstraintLayout.LayoutParams).let {
                    // -2 is WRAP_CONTENT, so the width follows the drawable while the height is
                    // fixed at limitHeight.
                    it.width = -2
                    it.height = limitHeight
                    it.setMargins(10, 10, 10, 10)
                    it.v = -1
                    it.u = -1
                    it.W = false
                    view.thirdImage.layoutParams = it
                }
                val marginSmall = view.marginSmall
                // Tilted 3 degrees counter-clockwise and shifted down by marginSmall, opposite to
                // secondImage below.
                view.thirdImage.rotation = -3.0f
                view.thirdImage.translationY = marginSmall.toFloat()
                view.thirdImage.setImageDrawable(bothDrawable)
                // The negative margin lifts secondImage up by the same amount that thirdImage is
                // pushed down.
                val offsetHeight2 = -marginSmall
                (view.secondImage.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = -2
                    it.height = limitHeight
                    it.setMargins(10, 10, 10, 10)
                    it.t = -1
                    it.s = -1
                    view.secondImage.layoutParams = it
                }
                view.secondImage.rotation = 2.0f
                view.secondImage.translationY = offsetHeight2.toFloat()
                view.secondImage.setImageDrawable(rightDrawable.element!!)
            } else {
                // Narrower pair: layout is delegated to applyImageLayout with the same rotation
                // and margin values that the inline path uses.
                view.applyImageLayout(
                    view.thirdImage,
                    bothDrawable,
                    limitHeight,
                    -3.0f,
                    view.marginSmall,
                    ViewIndexAction(view, 4),
                )
                view.applyImageLayout(
                    view.secondImage,
                    rightDrawable.element!!,
                    limitHeight,
                    2.0f,
                    view.marginSmall,
                    IndexViewAction(4, view),
                )
            }
        } else {
            // Only the left drawable is present, so only thirdImage gets params; its v field is 0
            // here rather than -1 as in the paired layout.
            val margin = view.marginSmall
            (view.thirdImage.layoutParams as ConstraintLayout.LayoutParams).let {
                it.width = -2
                it.height = limitHeight
                it.setMargins(10, 10, 10, 10)
                it.v = 0
                it.u = -1
                it.W = false
                view.thirdImage.layoutParams = it
            }
            view.thirdImage.rotation = -3.0f
            view.thirdImage.translationY = margin.toFloat()
            view.thirdImage.setImageDrawable(bothDrawable)
        }
    } else if (rightDrawable.element != null) {
        // Only the right drawable is present, so only secondImage is set up, with t set to 0.
        val offsetHeight3 = -view.marginSmall
        (view.secondImage.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = -2
            it.height = limitHeight
            it.setMargins(10, 10, 10, 10)
            it.t = 0
            it.s = -1
            view.secondImage.layoutParams = it
        }
        view.secondImage.rotation = 2.0f
        view.secondImage.translationY = offsetHeight3.toFloat()
        view.secondImage.setImageDrawable(rightDrawable.element)
    }
}
