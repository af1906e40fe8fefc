/*
 * Coroutine helpers for image layouts beside the audio view. Each helper waits for a
 * Future<Drawable> through a loader that returns the result of get or, on any exception,
 * placeholderDrawableOf(this); the wait runs on imageDispatcher. After the wait, the helpers
 * reassign the audio view's layout params and pass the drawable to styleImageView with an offset
 * and a transform. ImageLayoutCoroutine chooses between a stacked and an inline placement from the
 * image's clamped width.
 */
package com.lorleto.prirelia.content.widget.view

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import imagetransform.FirstPairImageTransform
import imagetransform.InlineImageTransform
import imagetransform.SecondPairImageTransform
import imagetransform.StackedImageTransform
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.concurrent.Future
import kotlin.math.max
import kotlin.math.min

class NoteAlbumView  {


    /**
     * The displayed width is the intrinsic width clamped to the range minWidth to maxWidth: with
     * 100 and 300, an intrinsic 50 gives 100, 500 gives 300 and 200 stays 200.
     */
    private suspend fun ImageLayoutCoroutine(maxWidth: Int, minWidth: Int, imageHeight: Int, imageFuture: Future<Drawable>) {
        val drawable = withContext(imageDispatcher) {
            CenterDrawableLoader(imageFuture)
        }
        if (drawable != null) {
            val boundedWidth = max(minWidth, drawable.intrinsicWidth)
            val imageWidth = min(maxWidth, boundedWidth)
            // The image does not fit beside the audio view, so the audio view is detached from it
            if (audioView!!.measuredWidth + imageWidth >= width) {
                val params = audioView!!.layoutParams as ConstraintLayout.LayoutParams
                params.v = ConstraintLayout.LayoutParams.UNSET
                params.u = ConstraintLayout.LayoutParams.UNSET
                params.W = false
                audioView!!.layoutParams = params
                // The stacked placement moves the image up by singleImageOffset.
                styleImageView(
                    clRecyclerItemNoteBinding = this,
                    imageView = centerImageView,
                    drawable = drawable,
                    maxHeightPx = imageHeight,
                    topMarginMultiplier = 2.0f,
                    translationYPx = -singleImageOffset,
                    scaleTransform = StackedImageTransform()
                )
            } else {
                val params = audioView!!.layoutParams as ConstraintLayout.LayoutParams
                params.v = ConstraintLayout.LayoutParams.UNSET
                params.u = centerImageView.id
                params.J = 2
                params.W = false
                // Only the right margin is cleared; the other three margins keep their current
                // values.
                params.setMargins(params.leftMargin, params.topMargin, 0, params.bottomMargin)
                audioView!!.layoutParams = params
                // The inline placement moves the image down by singleImageOffset and passes this
                // view to InlineImageTransform.
                styleImageView(
                    clRecyclerItemNoteBinding = this,
                    imageView = centerImageView,
                    drawable = drawable,
                    maxHeightPx = imageHeight,
                    topMarginMultiplier = 2.0f,
                    translationYPx = singleImageOffset,
                    scaleTransform = InlineImageTransform(this)
                )
            }
        } else {
            // With no drawable no image view is styled; only the audio view's params are
            // reassigned.
            val params = audioView!!.layoutParams as ConstraintLayout.LayoutParams
            params.u = ConstraintLayout.LayoutParams.UNSET
            params.v = ConstraintLayout.LayoutParams.PARENT_ID
            params.W = true
            audioView!!.layoutParams = params
        }
    }
    // Loads the drawable, falling back to the placeholder when loading fails
    private suspend fun CenterDrawableLoader(future: Future<Drawable>): Drawable? {
        return  try {
            future.get()
        } catch (e: Exception) {
            placeholderDrawableOf(this)
        }
    }
    /**
     * Styles leftImageView only when a drawable arrives, with the given height, 10 px margins,
     * leftImageRotation and no vertical offset.
     */
    private suspend fun ImageViewCoroutine(leftImageFuture: Future<Drawable>, imageHeight: Int) {
        val drawable = withContext(imageDispatcher) {
            LeftDrawableLoader(leftImageFuture)
        }
        if (drawable != null) {
            val params = leftImageView.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = imageHeight
            params.setMargins(10, 10, 10, 10)
            params.u = ConstraintLayout.LayoutParams.UNSET
            params.v = ConstraintLayout.LayoutParams.PARENT_ID
            params.W = true
            leftImageView.layoutParams = params
            leftImageView.rotation = leftImageRotation
            leftImageView.translationY = 0f
            leftImageView.setImageDrawable(drawable)
        }
    }
    private suspend fun LeftDrawableLoader(future : Future<Drawable>): Drawable? {
        return  try {
            future.get()
        } catch (e: Exception) {
            placeholderDrawableOf(this)
        }
    }

