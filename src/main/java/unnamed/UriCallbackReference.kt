/*
 * Function reference taking a Uri that forwards it to onResult on its receiver. The receiver must
 * be a LauncherResultObserver, or the cast throws.
 */
package unnamed

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

class UriCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function1<Uri, Unit> {
    override fun invoke(uri: Uri) =
        (
                this.receiver as LauncherResultObserver
                ).onResult(uri)
}
