/*
 * Holds one card recording draft as a Gson-mapped record. Each property is read from and written
 * to the JSON key in its SerializedName, and every property has a default, so a draft can be built
 * from partial data.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The three id defaults call generateId() on each construction that omits them. copy() passes the
 * current values instead, so a copied draft keeps its note, audio and text ids.
 */
data class CardRecordingDraft(
    @SerializedName("uid") val uid: String = "",
    @SerializedName("mac") val mac: String = "",
    @SerializedName("auth_sn") val authSN: String = "",
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("note_id") val noteId: String = generateId(),
    @SerializedName("audio_id") val audioId: String = generateId(),
    @SerializedName("text_id") val textId: String = generateId(),
    @SerializedName("title") val title: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("markers") val markers: List<AudioMarker> = emptyList(),
    @SerializedName("attachments") val attachments: List<RecordingAttachment> = emptyList<RecordingAttachment>(),
    @SerializedName("published_attachments") val publishedAttachments: List<RecordingAttachment> = emptyList<RecordingAttachment>(),
    @SerializedName("files") val files: List<CardDraftFile> = emptyList<CardDraftFile>(),
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("published_title") val publishedTitle: String? = null,
    @SerializedName("sealed") val sealed: Boolean = false,
    @SerializedName("consumed") val consumed: Boolean = false,
)
