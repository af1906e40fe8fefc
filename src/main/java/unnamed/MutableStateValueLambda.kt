/*
 * Reads the state's current value on each call and wraps its packed value in a new PackedValue.
 */
package unnamed

import androidx.compose.runtime.MutableState

class MutableStateValueLambda(val stateSource: MutableState<PackedValue>) : Function0<PackedValue> {

    override fun invoke(): PackedValue {
        return PackedValue(stateSource.value.packedValue)
    }
}