    /**
     * Both drawables are collected before either view is touched; the single-element arrays carry
     * the results out of the withContext block.
     */
    private  suspend  fun SetupImagesCoroutine(imageHeight: Int, firstImageFuture: Future<Drawable>, secondImageFuture: Future<Drawable>) {
        val firstDrawable = arrayOfNulls<Drawable>(1)
        val secondDrawable = arrayOfNulls<Drawable>(1)
        // The two images are loaded one after the other
        withContext(imageDispatcher) {
            // Each async is awaited before the next starts, so the two get calls do not overlap.
            val firstDeferred = async {
                FirstDrawableLoader(firstImageFuture)
            }
            firstDrawable[0] = firstDeferred.await()
            val secondDeferred = async {
                SecondDrawableLoader(secondImageFuture)
            }
            secondDrawable[0] = secondDeferred.await()
        }
        // A null result is also replaced by a placeholder, so the assertions in the styling calls
        // below hold.
        if (firstDrawable[0] == null) firstDrawable[0] = placeholderDrawableOf(this)
        if (secondDrawable[0] == null)  secondDrawable[0] = placeholderDrawableOf(this)

        val params = audioView!!.layoutParams as ConstraintLayout.LayoutParams
        params.v = ConstraintLayout.LayoutParams.UNSET
        params.u = ConstraintLayout.LayoutParams.UNSET
        params.W = false
        audioView!!.layoutParams = params
        // The first image is shifted up by pairImageOffset and the second down by 1.5 times it; an
        // offset of 20 gives -20 and 30.
        styleImageView(
            clRecyclerItemNoteBinding = this,
            imageView = centerImageView,
            drawable = firstDrawable[0]!!,
            maxHeightPx = imageHeight,
            topMarginMultiplier = 0.0f,
            translationYPx = -pairImageOffset,
            scaleTransform = FirstPairImageTransform()
        )
        styleImageView(
            clRecyclerItemNoteBinding = this,
            imageView = rightImageView,
            drawable = secondDrawable[0]!!,
            maxHeightPx = imageHeight,
            topMarginMultiplier = 2.0f,
            translationYPx = pairImageOffset * 1.5f,
            scaleTransform = SecondPairImageTransform()
        )

    }
    private suspend  fun FirstDrawableLoader(future: Future<Drawable>) : Drawable? {
        return  try {
            future.get()
        } catch (e: Exception){
            placeholderDrawableOf(this)
        }

    }
    private suspend  fun SecondDrawableLoader(future: Future<Drawable>) : Drawable? {
        return  try {
            future.get()
        } catch (e: Exception){
            placeholderDrawableOf(this)
        }
    }
    /**
     * Same get-or-placeholder pattern as the other loaders.
     */
    private suspend fun FallbackDrawableLoader(future: Future<Drawable>) : Drawable? {
        return  try {
            future.get()
        } catch (e: Exception){
            placeholderDrawableOf(this)
        }
    }

    private suspend  fun  BackupDrawableLoader(future: Future<Drawable>) : Drawable? {
        return  try  {
            future.get()
        } catch (e: Exception ) {
            placeholderDrawableOf(this)
        }

    }


}
