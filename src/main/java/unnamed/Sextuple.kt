/*
 * A generic holder for six typed values, with data-class equality and copying.
 */
package unnamed

data class Sextuple<A, B, C, D, E, F>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
    val e: E,
    val f: F,
)
