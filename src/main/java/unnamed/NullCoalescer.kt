/*
 * Returns the first argument, or the second when the first is null.
 */
package unnamed

object NullCoalescer : (Any?, Any?) -> Any? {
	override fun invoke(
		value: Any?,
		default: Any?,
	): Any? {
		return value ?: default
	}
}
