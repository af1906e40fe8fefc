/*
 * Runs the confirm callback only after one suspension point has passed.
 */
package unnamed

/**
 * 挂起一次后执行确认回调。
 */
private suspend fun deleteRecordingCoroutine(onConfirm: () -> Unit) {
    suspendOnce()
    onConfirm()
}
