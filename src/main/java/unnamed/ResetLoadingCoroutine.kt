/*
 * Only hides the billing sheet; nothing in it suspends.
 */
package unnamed

suspend fun resetLoadingCoroutine(state: BillingSheetState) {
    state.isSheetVisible.value = false
}
