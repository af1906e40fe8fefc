package unnamed

import java.math.BigInteger

public object HistoryRecordMapper {

    /**
     * Records matching RecordPredicate(1) are dropped. Those the known-records filter rejects are
     * dropped too.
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
        // A deleted record keeps only its id and version, plus the previous feature key and
        // creation time.
        if (this.isDeleted()) {
            return previous.copyRecordHeader(
                id = getId(),
                featureKey = getVersion()
            )
        }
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

    /**
     * With a null receiver the feature key is empty and createdAt is 0.
     */
    public fun HistoryRecord?.copyRecordHeader(
        id: String,
        featureKey: String
    ): HistoryRecord {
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

    /**
     * Needs a non-empty, all-digit, positive string. "42" passes; "", "-1", "000" and "4a" throw
     * IllegalArgumentException.
     */
    public fun parseIdNumber(value: String): BigInteger {
        require(value.length > 0)
        for (i in value.indices) {
            val ch = value[i]
            require(ch in '0'..'9')
        }
        val bigInt = BigInteger(value)
        require(bigInt.signum() > 0)
        return bigInt
    }

    public fun HistoryRecord.applyUpdate(
        filter: HistoryFilter,
        update: HistoryUpdate
    ): HistoryRecord {
        // An update for another filter leaves the record unchanged.
        if (activeFilter != filter) {
            return this
        }

        val sameOrder = this.priority == filter.sortOrder
        val current = update.getCurrent()
        // A deleted current record takes priority over the result check.
        if (current != null && current.isDeleted()) {
            return current.toRecord(this)
        }

        // Stores the reason only when sort orders match, defaulting to "invalid".
        if (update.getResult() == "invalid" && sameOrder) {
            return copy(
                needsRefresh = false,
                invalidReason = update.getReason() ?: "invalid"
            )
        }

        if (update.getResult() == "invalid") {
            return copy(needsRefresh = false)
        }

        if (current != null) {
            // Matching order takes the server record. Otherwise local data stays, adopts the new
            // version, and is flagged for refresh.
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

        // An update with no record that is not invalid throws IllegalStateException.
        error("Missing history record")
    }

    fun checkError(error: String?) {
        // Null means success. The three INVALID_* codes throw InvalidHistoryRequestException;
        // anything else throws IllegalStateException.
        when (error) {
            "INVALID_REQUEST",
            "INVALID_IDS",
            "INVALID_RECORDS" -> {
                throw InvalidHistoryRequestException("Invalid history request: $error")
            }
            null -> return
            else -> {
                throw IllegalStateException("History service error: $error")
            }
        }
    }
}
