/*
 * Applies transform to the first three combined values and emits the result, so values must hold
 * at least three entries.
 */
package unnamed

class ZipCombineContinuation<T, R>(
    private val transform: Function3<T?, T?, T?, R?>
) {
    suspend operator fun invoke(
        collector: Emitter<R?>,
        values: Array<T?>
    ) {
        val first: T? = values[0]
        val second: T? = values[1]
        val third: T? = values[2]
        return collector.emit(transform.invoke(first, second, third))
    }
}
