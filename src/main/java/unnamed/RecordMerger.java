/*
 * Reconciles a stored agent session record with an incoming one, producing a copy of the incoming
 * record with chosen fields taken from the local one. merge first decides whether a local delete
 * is stale, then picks each field by version comparison, the local synced-messages flag or null
 * checks. isStale and merge both apply the rule in isStaleAgainst, which takes the current time as
 * a parameter.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Merges a local agent session record with an incoming one.
 */
public final class RecordMerger {

    /**
     * Merges {@code localRecord} with an {@code incoming} record; returns {@code incoming} when there is no local record.
     *
     * See {@link #isStale(AgentSessionRecord, AgentSessionRecord)} for the staleness check.
     */
    public static AgentSessionRecord merge(AgentSessionRecord localRecord, AgentSessionRecord incoming) {
        // The clock is read once, so the staleness test uses one fixed time.
        long now = System.currentTimeMillis();
        // getClass throws on a null incoming record before the local-record check, even when there
        // is no local record.
        incoming.getClass();

        if (localRecord == null) {
            return incoming;
        }
        int localVersion = localRecord.getVersion();
        boolean stale = isStaleAgainst(localRecord, incoming, now);

        int incomingVersion = incoming.getVersion();
        // A local delete is kept only if it is not stale. For example, local deleted at version 3
        // and incoming version 4 not deleted gives stale true, so the merged record is not
        // deleted.
        boolean isDeleted = localRecord.isDeleted() && !stale;
        // Local message fields win only when the local side has synced messages and the incoming
        // version is not newer. Local 5 with incoming 5 keeps the local summary, model and count;
        // incoming 6 takes the incoming ones.
        boolean preserveLocalMessages = localRecord.getLocalMessagesSynced() && (incomingVersion <= localVersion);

        String mergedNoteId;
        String incomingNoteId = incoming.getNoteId();

        // A blank incoming note id, empty or whitespace, counts as absent, so incoming "  " with
        // local "n1" yields "n1".
        if (incomingNoteId != null) {
            String nonBlankNoteId = StringsKt.isBlank(incomingNoteId)
                    ? null
                    : incomingNoteId;
            String localNoteId = localRecord.getNoteId();
            mergedNoteId = nonBlankNoteId != null ? nonBlankNoteId : localNoteId;
        } else {
            mergedNoteId = localRecord.getNoteId();
        }

        int mergedVersion = Math.max(incomingVersion, localVersion);
        // A tie goes to the incoming title; the local title wins only when the local version is
        // strictly higher.
        String mergedTitle = incomingVersion >= localVersion ? incoming.getTitle() : localRecord.getTitle();

        String summary = preserveLocalMessages ? localRecord.getSummary() : incoming.getSummary();
        String model = preserveLocalMessages ? localRecord.getModelName() : incoming.getModelName();

        int messageCount = preserveLocalMessages ? localRecord.getChatCount() : incoming.getChatCount();
        // The unread flag is always taken from the local record, whatever the versions.
        boolean unread = localRecord.getHasUnreadDone();

        // Delete time and local sync time become null whenever their matching flag is false.
        Long deleteTime = isDeleted ? localRecord.getDeleteTime() : null;
        Long localSyncTime = preserveLocalMessages ? localRecord.getLocalSyncTime() : null;
        // The incoming update time is used when present, otherwise the local one.
        Long mergedUpdatedAt = incoming.getUpdateTime() != null ? incoming.getUpdateTime() : localRecord.getUpdateTime();

        // Id, uid, last reply, channel, last active time, pinned, state and create time come from
        // the incoming record unchanged.
        return incoming.copy(incoming.getId(), incoming.getUid(), mergedTitle, summary,
                incoming.getLastAssistantReply(), model, incoming.getChannel(), mergedNoteId, messageCount,
                mergedVersion, incoming.getLastActiveTime(), incoming.isPinned(), incoming.getState(), isDeleted,
                deleteTime, preserveLocalMessages, localSyncTime, unread, incoming.getCreateTime(), mergedUpdatedAt);
    }

    /**
     * Staleness policy:
     *
     * - A newer incoming version makes a local delete stale.
     * - Otherwise a delete is stale if the incoming record was active after it, or if it is at least a day old.
     */
    public static final boolean isStaleAgainst(
            AgentSessionRecord localRecord,
            AgentSessionRecord incoming,
            long now
    ) {
        localRecord.getClass();
        incoming.getClass();

        // Only a local delete can be stale; when both sides are deleted, the delete stands.
        if (!localRecord.isDeleted()) {
            return false;
        }
        if (incoming.isDeleted()) {
            return false;
        }
        if (incoming.getVersion() > localRecord.getVersion()) {
            return true;
        }
        Long deleteTime = localRecord.getDeleteTime();
        // Without a delete time only the version rule applies. A delete at time t checked at t
        // plus 86,400,000 ms is exactly one day old and counts as stale.
        if (deleteTime != null) {
            long deletedAt = deleteTime;
            Long updateTime = incoming.getLastActiveTime();
            if ((updateTime != null) && (updateTime > deletedAt)) {
                return true;
            }
            // The 24L keeps the product in long arithmetic; it equals 86,400,000 ms.
            if (now - deletedAt >= 24L * 60 * 60 * 1000) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks staleness against the current time.
     */
    public static boolean isStale(AgentSessionRecord localRecord, AgentSessionRecord incoming) {
        long now = System.currentTimeMillis();
        return isStaleAgainst(localRecord, incoming, now);
    }
}
