package unnamed

import kotlin.jvm.internal.Ref

// Stores the emitted value and aborts the collection
class ValueCollector(val result:Ref.ObjectRef<Any?>) : Emitter<Any?>{
    override suspend fun emit(value: Any?) {
        result.element = value
        // The exception carries this collector, so the catcher can tell which collection stopped.
        throw CoroutineSuspendedException(this)
    }
}
