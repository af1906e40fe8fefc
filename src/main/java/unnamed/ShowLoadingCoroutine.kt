/*
 * Coroutine body that builds the loading dialog with DialogUtils.createLoadingDialog, shows it and
 * returns it, matching the first main-thread block of DialogUtils.withLoading. It must run on the
 * main thread, since it creates and shows views.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ShowLoadingCoroutine(
    private val context: Context,
    private val message: String,
    zcd1: Continuation<in ShowLoadingCoroutine>?
) : SuspendLambda(2, zcd1 as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(o: Any?, zcd1: Continuation<*>): Continuation<Unit> {
        return ShowLoadingCoroutine(context, message, zcd1 as Continuation<in ShowLoadingCoroutine>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as ShowLoadingCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        ResultKt.b(o)
        val dialog: Dialog = DialogUtils.createLoadingDialog(context, message)
        dialog.show()
        // The shown dialog is the body's result, so the caller can keep it and close it later, for
        // instance through LoadingDismissCoroutine.
        return dialog
    }
}
