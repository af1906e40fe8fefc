/*
 * Lists the sync failure reasons, each with the lowercase name used on the wire.
 */
package unnamed

enum class SyncFailureReason(
    val wireName: String,
) {
    OVERSIZED_PAYLOAD("oversized_payload"),
    CORRUPTED_ATTACHMENT("corrupted_attachment"),
    EMPTY_RESPONSE("empty_response"),
    NOTE_UPDATE_FAILED("note_update_failed"),
    SERVER_REJECTED("server_rejected"),
    SNAPSHOT_FETCH_FAILED("snapshot_fetch_failed"),
    UPLOAD_REQUEST_FAILED("upload_request_failed"),
    UNKNOWN_SERVER_STATE("unknown_server_state"),
    UNEXPECTED("unexpected"),
    DEFERRED_PULL_FAILED("deferred_pull_failed"),
    ;

    companion object {
        /**
         * Returns NOTE_UPDATE_FAILED if any error string equals that entry's wire name. Every
         * other case, including an empty list, gives SERVER_REJECTED. For example,
         * ["x","note_update_failed"] gives NOTE_UPDATE_FAILED.
         */
        fun fromServerErrors(errors: Iterable<String>): SyncFailureReason =
            if (errors.any { it == NOTE_UPDATE_FAILED.wireName }) NOTE_UPDATE_FAILED else SERVER_REJECTED
    }
}
