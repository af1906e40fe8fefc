/*
 * Ends a scan session by notifying the binder's cardPolicy.
 */
package unnamed

internal suspend fun CardBinder.endUserScanSession(){
    this.cardPolicy.onSessionEnd()
}
