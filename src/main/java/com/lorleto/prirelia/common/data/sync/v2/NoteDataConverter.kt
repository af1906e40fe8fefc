/*
 * Holds one configured Gson and uses it to turn sync JSON into a NoteRecord and a NoteRecord back
 * into a key/value map for upload. Each timestamp lives twice, as epoch millis (createdAt,
 * updatedAt, editAt, trashAt) and as a Date (createTime, updateTime, editTime, trashTime).
 * Decoding and encoding copy one form into the other on the note, on every attachment list and on
 * memo edit times. Encoding lays the note's fields over an optional server snapshot, then restores
 * some snapshot values for chats and image lists. collectUniqueRecords separately pulls the image
 * records nested in a note's attachment lists.
 */
package com.lorleto.prirelia.common.data.sync.v2

import com.google.gson.Gson
import com.lorleto.prirelia.common.data.protocols.ActionCardCreator
import com.lorleto.prirelia.common.data.protocols.AudioRecordCreator
import com.lorleto.prirelia.common.data.protocols.ChatRecordCreator
import com.lorleto.prirelia.common.data.protocols.ContactRecordCreator
import com.lorleto.prirelia.common.data.protocols.ImageRecordCreator
import com.lorleto.prirelia.common.data.protocols.LikeRecordCreator
import com.lorleto.prirelia.common.data.protocols.LinkRecordCreator
import com.lorleto.prirelia.common.data.protocols.MemoRecordCreator
import com.lorleto.prirelia.common.data.protocols.NoteRecordCreator
import com.lorleto.prirelia.common.data.protocols.NumberSafeBooleanAdapter
import com.lorleto.prirelia.common.data.protocols.TodoRecordCreator
import com.lorleto.prirelia.common.data.protocols.TopicRecordCreator
import com.lorleto.prirelia.common.data.protocols.TranscriptionRecordCreator
import com.lorleto.prirelia.common.data.protocols.UserContactInfoCreator
import com.lorleto.prirelia.common.data.protocols.UserPromptCreator

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.concurrent.CancellationException

import timber.log.Timber

import unnamed.ActionCard
import unnamed.Article
import unnamed.AttachmentRef
import unnamed.AudioNote
import unnamed.ChatMessage
import unnamed.ContactRecord
import unnamed.DateFormatFactory
import unnamed.ImageItem
import unnamed.Memo
import unnamed.NoteImage
import unnamed.NoteRecord
import unnamed.TodoRecord
import unnamed.TopicRecord
import unnamed.TranscriptionRecord
import unnamed.UserContactInfo
import unnamed.UserPrompt
import unnamed.isLocal
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

/**
 * Converts between [NoteRecord] objects and Map<String, Any?> for the Sync protocol.
 * Handles date normalization (timestamp ↔ Date) and field mapping.
 */
object NoteDataConverter {

    /**
     * Null fields are serialized, so every mapped field becomes a key in encoded maps even when it
     * is null. Dates go through SyncDateAdapter, so they appear as formatted strings in the JSON
     * tree. The Boolean adapter is registered for both the boxed and the primitive type, so both
     * kinds of field use it.
     */
    val gson: Gson = GsonBuilder().apply {
        serializeNulls()
        registerTypeAdapter(Date::class.java, SyncDateAdapter())
        registerTypeAdapter(
            Boolean::class.javaObjectType,
            NumberSafeBooleanAdapter()
        )
        registerTypeAdapter(
            Boolean::class.javaPrimitiveType,
            NumberSafeBooleanAdapter()
        )
        registerTypeAdapter(
            AudioNote::class.java,
            AudioRecordCreator()
        )
        registerTypeAdapter(
            ImageItem::class.java,
            ImageRecordCreator()
        )
        registerTypeAdapter(
            Memo::class.java,
            MemoRecordCreator()
        )
        registerTypeAdapter(
            ChatMessage::class.java,
            ChatRecordCreator()
        )
        registerTypeAdapter(
            NoteRecord::class.java,
            NoteRecordCreator()
        )
        registerTypeAdapter(
            TopicRecord::class.java,
            TopicRecordCreator()
        )
        registerTypeAdapter(
            TodoRecord::class.java,
            TodoRecordCreator()
        )
        registerTypeAdapter(
            TranscriptionRecord::class.java,
            TranscriptionRecordCreator()
        )
        registerTypeAdapter(
            ContactRecord::class.java,
            ContactRecordCreator()
        )
        registerTypeAdapter(
            Article::class.java,
            LinkRecordCreator()
        )
        registerTypeAdapter(
            NoteImage::class.java,
            LikeRecordCreator()
        )
        registerTypeAdapter(
            UserPrompt::class.java,
            UserPromptCreator()
        )
        registerTypeAdapter(
            ActionCard::class.java,
            ActionCardCreator()
        )
        registerTypeAdapter(
            UserContactInfo::class.java,
            UserContactInfoCreator()
        )
    }.create()

