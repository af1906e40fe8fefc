/*
 * State holder backed by a current value and a baseline, both starting from the constructor value.
 * It counts as unchanged only while the two are equal and runningState holds false. Adding
 * listeners and dispose do nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PairedStateHolder<S>(value: S) : StateRecordBase<S>() {
    val value2 = FlowBuilder.stateOf<S>(value)

    val baseline = FlowBuilder.stateOf<Any?>(value)

    override fun getValue(): S = value2.value

    override fun setValue(o: S) {
        value2.value = o
    }

    override fun addListener(h: StateObserver<S>) {}

    override fun dispose() {}

    val isUnchanged: Boolean
        get() = value2.value == baseline.value && !((runningState as MutableState<*>).value as Boolean)

    fun setBaseline(b: Boolean?) {
        baseline.value = b
    }
}
