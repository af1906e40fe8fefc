/*
 * Builds an AskAICompletionChoice from one stream event object. It reads the type first, because
 * the type decides how the data field is parsed. Data becomes retrieval sources, content, title or
 * content-source payload, depending on the type, and an empty sources result falls back to a
 * retrievalData array. Errors while parsing data are printed and give empty or null, and missing
 * or null scalar fields default to empty strings or zero.
 */
package com.lorleto.prirelia.common.data.protocols

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import unnamed.AskContent
import unnamed.AskContentSourceContent
import unnamed.AskTitleContent
import unnamed.StreamEventKind

class AskAICompletionChoiceDeserializer : JsonDeserializer<AskAICompletionChoice> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext
    ): AskAICompletionChoice {
        // A null element gives a default instance instead of throwing.
        if (json == null) return AskAICompletionChoice()

        val obj = json.asJsonObject
        // A missing type falls back to the raw value of StreamEventKind.None.
        val type = obj.get("type")?.asString ?: StreamEventKind.None.raw

        // A choices value that is not an array, or that deserializes to null, gives an empty list.
        val choices: List<AskAICompletionChoice.Choice> = obj.get("choices")?.let { ch ->
            if (ch is JsonArray) {
                context.deserialize<List<AskAICompletionChoice.Choice>>(
                    ch, ChoiceListType().type
                ) ?: emptyList()
            } else {
                emptyList()
            }
        } ?: emptyList()

        // Data fills at most one of these four, chosen by type below.
        var retrievalData: List<AskAICompletionChoice.RetrievalData> = emptyList()
        var dataContent: AskContent? = null
        var dataTitle: AskTitleContent? = null
        var dataContentSource: AskContentSourceContent? = null

        when {
            obj.has("data") && obj["data"] !is JsonNull -> {
                val d = obj["data"]
                // Sources data must be an array; any other shape leaves retrievalData empty, so
                // the retrievalData fallback below may still fill it.
                if (type == StreamEventKind.Sources.raw && d is JsonArray) {
                    retrievalData = try {
                        context.deserialize(d, SourceListType().type)
                    } catch (e: Exception) {
                        e.printStackTrace(); emptyList()
                    }
                } else if (type == StreamEventKind.Content.raw) {

                    // `data` as object
                    dataContent = try {
                        context.deserialize(d, AskContent::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace(); null
                    }
                } else if (type == StreamEventKind.Title.raw) {
                    dataTitle = try {
                        context.deserialize(d, AskTitleContent::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace(); null
                    }
                } else if (type == StreamEventKind.ContentSource.raw) {
                    dataContentSource = try {
                        context.deserialize(d, AskContentSourceContent::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace(); null
                    }
                }
            }
        }

        // Runs whenever data gave no sources, for example a sources event with an empty data array
        // or any other type; unlike the data parsing, a failure here reaches the caller.
        if (retrievalData.isEmpty() && obj.has("retrievalData") && obj["retrievalData"] !is JsonNull) {
            val rd = obj["retrievalData"]
            if (rd is JsonArray) {
                retrievalData =
                    context.deserialize<List<AskAICompletionChoice.RetrievalData>>(
                        rd, RetrievalListType().type
                    )
            }
        }

        // takeUnless drops JsonNull first, because Gson's asString and asLong throw on it.
        return AskAICompletionChoice(
            id = obj.get("id")?.takeUnless { it.isJsonNull }?.asString ?: "",
            `object` = obj.get("object")?.takeUnless { it.isJsonNull }?.asString ?: "",
            created = obj.get("created")?.takeUnless { it.isJsonNull }?.asLong ?: 0L,
            model = obj.get("model")?.takeUnless { it.isJsonNull }?.asString ?: "",
            choices = choices,
            type = type,
            retrievalData = retrievalData,
            contentData = dataContent,
            titleData = dataTitle,
            contentSourceData = dataContentSource
        )
    }

    /**
     * These TypeToken subclasses capture the generic list types for context.deserialize;
     * SourceListType and RetrievalListType describe the same list type.
     */
    class ChoiceListType : TypeToken<List<AskAICompletionChoice.Choice>>()
    class SourceListType : TypeToken<List<AskAICompletionChoice.RetrievalData>>()
    class RetrievalListType : TypeToken<List<AskAICompletionChoice.RetrievalData>>()
}
