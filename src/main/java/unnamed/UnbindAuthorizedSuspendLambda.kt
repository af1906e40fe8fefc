/*
 * Disconnects through checkConnection only when the flag is set and the binder's defaultContext
 * and generation match the required address and product type, then releases the card from the
 * state machine.
 */
package unnamed

import kotlin.jvm.internal.Ref

private suspend fun unbindAuthorized(
    refBoolean: Ref.BooleanRef,
    stateViewModel: CardBinder,
    requiredAddress: String?,
    requiredProductType: Int,
    bluetoothStateMachine: StateMachineRecorder,
    bluetoothDeviceWrapper: Card,
    bluetoothCentralManager: CardLinkClient,
) {
    if (refBoolean.element &&
        stateViewModel.defaultContext == requiredAddress &&
        requiredProductType == stateViewModel.generation
    ) {
        checkConnection(bluetoothCentralManager::disconnect)
    }
    bluetoothStateMachine.release(bluetoothDeviceWrapper)
}
