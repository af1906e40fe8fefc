package unnamed

import kotlin.jvm.internal.Lambda

class SensorValuesReader(arity: Int) : Lambda<Unit>(arity), (ValueArray) -> Unit {
    override fun invoke(data: ValueArray) {
        // the wrapped values are read but not used further
        data.values
    }

    companion object {
        /**
         * Shared instance; arity 1 matches the single ValueArray parameter.
         */
        val values = SensorValuesReader(1)
    }
}
