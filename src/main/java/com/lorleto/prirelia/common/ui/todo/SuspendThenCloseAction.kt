/*
 * Runs the given suspending block, then refreshes the dialog state once the block returns.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.ModalDialogState

suspend fun suspendThenClose(
    block: suspend () -> Unit,
    todoEditDialogState: ModalDialogState,
) {
    block()
    todoEditDialogState.refresh()
}
