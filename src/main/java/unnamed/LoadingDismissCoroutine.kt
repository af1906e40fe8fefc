package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog

/**
 * Coroutine body that dismisses the given loading dialog, with the same checks as the dismiss step
 * in DialogUtils.withLoading.
 */
class LoadingDismissCoroutine(
    private val context: Context,
    private val dialog: AlertDialog,
    zcd1: zcd<in LoadingDismissCoroutine>?
) : msv(2, zcd1 as zcd<Any?>?), pbh {

    override fun create(o: Any?, zcd1: zcd<*>): zcd<jvx> {
        return LoadingDismissCoroutine(context, dialog, zcd1 as zcd<in LoadingDismissCoroutine>) as zcd<jvx>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as pgd, o1 as zcd<*>) as LoadingDismissCoroutine).invokeSuspend(jvx.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        x2r.b(o)
        try {
            // Looks one wrapper deep for an Activity and skips dismiss if it is finishing or
            // destroyed. An IllegalArgumentException is printed, not rethrown.
            val activity = context as? Activity ?: (context as? ContextWrapper)?.baseContext as? Activity
            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                dialog.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return jvx.a
    }
}
