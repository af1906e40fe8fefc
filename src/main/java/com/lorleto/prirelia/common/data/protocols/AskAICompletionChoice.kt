/*
 * Holds one completion event: id, model and creation time, a list of delta choices, and optional
 * retrieval, content, title and content-source payloads. The type field carries a StreamEventKind
 * raw value, defaulting to None's, and every property has a default, so an instance can be built
 * empty and filled in.
 */
package com.lorleto.prirelia.common.data.protocols

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import unnamed.AskContent
import unnamed.AskContentSourceContent
import unnamed.AskTitleContent
import unnamed.RoleMessage
import unnamed.StreamEventKind

/**
 * Gson hands this class to AskAICompletionChoiceDeserializer instead of mapping fields by
 * reflection, so property names alone do not fix the JSON keys.
 */
@JsonAdapter(AskAICompletionChoiceDeserializer::class)
data class AskAICompletionChoice(
    var id: String = "",
    var `object`: String = "",
    var created: Long = 0,
    var model: String = "",
    var choices: List<Choice> = listOf(),
    var type: String = StreamEventKind.None.raw,
    var retrievalData: List<RetrievalData> = listOf(),
    var contentData: AskContent? = null,
    var titleData: AskTitleContent? = null,
    var contentSourceData: AskContentSourceContent? = null,
) {

    /**
     * Pairs a choice index, 0 by default, with an optional RoleMessage delta.
     */
    data class Choice(
        var index: Int = 0,
        var delta: RoleMessage? = null,
    )

    data class RetrievalData(
        var index: Int? = null,
        var title: String? = null,
        var uuid: String? = null,

        var url: String? = null,
        var content: String? = null,
        var score: Int? = null,

        @SerializedName("note_id")
        var noteId: String? = null,

        @SerializedName("content_id")
        var contentId: String? = null,

        @SerializedName("source_type")
        var sourceType: String? = null,

        @SerializedName("field_type")
        var fieldType: String? = null,

        @SerializedName("field_name")
        var fieldName: String? = null,

        @SerializedName("session_id")
        var sessionId: String? = null,

        @SerializedName("tool")
        var tool: String? = null,

        @SerializedName("favicon")
        var favicon: String? = null,

        @SerializedName("origin_tool")
        var originTool: String? = null,

        var metadata: RetrievalMetaData? = null
    )

    data class RetrievalMetaData(
        var tags: List<String>? = null
    )

}
