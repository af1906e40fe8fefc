/*
 * Loads two drawables off the caller's dispatcher, then chooses one of four arrangements for the
 * album view's two image views. AudioImagePairLoader fills two Ref holders on imageLoadDispatcher,
 * and this function reads them once withContext returns. When both drawables are present, they sit
 * side by side if their clamped widths fit the view and overlap if they do not. A single drawable
 * gets its own constraints, and with none, nothing is styled. In every branch the first view
 * receives -3f and the second 2f.
 */
package com.lorleto.prirelia.content.widget.view

import albumlayout.OverlapFirstConstraints
import albumlayout.OverlapSecondConstraints
import albumlayout.SideBySideFirstConstraints
import albumlayout.SideBySideSecondConstraints
import albumlayout.SingleFirstConstraints
import android.graphics.drawable.Drawable
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import sharedlambda.IndexedLambda

suspend fun AudioAndImagesLoader(
        noteAlbumView: NoteAlbumView,
        viewWidthCap: Int,
        minElemWidth: Int,
        contentType: Int,
        firstElemDrawableFuture: Future<Drawable>,
        secondElemDrawableFuture: Future<Drawable>
    ) {
        // These holders are written inside the withContext block, which completes before
        // withContext returns, so the reads below see the stored results.
        val firstDrawableRef = Ref.ObjectRef<Drawable?>()
        val secondDrawableRef = Ref.ObjectRef<Drawable?>()
        withContext(
            noteAlbumView.imageLoadDispatcher
        ) {
            AudioImagePairLoader(
                firstDrawableRef,
                secondDrawableRef,
                firstElemDrawableFuture,
                noteAlbumView,
                secondElemDrawableFuture,
            )
        }
        val firstElemDrawable = firstDrawableRef.element
        val secondElemDrawable = secondDrawableRef.element
        if (firstElemDrawable != null && secondElemDrawable != null) {
            // Each width is raised to minElemWidth and then lowered to viewWidthCap, so the cap
            // wins if the two conflict. Example: with a minimum of 100 and a cap of 400, intrinsic
            // widths 50 and 600 become 100 and 400.
            val firstElemDrawableWidth = firstElemDrawable.intrinsicWidth.coerceAtLeast(minElemWidth)
                .coerceAtMost(viewWidthCap)
            val secondElemDrawableWidth = secondElemDrawable.intrinsicWidth.coerceAtLeast(minElemWidth)
                .coerceAtMost(viewWidthCap)
            // The two images don't fit next to each other within the view's width.
            if (firstElemDrawableWidth + secondElemDrawableWidth >= noteAlbumView.width) {
                noteAlbumView.styleImageView(
                    noteAlbumView.firstImageView,
                    firstElemDrawable,
                    contentType,
                    -3f,
                    noteAlbumView.singleAudioOffsetY,
                    OverlapFirstConstraints()
                )
                // When overlapping, the second view takes the negated vertical offset, while the
                // side-by-side branch gives both views the same sign.
                noteAlbumView.styleImageView(
                    noteAlbumView.secondImageView,
                    secondElemDrawable,
                    contentType,
                    2f,
                    -noteAlbumView.singleAudioOffsetY,
                    OverlapSecondConstraints()
                )
                return
            }
            noteAlbumView.styleImageView(
                noteAlbumView.firstImageView,
                firstElemDrawable,
                contentType,
                -3f,
                noteAlbumView.singleAudioOffsetY,
                SideBySideFirstConstraints(noteAlbumView)
            )
            noteAlbumView.styleImageView(
                noteAlbumView.secondImageView,
                secondElemDrawable,
                contentType,
                2f,
                noteAlbumView.singleAudioOffsetY,
                SideBySideSecondConstraints(noteAlbumView)
            )
            return
        }
        if (firstElemDrawable != null) {
            noteAlbumView.styleImageView(
                noteAlbumView.firstImageView,
                firstElemDrawable,
                contentType,
                -3f,
                noteAlbumView.singleAudioOffsetY,
                SingleFirstConstraints()
            )
            return
        }
        // Neither holder received a drawable, so neither view is styled.
        if (secondElemDrawable == null) {
            return
        }
        noteAlbumView.styleImageView(
            noteAlbumView.secondImageView,
            secondElemDrawable,
            contentType,
            2f,
            -noteAlbumView.singleAudioOffsetY,
            IndexedLambda(1)
        )
    }
