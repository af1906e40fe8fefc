/*
 * Coroutine body that dismisses a dialog, doing the same work as the final main-thread block of
 * DialogUtils.withLoading. It has no suspension point: it runs once to completion and returns
 * Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadingDismissCoroutine(
    private val context: Context,
    private val dialog: AlertDialog,
    zcd1: Continuation<in LoadingDismissCoroutine>?
) : SuspendLambda(2, zcd1 as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(o: Any?, zcd1: Continuation<*>): Continuation<Unit> {
        return LoadingDismissCoroutine(context, dialog, zcd1 as Continuation<in LoadingDismissCoroutine>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as LoadingDismissCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        ResultKt.b(o)
        try {
            // Only the context itself or its direct baseContext is checked for an Activity. A
            // finishing or destroyed Activity skips the dismiss, while finding no Activity still
            // dismisses.
            val activity = context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                dialog.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return Unit
    }
}
