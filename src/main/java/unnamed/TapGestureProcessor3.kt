package unnamed

suspend fun processTapGesture7(
    handleProgressEvent: suspend (rsp, smo) -> Unit,
    trackOffset: vsp,
    event: ylp
) {
    // The event's c value is wrapped in smo before being handed on.
    var originalScrim = smo(event.c)
    handleProgressEvent(trackOffset, originalScrim)
}
