/*
 * Claims a task: it looks the task up by label, and only when the id equals the label, the status
 * is PROCESSING and match accepts it, writes a copy with newStatus and returns true.
 */
package unnamed

suspend fun claimResult(
    lookup: ClaimTaskLookup,
    label: String,
    match: ClaimTaskMatch,
    update: ClaimTaskUpdate,
    newStatus: Int
): Boolean {
    val transcription = lookup.invoke(label) ?: return false
    if (transcription.getId() != label || transcription.getStatus() != ResultStatus.PROCESSING.value) {
        return false
    }
    if (!match.invoke(transcription)) {
        return false
    }
    val updatedTask = transcription.copy(status = newStatus)
    update.invoke(updatedTask)
    return true
}
