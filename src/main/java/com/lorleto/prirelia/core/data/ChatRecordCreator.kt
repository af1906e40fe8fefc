/*
 * Gives Gson a blank ChatRecord to populate when deserializing that type.
 */
package com.lorleto.prirelia.core.data

import com.google.gson.InstanceCreator
import db.ChatRecord
import java.lang.reflect.Type

/**
 * Creator for [ChatRecord].
 */
class ChatRecordCreator : InstanceCreator<ChatRecord> {
    override fun createInstance(type: Type): ChatRecord {
        // Only pairId is non-null, an empty string; every other field, isDeleted included, stays
        // null unless the JSON sets it.
        return ChatRecord(
            pairId = "",
            content = null,
            isSender = null,
            sfxEffectId = null,
            voicePairId = null,
            isDeleted = null,
            deletedAt = null,
            lastModified = null,
            createdAt = null,
            userId = null
        )
    }
}
