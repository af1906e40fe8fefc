/*
 * Loads one drawable and, if it is not null, shows it in firstImageView as the only image:
 * wrap-content width, the given pixel height, 10px margins and its end pinned to the parent.
 */
package com.lorleto.prirelia.content.widget.view

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.Future
import kotlinx.coroutines.withContext

suspend fun CenterImageLayoutLoader(
        noteAlbumView: NoteAlbumView,
        centerElemDrawableFuture: Future<Drawable>,
        contentHeightPx: Int
    ) {
        // Future.get blocks its thread, so the load runs on imageLoadDispatcher instead of the
        // caller's context.
        val centerElemDrawable = withContext(noteAlbumView.imageLoadDispatcher) {
            centerDrawableLoader(centerElemDrawableFuture, noteAlbumView)
        }
        if (centerElemDrawable != null) {
            val firstImageView = noteAlbumView.firstImageView
            val layoutParams = firstImageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = contentHeightPx
            layoutParams.setMargins(10, 10, 10, 10)
            // In ConstraintLayout, -1 is UNSET and clears any end-to-start link, while 0 is
            // PARENT_ID and anchors the end to the parent.
            layoutParams.endToStart = -1
            layoutParams.endToEnd = 0
            layoutParams.constrainedWidth = true
            // Assigning layoutParams back makes the view request a layout with the changed values.
            firstImageView.layoutParams = layoutParams
            firstImageView.rotation = noteAlbumView.randomRotation
            firstImageView.translationY = 0.0f
            firstImageView.setImageDrawable(centerElemDrawable)
        }
    }
