/*
 * Tests a file serial number and name against a CardRecordingController. It first tries the
 * current session's expected tag id and file name, which count only when the selected device's MAC
 * equals the session's. Failing that, it compares against the file of the active transfer.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectionChangeMatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Int, String, Boolean> {
    override fun invoke(fileSN: Int, fileName: String): Boolean {
        val controller = receiver as CardRecordingController
        val session = controller.currentSession
        // A session match also needs the selected device id, once normalized, to map to a tag
        // whose MAC equals the session request's MAC.
        if (session != null && session.expectedTagId == fileSN && session.expectedFileName == fileName) {
            val expectedMac = session.request.mac
            val selectedMac = controller.activity.deviceSelection().selectedId.value?.let { uid ->
                controller.sessionStore.tags.byMac.value[TagMacAddress.normalizeMacOrUpper(uid)]?.mac
            }
            if (expectedMac == selectedMac) return true
        }
        // Otherwise match against the file of the transfer in progress.
        val state = controller.transferCoordinator.activeTransfer?.progress?.state?.value ?: return false
        // There is never a match while the transfer is idle or when the name is blank.
        if (state.status == TransferStatus.Idle || fileName.isBlank()) return false
        val file = state.file
        return file.fileSN == fileSN && file.fileName == fileName
    }
}
