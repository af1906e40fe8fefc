/*
 * Runs the two loads one after the other: each async is awaited at once, so the second load starts
 * only after the first has finished. The results are written into the caller's Ref holders, which
 * the caller reads once this returns.
 */
package com.lorleto.prirelia.common.widget.view

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.bumptech.glide.request.FutureTarget

internal suspend fun CoroutineScope.LoadDrawablesCoroutine(
    leftDrawable: Ref.ObjectRef<Drawable?>,
    rightDrawable: Ref.ObjectRef<Drawable?>,
    requestFutureRef: FutureTarget<Drawable>,
    view: NoteAlbumView,
    loadFutureRef: FutureTarget<Drawable>
) {
    // Awaiting right away means each failure is already turned into a placeholder by the loader.
    leftDrawable.element = async {
        view.LoadFirstDrawableCoroutine(view, requestFutureRef)
    }.await()
    rightDrawable.element = async {
        view.LoadSecondDrawableCoroutine(view, loadFutureRef)
    }.await()
}
