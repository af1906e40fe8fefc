/*
 * Converts synced transcription records to HistoryRecord and merges a server update into an
 * existing record. toRecord builds either a full record or, for a deleted one, a header that keeps
 * only the id, the version and the earlier record's feature key and creation time. applyUpdate
 * then chooses between leaving the record alone, marking it invalid, replacing it and flagging a
 * refresh.
 */
package unnamed

import java.math.BigInteger

public object HistoryRecordMapper {

    /**
     * Drops records RecordPredicate(1) matches, keeps those RecordMapFilter accepts against
     * knownRecords, maps and normalizes the rest, then collects them in sequence order.
     */
    public fun List<TranscriptionHistoryRecord>.filterValidRecords(
        knownRecords: LinkedHashMap<String, Any?>
    ): List<TranscriptionHistoryRecord> {
        val candidates = asSequence()
            .filterNot(RecordPredicate(1))
            .filter(RecordMapFilter(knownRecords))

        val normalized = SequenceUtils.normalize(
            SequenceUtils.transform(candidates, UnsignedIntMapper(1))
        )
        return SequenceUtils.collectToList(normalized)
    }

    public fun TranscriptionHistoryRecord.toRecord(previous: HistoryRecord?): HistoryRecord {
        if (this.isDeleted()) {
            return previous.copyRecordHeader(
                id = getId(),
                featureKey = getVersion()
            )
        }
        // lastModified takes the assistant's text, else the content, else an empty string;
        // sourceId falls back to "transcription" when no mode is set.
        return HistoryRecord(
            recordId = getId(),
            lastModified = getAssistantContent() ?: (getContent() ?: ""),
            defaultFeatureKey = getSourceId() ?: "",
            createdAt = getCreateAt(),
            updatedAt = getUpdateAt(),
            revisionId = getVersion(),
            syncError = null,
            sourceId = (getMode() ?: "transcription"),
            body = (getContent() ?: ""),
            contentWithMetadata = getAssistantContent(),
            platform = getPlatform(),
            deviceId = getDeviceId(),
            deviceName = getDeviceName(),
            appVersion = getAppVersion()
        )
    }

    public fun HistoryRecord?.copyRecordHeader(
        id: String,
        featureKey: String
    ): HistoryRecord {
        // updatedAt is reset to 0 and every content field is null; with no previous record, the
        // feature key is empty and createdAt is 0.
        return HistoryRecord(
            recordId = id,
            lastModified = "",
            defaultFeatureKey = this?.defaultFeatureKey ?: "",
            createdAt = this?.createdAt ?: 0L,
            updatedAt = 0L,
            revisionId = featureKey,
            syncError = null,
            sourceId = null,
            body = null,
            contentWithMetadata = null,
            platform = null,
            deviceId = null,
            deviceName = null,
            appVersion = null
        )
    }

    public fun HistoryRecord.applyUpdate(
        filter: HistoryFilter,
        update: HistoryUpdate
    ): HistoryRecord {
        // An update for a different filter leaves this record untouched.
        if (activeFilter != filter) {
            return this
        }

        val sameOrder = this.priority == filter.sortOrder
        val current = update.getCurrent()
        // A deletion is applied whatever the order or the result says.
        if (current != null && current.isDeleted()) {
            return current.toRecord(this)
        }

        // An invalid result keeps the record and clears needsRefresh; the reason, defaulting to
        // "invalid", is stored only when the order matches.
        if (update.getResult() == "invalid" && sameOrder) {
            return copy(
                needsRefresh = false,
                invalidReason = update.getReason() ?: "invalid"
            )
        }

        if (update.getResult() == "invalid") {
            return copy(needsRefresh = false)
        }

        // With a current record, a matching order replaces this one through toRecord; otherwise
        // only the version is taken and needsRefresh is set.
        if (current != null) {
            return if (sameOrder) {
                current.toRecord(this)
            } else {
                copy(
                    needsRefresh = true,
                    revisionId = current.getVersion(),
                    syncError = null
                )
            }
        }

        // Reached when the result is not "invalid" but the update carries no record; error throws
        // IllegalStateException.
        error("Missing history record")
    }
}
