/*
 * Suspending extension that passes font to h and returns its result.
 */
package unnamed

internal suspend fun gc2.loadTypeface(font: o2h): Any? = h(font)
