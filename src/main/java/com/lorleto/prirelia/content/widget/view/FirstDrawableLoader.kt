/*
 * Blocks on the first future and returns its drawable, but returns the view's placeholderDrawable
 * if get throws any Exception, including cancellation or interruption.
 */
package com.lorleto.prirelia.content.widget.view

import android.graphics.drawable.Drawable
import java.util.concurrent.Future

suspend fun firstDrawableLoader(firstElemDrawableFuture: Future<Drawable>, noteAlbumView: NoteAlbumView): Drawable? {
        return try {
            firstElemDrawableFuture.get()
        } catch (exception: Exception) {
            noteAlbumView.placeholderDrawable
        }
    }
