package unnamed

import kotlin.jvm.internal.Ref

// Stores the first value that matches the predicate and aborts the collection
internal class FirstItemCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val result: Ref.ObjectRef<T?>
) : Emitter<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            // Stored before throwing so the caller can read the match once collection aborts.
            result.element = value
            throw h4(this) // stops collecting after the first match
        }
    }
}
