/*
 * Shows a confirmation dialog for unbinding the account and suspends the caller until the user
 * responds. The four strings are read before suspending. One shared boolean flag and the
 * continuation go to the positive, negative and dismiss listeners, which resume the coroutine.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import com.google.android.material.dialog.MaterialAlertDialogBuilder

suspend fun confirmUnbind(activity: AccountDetailsActivity): Any? {
    val title = activity.getString(2132020222)
    val content = activity.getString(2132020445)
    val positiveText = activity.getString(2132020444)
    val negativeText = activity.getString(2132018139)

    // A continuation may be resumed only once, so the listeners share the same flag.
    return suspendCoroutine<Any?> { continuation ->
        val dismissedWithConfirm = Ref.BooleanRef()

        val builder = MaterialAlertDialogBuilder(activity, 2132083360).setTitle(title)
        builder.params.message = content
        builder.setPositiveButton(positiveText, ConfirmDialogClickListener(dismissedWithConfirm, continuation))
        builder.setNegativeButton(negativeText, DialogChoiceListener(dismissedWithConfirm, continuation))
        // The dismiss listener is set on the builder's params directly, so a dismiss with no
        // button press can also end the wait.
        builder.params.onDismissListener = DismissResumeListener(dismissedWithConfirm, continuation)
        builder.show()
    }
}
