/*
 * Holds System.currentTimeMillis as a reusable no-argument function returning Long.
 */
package unnamed

object CurrentTimeMillisReference {
    val instance: () -> Long = System::currentTimeMillis
}
