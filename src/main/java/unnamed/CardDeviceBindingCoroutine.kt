/*
 * Suspends while passing bindingKey and the target's deviceId to holder.bookOps.dispatchAction.
 */
package unnamed

suspend fun completeBinding(holder: CardBinder, bindingKey: String, deviceTarget: CardLinkClient) {
    holder.bookOps.dispatchAction(bindingKey, deviceTarget.deviceId())
}
