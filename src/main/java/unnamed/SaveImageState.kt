/*
 * Holds the suspended state of saveImageToAlbum: context, bitmap reference, resumed result and
 * label.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveImageState(
    completion: Continuation<Unit>?,
) : ContinuationImpl(
        completion,
    ) {
    var context: Context? = null

    var bitmapRef: Ref.ObjectRef<Any?>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? =
        run {
            this.result = result;
            // Setting the sign bit in label marks a resumption, so saveImageToAlbum continues from
            // this state instead of starting over.
            label = label or Int.MIN_VALUE;
            ImageManagerActivityKt.saveImageToAlbum(null, null, this);
        }
}
