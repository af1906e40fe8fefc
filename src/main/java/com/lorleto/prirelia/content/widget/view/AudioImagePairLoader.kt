/*
 * Resolves both futures through audioFallbackDrawableLoader and audioBackupDrawableLoader and
 * stores each result in the caller's Ref holder.
 */
package com.lorleto.prirelia.content.widget.view

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.Future

suspend fun CoroutineScope.AudioImagePairLoader(
        firstDrawableRef: Ref.ObjectRef<Drawable?>,
        secondDrawableRef: Ref.ObjectRef<Drawable?>,
        firstElemDrawableFuture: Future<Drawable>,
        noteAlbumView: NoteAlbumView,
        secondElemDrawableFuture: Future<Drawable>
    ) {
        // Each async is awaited before the next one starts, so the two loads run one after the
        // other, first then second.
        firstDrawableRef.element =
            async { audioFallbackDrawableLoader(firstElemDrawableFuture, noteAlbumView) }.await()
        secondDrawableRef.element =
            async { audioBackupDrawableLoader(secondElemDrawableFuture, noteAlbumView) }.await()
    }
