/*
 * Exposes the shared current-time-millis function reference under another object.
 */
package unnamed

object CurrentTimeHolder {
    val currentTimeMillisRef = CurrentTimeMillisReference.instance
}
