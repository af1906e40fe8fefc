package com.lorleto.prirelia.common.data.protocols

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import unnamed.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import unnamed.AgentSseEnvelope
import unnamed.AskContentSourceContent
import unnamed.ErrorCode
import unnamed.StreamEventKind

fun parseAskAgentStreamEvent(data: String): AskAgentStreamEvent? =
    parseAskAgentStreamEvent(AgentSseEnvelope(null, null, data))

fun parseAskAgentStreamEvent(envelope: AgentSseEnvelope): AskAgentStreamEvent? {
    val data = envelope.data
    // Blank data and the "[DONE]" sentinel produce no event, so callers receive null rather than
    // an empty event.
    if (data.isBlank() || data == "[DONE]") return null

    // Data that is not valid JSON becomes null here instead of throwing, and is then handled as
    // plain text below.
    val jsonElement = runCatching { JsonParser.parseString(data) }.getOrNull()
    val jsonObject = jsonElement as? JsonObject
    val explicitType = StreamEventType.from(envelope.type)

    if (jsonObject == null) {
        // A Sources event may send a bare JSON array instead of an object with a "data" field.
        if (explicitType == StreamEventType.Sources && jsonElement is JsonArray) {
            val sourceList =
                runCatching {
                    // A malformed array or a null result gives an empty list, so one bad source
                    // entry does not drop the event.
                    Gson().fromJson<List<AskAICompletionChoice.RetrievalData>>(
                        jsonElement,
                        object : TypeToken<List<AskAICompletionChoice.RetrievalData>>() {}.type
                    )
                }.getOrNull().orEmpty()
            return AskAgentStreamEvent(
                type = StreamEventType.Sources,
                sources = sourceList
            )
        }

        // For non-object data, only a Delta keeps the raw text. Every other type becomes an event
        // with no fields.
        return AskAgentStreamEvent(
            type = explicitType,
            textDelta = if (explicitType == StreamEventType.Delta) data else null
        )
    }

    val text = jsonObject.stringOrNull("text")
    val reply = jsonObject.stringOrNull("reply")
    val title = jsonObject.stringOrNull("title")
    val reasoning = jsonObject.stringOrNull("reasoning")
    val reasoningContent = jsonObject.stringOrNull("reasoning_content")
    val sessionId = jsonObject.stringOrNull("session_id")
    val messageId = jsonObject.stringOrNull("message_id")
    val toolCallId = jsonObject.stringOrNull("tool_call_id")
    val toolName = jsonObject.stringOrNull("name")
    val toolIcon = jsonObject.stringOrNull("icon")
    val toolContent = jsonObject.stringOrNull("content")
    val argsDelta = jsonObject.stringOrNull("delta")
    val payload = jsonObject.jsonStringOrNull("payload")
    // The first cost found wins: the top level, then "data", then "usage".
    val cost = jsonObject.doubleOrNull("cost")
        ?: (jsonObject.get("data") as? JsonObject)?.doubleOrNull("cost")
        ?: (jsonObject.get("usage") as? JsonObject)?.doubleOrNull("cost")
    val reason = jsonObject.stringOrNull("reason")
    // This falls back to the default code unless "code" is an integral JSON number that fits in an
    // Int.
    val code = jsonObject.intOrNull("code") ?: ErrorCode.Default.code
    val message = jsonObject.stringOrNull("message")
    // This keeps "code" as text only when it is not an integer. For example, "rate_limited" is
    // kept, and 429 or "429" is dropped. A code of 1.5 gives the default numeric code and the text
    // "1.5".
    val errorCode = jsonObject.stringOrNull("code")?.takeIf { it.toIntOrNull() == null }
    val awaitingUserInput = jsonObject.booleanOrNull("awaiting_user_input")

    // An explicit event type takes precedence. Field-based inference runs only when the type is
    // Unknown.
    if (explicitType != StreamEventType.Unknown) {
        when (explicitType) {
            StreamEventType.Session -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Session,
                    sessionId = sessionId,
                    messageId = messageId
                )
            }

            StreamEventType.Delta -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Delta,
                    sessionId = sessionId,
                    messageId = messageId,
                    textDelta = text ?: toolContent,
                    reasoningDelta = reasoning,
                    reasoningContentDelta = reasoningContent
                )
            }

            StreamEventType.Thinking -> {
                // Thinking events carry their reasoning in "text", not in "reasoning".
                return AskAgentStreamEvent(
                    type = StreamEventType.Thinking,
                    reasoningDelta = text
                )
            }

            StreamEventType.Tool -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Tool,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolContent = toolContent
                )
            }

            StreamEventType.ToolArgsDelta -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.ToolArgsDelta,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolArgsDelta = argsDelta
                )
            }

            StreamEventType.ToolArgsDone -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.ToolArgsDone,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon
                )
            }

            StreamEventType.ToolSummary -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.ToolSummary,
                    toolIcon = toolIcon,
                    toolContent = text ?: toolContent
                )
            }

            StreamEventType.ToolResult -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.ToolResult,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolContent = text ?: toolContent,
                    toolPayloadJson = payload
                )
            }

            StreamEventType.Title -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Title,
                    title = title,
                )
            }

            StreamEventType.Sources -> {
                val sourceList = parseRetrievalDataList(jsonObject)

                return AskAgentStreamEvent(
                    type = StreamEventType.Sources,
                    sources = sourceList
                )
            }

            StreamEventType.Usage -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Usage,
                    messageId = messageId,
                    costUsd = cost
                )
            }

            StreamEventType.Done -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Done,
                    sessionId = sessionId,
                    messageId = messageId,
                    runId = jsonObject.stringOrNull("run_id"),
                    replyText = reply,
                    costUsd = cost,
                    awaitingUserInput = awaitingUserInput
                )
            }

            StreamEventType.Aborted -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Aborted,
                    runId = jsonObject.stringOrNull("run_id"),
                    reason = reason
                )
            }

            StreamEventType.Error -> {
                return AskAgentStreamEvent(
                    type = StreamEventType.Error,
                    runId = jsonObject.stringOrNull("run_id"),
                    code = code,
                    message = message,
                    errorCodeText = errorCode
                )
            }

            StreamEventType.ReplayDone -> {
                return AskAgentStreamEvent(type = StreamEventType.ReplayDone)
            }

            StreamEventType.StreamEnd -> {
                return AskAgentStreamEvent(type = StreamEventType.StreamEnd)
            }

            StreamEventType.ContentSource -> {
                val contentSource =
                    runCatching {
                        // A missing "data" field or a shape mismatch leaves contentSourceData
                        // null.
                        jsonObject.get("data")?.let { Gson().fromJson(it, AskContentSourceContent::class.java) }
                    }.getOrNull()
                return AskAgentStreamEvent(
                    type = StreamEventType.ContentSource,
                    contentSourceData = contentSource
                )
            }

            StreamEventType.Unknown -> return null
        }
    }

    // Without an explicit event type, infer it from the fields present.
    if (text != null || reply != null || title != null || reasoning != null || reasoningContent != null || sessionId != null || messageId != null) {
        val eventType =
            when {
                // Order matters here. A reply always means Done, even when text or a title is also
                // present. A title counts only without text.
                reply != null -> StreamEventType.Done
                title != null && text == null -> StreamEventType.Title
                text != null || reasoning != null || reasoningContent != null -> StreamEventType.Delta
                sessionId != null || messageId != null -> StreamEventType.Session
                else -> StreamEventType.Unknown
            }

        return AskAgentStreamEvent(
            type = eventType,
            sessionId = sessionId,
            messageId = messageId,
            title = title?.takeIf { text == null && reply == null },
            reasoningDelta = reasoning,
            reasoningContentDelta = reasoningContent,
            textDelta = text,
            replyText = reply
        )
    }

    // Objects with none of the known fields are tried as a completion chunk. If that parse fails,
    // the result is null.
    val completion =
        runCatching {
            Gson().fromJson(data, AskAICompletionChoice::class.java)
        }.getOrNull() ?: return null

    // Completion chunks whose type matches none of these kinds yield null.
    return when {
        completion.type == StreamEventKind.ContentSource.raw -> {
            AskAgentStreamEvent(
                type = StreamEventType.ContentSource,
                contentSourceData = completion.contentSourceData
            )
        }
        completion.type == StreamEventKind.Title.raw -> {
            AskAgentStreamEvent(
                type = StreamEventType.Title,
                title = completion.titleData?.title
            )
        }
        completion.type == StreamEventKind.Sources.raw -> {
            AskAgentStreamEvent(
                type = StreamEventType.Sources,
                sources = completion.retrievalData
            )
        }
        completion.type == StreamEventKind.Reasoning.raw -> {
            val reasoningDelta = completion.choices.firstOrNull()?.delta
            AskAgentStreamEvent(
                type = StreamEventType.Delta,
                reasoningDelta = reasoningDelta?.reasoning,
                reasoningContentDelta = reasoningDelta?.reasoningContent
            )
        }
        completion.type == StreamEventKind.Content.raw -> {
            // Text comes from the first choice's delta, falling back to contentData when that is
            // missing.
            val delta = completion.choices.firstOrNull()?.delta
            AskAgentStreamEvent(
                type = StreamEventType.Delta,
                textDelta = delta?.content ?: completion.contentData?.content,
                reasoningDelta = delta?.reasoning,
                reasoningContentDelta = delta?.reasoningContent
            )
        }
        completion.type == StreamEventKind.Done.raw -> {
            AskAgentStreamEvent(type = StreamEventType.Done)
        }
        else -> null
    }
}

