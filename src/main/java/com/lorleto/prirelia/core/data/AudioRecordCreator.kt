/*
 * Gives Gson a blank AudioRecord to populate when deserializing that type.
 */
package com.lorleto.prirelia.core.data

import com.google.gson.InstanceCreator
import db.AudioRecord
import java.lang.reflect.Type

/**
 * Creator for [AudioRecord].
 */
class AudioRecordCreator : InstanceCreator<AudioRecord> {
    override fun createInstance(type: Type): AudioRecord {
        // Starts with an empty filename, zero duration, not deleted and all optional fields null;
        // Gson then overwrites whatever the JSON contains.
        return AudioRecord(
            filename = "",
            duration = 0,
            syncAt = null,
            transcript = null,
            merged = null,
            voicePairId = null,
            folderId = null,
            isDeleted = false,
            deletedAt = null,
            lastModified = null,
            createdAt = null
        )
    }
}