    /**
     * Millis win over the Date. A positive createdAt or updatedAt replaces the Date, while zero or
     * a negative value leaves the Date as it is. Millis are then filled from the Date only when
     * null, so createdAt = 0 stays 0 even if createTime is set.
     */
    fun normalizeDates(attachment: AttachmentRef) {
        attachment.createdAt?.takeIf { it > 0 }?.let { attachment.createTime = Date(it) }
        attachment.updatedAt?.takeIf { it > 0 }?.let { attachment.updateTime = Date(it) }

        if (attachment.createdAt == null) attachment.createdAt = attachment.createTime?.time
        if (attachment.updateTime != null && attachment.updatedAt == null) {
            attachment.updatedAt = attachment.updateTime!!.time
        }
    }

    /**
     * Each record's map is turned back into a JSON tree and decoded as ImageItem, so the
     * registered adapters apply. Items are deduplicated by id within each record and again across
     * all five lists, keeping the first seen. A missing list key or a non-list value is skipped.
     */
    fun collectUniqueRecords(json: JsonObject): List<ImageItem> {
        val rawMap = gson.fromJson(json, Map::class.java)

        val allImages = mutableListOf<ImageItem>()

        fun collectImageRecords(listValue: Any?) {
            val listOfMaps = listValue as? List<Map<*, *>> ?: return
            for (recordMap in listOfMaps) {
                // A record with no image_list contributes nothing.
                val innerList = recordMap["image_list"] as? List<Map<*, *>> ?: emptyList()
                val innerObjects = innerList.map { innerMap ->
                    (gson.fromJson(gson.toJsonTree(innerMap), ImageItem::class.java) as ImageItem).also {
                        normalizeDates(it)
                    }
                }
                val innerUnique = innerObjects
                    .distinctBy { it.id }
                allImages.addAll(innerUnique)
            }
        }

        collectImageRecords(rawMap["audio_list"])
        collectImageRecords(rawMap["memo_list"])
        collectImageRecords(rawMap["chat_list"])
        collectImageRecords(rawMap["like_list"])
        collectImageRecords(rawMap["link_list"])

        // distinctBy treats null as a key too, so every image with a null id after the first is
        // dropped.
        return allImages.distinctBy { it.id }
    }

