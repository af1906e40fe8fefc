/*
 * Calls hide on the bottom sheet controller from a suspending context.
 */
package unnamed

private suspend fun SuspendInvoker(sheetController: BottomSheetController) {
  sheetController.hide()
}
