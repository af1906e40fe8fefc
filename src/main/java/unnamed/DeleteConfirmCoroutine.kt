/*
 * Yields once so other pending coroutines can run before the dialog is invoked.
 */
package unnamed

import kotlinx.coroutines.yield

suspend fun deleteConfirmCoroutine(dialog: ConfirmDialog) {
	yield()
	dialog.invoke()
}
