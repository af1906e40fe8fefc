/*
 * Handles each event from eventFlow in turn; an event whose handler throws is logged and skipped,
 * and the loop goes on.
 */
package unnamed

private suspend fun LiveCaptionController.collectEvents() {
    for (event in eventFlow) {
        try {
            handleEvent(event)
        } catch (t: Throwable) {
            LogUtils.log("command failed: ", t.message, "LiveCaption")
        }
    }
}
