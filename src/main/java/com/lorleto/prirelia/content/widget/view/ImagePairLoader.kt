/*
 * Resolves both futures through firstDrawableLoader and secondDrawableLoader, which fall back to
 * the placeholder on failure, and stores each result in the caller's Ref holder.
 */
package com.lorleto.prirelia.content.widget.view

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.Future

suspend fun CoroutineScope.ImagePairLoader(
        firstDrawableRef: Ref.ObjectRef<Drawable?>,
        secondDrawableRef: Ref.ObjectRef<Drawable?>,
        firstElemDrawableFuture: Future<Drawable>,
        noteAlbumView: NoteAlbumView,
        secondElemDrawableFuture: Future<Drawable>
    ) {
        // Each async is awaited before the next one starts, so the second load begins only after
        // the first has finished.
        firstDrawableRef.element =
            async { firstDrawableLoader(firstElemDrawableFuture, noteAlbumView) }.await()
        secondDrawableRef.element =
            async { secondDrawableLoader(secondElemDrawableFuture, noteAlbumView) }.await()
    }
