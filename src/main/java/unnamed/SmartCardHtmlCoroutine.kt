/*
 * Suspending extension on rhs that passes itself and e.intValue to rhs.f.
 */
package unnamed

suspend fun rhs.seekToMax() {
    rhs.f(this, e.intValue)
}
