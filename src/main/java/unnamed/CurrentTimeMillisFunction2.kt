/*
 * Exposes System.currentTimeMillis as a function reference that callers can pass around.
 */
package unnamed

internal object CurrentTimeMillisFunction2 {
    val currentTimeMillisRef: () -> Long = System::currentTimeMillis
}
