/*
 * Kind 0 passes target as a BooleanRef to mtuChangedCallback and returns that result, while any
 * other kind invokes target as a function, discards its result and returns Unit.
 */
package unnamed

import com.prirelia.ring.internal.ble.`AndroidBleRadio$gattCallbackFor$1`
import kotlin.jvm.internal.Ref

class CallbackThunk(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> `AndroidBleRadio$gattCallbackFor$1`.mtuChangedCallback(target as Ref.BooleanRef)
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
}