    /**
     * Mutates the passed note and its attachments by filling null millis from their Dates before
     * serializing. Without the snapshot, the result is just the note's map with the adjustments
     * below.
     */
    fun encodeToDictionary(
        note: NoteRecord,
        serverDictionary: Map<String, Any?>?,
    ): LinkedHashMap<String, Any?> {
        note.let {
            it.createdAt = it.createdAt ?: it.createTime?.time
            it.updatedAt = it.updatedAt ?: it.updateTime?.time
            it.editAt = it.editAt ?: it.editTime?.time
            it.trashAt = it.trashAt ?: it.trashTime?.time
        }

        val attachmentArrays = listOf<List<AttachmentRef>>(
            note.audioList.orEmpty(),
            note.memoList.orEmpty(),
            note.imageList.orEmpty(),
            note.chatList.orEmpty(),
            note.linkList.orEmpty(),
            note.likeList.orEmpty(),
            note.documentList.orEmpty(),
        ).flatten()

        attachmentArrays.forEach { attachment ->
            attachment.apply {
                createdAt = createdAt ?: createTime?.time
                updatedAt = updatedAt ?: updateTime?.time
            }
        }

        note.memoList?.forEach {
            it.editAt = it.editAt ?: it.editTime?.time
        }

        // The round trip through Map uses Gson's default number policy, so numeric fields come
        // back as Double and Dates as adapter-formatted strings.
        val map = gson.fromJson(gson.toJsonTree(note), Map::class.java) as Map<*, *>

        val result = LinkedHashMap<String, Any?>().apply {
            // Snapshot keys go in first and note keys overwrite them. Because nulls are
            // serialized, a null note field replaces the server's value with null, and only keys
            // the note map lacks survive from the snapshot.
            serverDictionary?.let { putAll(it) }
            map.forEach { (key, value) ->
                key as String

                // file_key is dropped only from the note map, so a file_key present in the
                // snapshot is still sent.
                if (key == "file_key") return@forEach

                put(key, value)
            }
        }

        // Local documents without an uploaded url are sent as locations
        val documentList = (note.documentList ?: emptyList())
            .filter { !it.id.isNullOrBlank() && it.url.isNullOrBlank() && it.isLocal }
        // Example: a local document with id "d1" and a blank url yields {"d1"}. Its map entry then
        // gets "type" set to "location", replacing any existing type.
        val locationIds = documentList.map { it.id }.distinct().toSet()
        if (locationIds.isNotEmpty()) {
            val raw = result["document_list"] as? List<Map<*, *>>
            if (raw != null) {
                result["document_list"] = raw.map { item ->
                    if (locationIds.contains(item["id"] as? String)) {
                        item + ("type" to "location")
                    } else {
                        item
                    }
                }
            }
        }

        // A missing valid parent is sent as an empty string, not null.
        result["parent_id"] = note.getValidParentId() ?: ""

        // For these four lists, link_list excluded, each item whose id matches a snapshot item
        // takes the snapshot's images and image_list whenever the snapshot has those keys. This
        // overrides the note's own values, even with null. Items without a match pass through
        // unchanged.
        if (serverDictionary != null) {
            val listKeys = listOf("audio_list", "memo_list", "chat_list", "like_list")
            for (listKey in listKeys) {
                val rawList = serverDictionary[listKey] as? List<Map<*, *>> ?: continue
                val resultList = result[listKey] as? List<Map<*, *>> ?: continue

                // If the snapshot repeats an id, the last item with that id is used.
                val rawById = rawList.associateBy { it["id"]?.toString() }
                result[listKey] = resultList.map { noteItem ->
                    val noteId = noteItem["id"]?.toString()
                    val matchingRaw = rawById[noteId] ?: return@map noteItem

                    noteItem.toMutableMap().apply {
                        if (matchingRaw.containsKey("images")) {
                            put("images", matchingRaw["images"])
                        }
                        if (matchingRaw.containsKey("image_list")) {
                            put("image_list", matchingRaw["image_list"])
                        }
                    }
                }
            }
        }

        // A chat item is changed only when the snapshot's agent_session_id is non-blank, the
        // snapshot's session_id is null or blank, and the item's session_id equals
        // agent_session_id. The value put is then the snapshot's own null or blank session_id. So
        // a session id that toNoteRecord copied from agent_session_id is not sent back.
        val rawChatList = serverDictionary?.get("chat_list") as? List<Map<*, *>>
        val resultChatList = result["chat_list"] as? List<Map<*, *>>
        if (rawChatList != null && resultChatList != null) {
            val rawChatById = rawChatList.associateBy { it["id"]?.toString() }
            result["chat_list"] = resultChatList.map { chatItem ->
                val rawChatItem = rawChatById[chatItem["id"]?.toString()] ?: return@map chatItem
                val agentSessionId = rawChatItem["agent_session_id"] as? String
                if (agentSessionId.isNullOrBlank()) return@map chatItem

                val existingSessionId = rawChatItem["session_id"] as? String
                if (!existingSessionId.isNullOrBlank()) return@map chatItem

                val noteItemSessionId = chatItem["session_id"] as? String
                if (noteItemSessionId != agentSessionId) return@map chatItem

                chatItem.toMutableMap().apply {
                    put("session_id", rawChatItem["session_id"])
                }
            }
        }

        // askAI notes send no chat_list at all, not even the snapshot's.
        if (note.type == "askAI") {
            result.remove("chat_list")
        }

        Timber.tag("sync").d(
            "encodeToDictionary: noteId=${note.id}, resultKeys=${result.size}, hasServerSnapshot=${serverDictionary != null}"
        )
        return result
    }

    /**
     * Same Gson map conversion as above, so numbers come back as Double.
     */
    fun toMap(json: JsonObject): Map<*, *> {
        return gson.fromJson(json, Map::class.java)
    }