/**
 * Numbers and booleans come back as their text, so 42 becomes "42". Values that asString rejects
 * give null instead of throwing.
 */
private fun JsonObject.stringOrNull(name: String): String? {
    val element = get(name) ?: return null
    return if (element is JsonNull) {
        null
    } else {
        runCatching { element.asString }.getOrNull()
    }
}

/**
 * This keeps the raw JSON text of any value, so a nested payload object reaches callers as a
 * serialized string. A JSON null maps to null.
 */
private fun JsonObject.jsonStringOrNull(name: String): String? {
    val element = get(name) ?: return null
    return if (element is JsonNull) null else element.toString()
}

private fun JsonObject.doubleOrNull(name: String): Double? {
    val element = get(name) ?: return null
    return if (element is JsonNull) {
        null
    } else {
        runCatching { element.asDouble }.getOrNull()
    }
}

private fun JsonObject.booleanOrNull(name: String): Boolean? {
    val element = get(name) ?: return null
    return if (element is JsonNull) {
        null
    } else {
        runCatching { element.asBoolean }.getOrNull()
    }
}

/**
 * Only numeric primitives qualify. The string "42", the number 1.5 and 3000000000 (beyond Int
 * range) all give null.
 */
private fun JsonObject.intOrNull(name: String): Int? {
    val element = get(name) ?: return null
    if (element is JsonNull || element !is JsonPrimitive || !element.isNumber) {
        return null
    }
    return element.asString.toIntOrNull()
}

/**
 * A missing or non-array "data" field, or an array that fails to parse, gives an empty list.
 */
private fun parseRetrievalDataList(jsonObject: JsonObject): List<AskAICompletionChoice.RetrievalData> {
    val dataElement = jsonObject.get("data") ?: return emptyList()
    if (dataElement is JsonArray) {
        return runCatching {
            Gson().fromJson<List<AskAICompletionChoice.RetrievalData>>(
                dataElement,
                object : TypeToken<List<AskAICompletionChoice.RetrievalData>>() {}.type
            )
        }.getOrNull().orEmpty()
    }

    return emptyList()
}
