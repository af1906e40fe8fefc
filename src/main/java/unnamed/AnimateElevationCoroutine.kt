/*
 * Suspends while passing the nullable interaction unchanged to a on the bwg receiver.
 */
package unnamed

suspend fun bwg.animateElevation(interaction: a9j?) {
  a(interaction)
}