    /**
     * Decodes with the registered adapters, then applies the same millis-to-Date rule as
     * normalizeDates to the note's four pairs and to every attachment. After that it fills chat
     * session ids from the raw JSON and deduplicates images.
     */
    fun toNoteRecord(json: JsonObject): NoteRecord {
        val note = gson.fromJson(json, NoteRecord::class.java)

        // Normalize date fields
        note.createdAt?.takeIf { it > 0 }?.let { note.createTime = Date(it) }
        note.updatedAt?.takeIf { it > 0 }?.let { note.updateTime = Date(it) }
        note.editAt?.takeIf { it > 0 }?.let { note.editTime = Date(it) }
        note.trashAt?.takeIf { it > 0 }?.let { note.trashTime = Date(it) }

        if (note.createdAt == null) note.createdAt = note.createTime?.time
        if (note.updateTime != null && note.updatedAt == null) note.updatedAt = note.updateTime!!.time
        if (note.editAt == null) note.editAt = note.editTime?.time
        if (note.trashTime != null && note.trashAt == null) note.trashAt = note.trashTime!!.time

        // Normalize nested attachments
        (
            note.audioList.orEmpty() +
                note.memoList.orEmpty() +
                note.imageList.orEmpty() +
                note.chatList.orEmpty() +
                note.linkList.orEmpty() +
                note.likeList.orEmpty() +
                note.documentList.orEmpty()
            ).forEach { normalizeDates(it) }

        // normalizeDates only covers created and updated times, so memo edit times get the same
        // positive-millis rule here.
        note.memoList?.forEach { memo ->
            memo.editAt?.takeIf { it > 0 }?.let { memo.editTime = Date(it) }
            if (memo.editAt == null) memo.editAt = memo.editTime?.time
        }

        val chatList = note.chatList

        // Built from the raw chat_list JSON, keyed by chat id. Entries with a missing,
        // non-primitive or blank id, or a missing or blank agent_session_id, are skipped. A
        // numeric id is read as its string form.
        val rawChatSessionIdMap = run {
            val result = HashMap<String, String>()
            val rawChatArray = json.get("chat_list") as? JsonArray
            if (rawChatArray != null) {
                for (element in rawChatArray) {
                    val chatObj = element as? JsonObject ?: continue
                    val chatId = (chatObj.get("id") as? JsonPrimitive)?.asString
                        ?: continue
                    if (chatId.isBlank()) continue

                    val sessionId = (chatObj.get("agent_session_id") as? JsonPrimitive)?.asString
                        ?: continue
                    if (sessionId.isNotBlank()) {
                        result[chatId] = sessionId
                    }
                }
            }

            result
        }

        if (!chatList.isNullOrEmpty() && rawChatSessionIdMap.isNotEmpty()) {
            for (chat in chatList) {
                // Only chats with a null or blank sessionId are filled. Example: a chat with id
                // "c1", sessionId null and raw agent_session_id "s9" ends with sessionId "s9",
                // while a chat already holding "s2" keeps it.
                if (!chat.sessionId.isNullOrBlank()) continue

                val sessionId = rawChatSessionIdMap[chat.id] ?: continue
                chat.sessionId = sessionId
            }
        }

        // Keeps the first image per id and stores the result in a new ArrayList. A null list stays
        // null.
        note.imageList = note.imageList
            ?.distinctBy { it.id }
            ?.let { ArrayList(it) }

        Timber.tag("sync").d(
            "toNoteRecord: noteId=${note.id}, " +
                "images=${note.imageList?.size ?: 0}, " +
                "audios=${note.audioList?.size ?: 0}, " +
                "memos=${note.memoList?.size ?: 0}, " +
                "chats=${note.chatList?.size ?: 0}"
        )

        return note
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance from
     * DateFormatFactory through the ThreadLocal.
     */
    class SyncDateAdapter :
        JsonDeserializer<Date>,
        JsonSerializer<Date> {

        @JvmField
        val dateFormats: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial(DateFormatFactory())

        override fun serialize(date: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // A null date is written as epoch 0 in the same format, never as JSON null.
            return JsonPrimitive(dateFormats.get().format(date ?: Date(0)))
        }

        // Numbers are epoch millis; strings are ISO-8601 or the fallback date format.
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): Date? {
            if (json == null || json is JsonNull) return null
            // A JSON number is read as epoch millis, so 0 decodes to Date(0).
            if (json.asJsonPrimitive.isNumber) {
                return Date(json.asLong)
            }
            val dateString = json.asString
            return try {
                // Instant.parse accepts only an ISO-8601 instant with a zone designator. Any
                // Throwable, not just a parse error, falls through to the thread's fallback
                // format.
                Date.from(Instant.parse(dateString))
            } catch (e: Throwable) {
                try {
                    dateFormats.get().parse(dateString)
                } catch (parseError: Exception) {
                    // A cancellation is rethrown. Any other failure is logged and returns null, so
                    // the field decodes as null instead of failing the whole object.
                    if (parseError is CancellationException) throw parseError
                    Timber.tag("sync").e("SyncDateAdapter parse error: $dateString, error: ${parseError.message}")
                    null
                }
            }
        }
    }
}
