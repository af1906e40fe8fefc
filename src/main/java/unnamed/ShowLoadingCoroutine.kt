package unnamed

import android.app.Dialog
import android.content.Context

/**
 * Coroutine body that creates and shows a loading dialog, then returns the dialog as its result.
 */
class ShowLoadingCoroutine(
    private val context: Context,
    private val message: String,
    zcd1: zcd<in ShowLoadingCoroutine>?
) : msv(2, zcd1 as zcd<Any?>?), pbh {

    override fun create(o: Any?, zcd1: zcd<*>): zcd<jvx> {
        return ShowLoadingCoroutine(context, message, zcd1 as zcd<in ShowLoadingCoroutine>) as zcd<jvx>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as pgd, o1 as zcd<*>) as ShowLoadingCoroutine).invokeSuspend(jvx.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        x2r.b(o)
        val dialog: Dialog = DialogUtils.createLoadingDialog(context, message)
        dialog.show()
        return dialog
    }
}
