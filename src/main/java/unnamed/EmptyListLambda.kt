/*
 * A shared no-op callback that takes any list and ignores it.
 */
package unnamed

val EmptyListLambda: (List<*>) -> Unit = {}
