/*
 * Turns one server-sent event from the ask-agent stream into an AskAgentStreamEvent, or into null
 * when the data should be ignored. When the envelope's type maps to a known StreamEventType, a
 * when block copies only the fields that type uses from the JSON object. Otherwise the parser
 * infers a type from which keys are present. As a last step it decodes the whole payload as an
 * AskAICompletionChoice and maps its type string. The private JsonObject extensions read single
 * fields and turn missing, JSON null or wrongly typed values into null instead of throwing.
 */
package com.lorleto.prirelia.common.data.protocols

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import unnamed.AgentSseEnvelope
import unnamed.AskContentSourceContent
import unnamed.StatusCode
import unnamed.StreamEventKind

/**
 * Overload for callers that have only the data text; the envelope's other two arguments are null.
 */
fun parseAskAgentStreamEvent(data: String): AskAgentStreamEvent? =
    parseAskAgentStreamEvent(AgentSseEnvelope(null, null, data))

fun parseAskAgentStreamEvent(envelope: AgentSseEnvelope): AskAgentStreamEvent? {
    val data = envelope.data
    // Blank data and the "[DONE]" marker produce no event at all, so callers must treat null as
    // "skip", not as an error.
    if (data.isBlank() || data == "[DONE]") return null

    // Malformed JSON becomes null here instead of throwing; a valid array or primitive stays a
    // JsonElement, but the cast below leaves jsonObject null for it.
    val jsonElement = runCatching { JsonParser.parseString(data) }.getOrNull()
    val jsonObject = jsonElement as? JsonObject
    val explicitType = StreamEventType.from(envelope.type)

    // For a non-object payload, only a bare array under the Sources type is decoded. Anything else
    // yields an event of the explicit type that carries the raw text as content only for Delta:
    // "hello" with Delta gives content "hello", while with any other type the event has no
    // content.
    if (jsonObject == null) {
        if (explicitType == StreamEventType.Sources && jsonElement is JsonArray) {
            val sourceList =
                runCatching {
                    // A decode failure, or a null result, becomes an empty list through orEmpty,
                    // so the Sources event is still returned.
                    Gson().fromJson<List<AskAICompletionChoice.RetrievalData>>(
                        jsonElement,
                        object : TypeToken<List<AskAICompletionChoice.RetrievalData>>() {}.type
                    )
                }.getOrNull().orEmpty()
            return AskAgentStreamEvent(
                eventType = StreamEventType.Sources,
                sources = sourceList
            )
        }

        return AskAgentStreamEvent(
            eventType = explicitType,
            content = if (explicitType == StreamEventType.Delta) data else null
        )
    }

    // Every candidate field is read up front; each is null when its key is missing, JSON null or
    // unreadable as that type, so the branches below can pass them on without checks.
    val text = jsonObject.stringOrNull("text")
    val reply = jsonObject.stringOrNull("reply")
    val title = jsonObject.stringOrNull("title")
    val reasoning = jsonObject.stringOrNull("reasoning")
    val reasoningContent = jsonObject.stringOrNull("reasoning_content")
    val sessionId = jsonObject.stringOrNull("session_id")
    val messageId = jsonObject.stringOrNull("message_id")
    val toolCallId = jsonObject.stringOrNull("tool_call_id")
    // The generic "name", "icon" and "content" keys serve as tool fields, and "content" is also
    // the Delta fallback when "text" is absent.
    val toolName = jsonObject.stringOrNull("name")
    val toolIcon = jsonObject.stringOrNull("icon")
    val toolContent = jsonObject.stringOrNull("content")
    val argsDelta = jsonObject.stringOrNull("delta")
    val payload = jsonObject.jsonStringOrNull("payload")
    // The first non-null cost wins: the top-level key, then "data.cost", then "usage.cost". For
    // example, {"usage":{"cost":0.02}} gives 0.02.
    val cost = jsonObject.doubleOrNull("cost")
        ?: (jsonObject.get("data") as? JsonObject)?.doubleOrNull("cost")
        ?: (jsonObject.get("usage") as? JsonObject)?.doubleOrNull("cost")
    val reason = jsonObject.stringOrNull("reason")
    // Falls back to StatusCode.CODE_NEG1.code when "code" is absent or is not an integer number.
    val code = jsonObject.intOrNull("code") ?: StatusCode.CODE_NEG1.code
    val message = jsonObject.stringOrNull("message")
    // Keeps "code" as a type only when it is not an integer string. {"code":"rate_limited"} gives
    // errorType "rate_limited" and the fallback errorCode; {"code":429} gives errorCode 429 and a
    // null errorType.
    val errorCode = jsonObject.stringOrNull("code")?.takeIf { it.toIntOrNull() == null }
    val awaitingUserInput = jsonObject.booleanOrNull("awaiting_user_input")

    // An explicit type takes priority over field inference, and every branch returns, so the
    // inference code below runs only for Unknown.
    if (explicitType != StreamEventType.Unknown) {
        when (explicitType) {
            StreamEventType.Session -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Session,
                    sessionId = sessionId,
                    messageId = messageId
                )
            }

            // "text" is preferred over "content" for the visible delta.
            StreamEventType.Delta -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Delta,
                    sessionId = sessionId,
                    messageId = messageId,
                    content = text ?: toolContent,
                    reasoning = reasoning,
                    reasoningContent = reasoningContent
                )
            }

            // For Thinking, the "text" field is stored as reasoning, not as content.
            StreamEventType.Thinking -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Thinking,
                    reasoning = text
                )
            }

            StreamEventType.Tool -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Tool,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolContent = toolContent
                )
            }

            StreamEventType.ToolArgsDelta -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.ToolArgsDelta,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolArgsDelta = argsDelta
                )
            }

            StreamEventType.ToolArgsDone -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.ToolArgsDone,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon
                )
            }

            // Summaries carry no tool call id or name, only the icon and text.
            StreamEventType.ToolSummary -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.ToolSummary,
                    toolIcon = toolIcon,
                    toolContent = text ?: toolContent
                )
            }

            // The payload is kept as serialized JSON text, so a result of any shape passes through
            // unchanged.
            StreamEventType.ToolResult -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.ToolResult,
                    toolCallId = toolCallId,
                    toolName = toolName,
                    toolIcon = toolIcon,
                    toolContent = text ?: toolContent,
                    toolResultPayload = payload
                )
            }

            StreamEventType.Title -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Title,
                    title = title,
                )
            }

            // The object form of Sources expects the list as an array under "data".
            StreamEventType.Sources -> {
                val sourceList = parseRetrievalDataList(jsonObject)

                return AskAgentStreamEvent(
                    eventType = StreamEventType.Sources,
                    sources = sourceList
                )
            }

            StreamEventType.Usage -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Usage,
                    messageId = messageId,
                    usageCost = cost
                )
            }

            StreamEventType.Done -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Done,
                    sessionId = sessionId,
                    messageId = messageId,
                    runId = jsonObject.stringOrNull("run_id"),
                    finalReply = reply,
                    usageCost = cost,
                    awaitingUserInput = awaitingUserInput
                )
            }

            StreamEventType.Aborted -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Aborted,
                    runId = jsonObject.stringOrNull("run_id"),
                    abortReason = reason
                )
            }

            StreamEventType.Error -> {
                return AskAgentStreamEvent(
                    eventType = StreamEventType.Error,
                    runId = jsonObject.stringOrNull("run_id"),
                    errorCode = code,
                    errorMessage = message,
                    errorType = errorCode
                )
            }

            StreamEventType.ReplayDone -> {
                return AskAgentStreamEvent(eventType = StreamEventType.ReplayDone)
            }

            StreamEventType.StreamEnd -> {
                return AskAgentStreamEvent(eventType = StreamEventType.StreamEnd)
            }

            // A missing "data" key or a decode failure leaves contentSource null, but the event is
            // still returned.
            StreamEventType.ContentSource -> {
                val contentSource =
                    runCatching {
                        jsonObject.get("data")?.let { Gson().fromJson(it, AskContentSourceContent::class.java) }
                    }.getOrNull()
                return AskAgentStreamEvent(
                    eventType = StreamEventType.ContentSource,
                    contentSource = contentSource
                )
            }

            StreamEventType.Unknown -> return null
        }
    }

    // Without an explicit event type, infer it from the fields present.
    if (text != null || reply != null || title != null || reasoning != null || reasoningContent != null || sessionId != null || messageId != null) {
        val eventType =
            when {
                // The order decides the type: a reply always means Done even when text is present,
                // and a title counts only without text. For example, {"title":"T","text":"x"}
                // becomes a Delta.
                reply != null -> StreamEventType.Done
                title != null && text == null -> StreamEventType.Title
                text != null || reasoning != null || reasoningContent != null -> StreamEventType.Delta
                sessionId != null || messageId != null -> StreamEventType.Session
                else -> StreamEventType.Unknown
            }

        return AskAgentStreamEvent(
            eventType = eventType,
            sessionId = sessionId,
            messageId = messageId,
            title = title?.takeIf { text == null && reply == null },
            reasoning = reasoning,
            reasoningContent = reasoningContent,
            content = text,
            finalReply = reply
        )
    }

    // Last resort: the full payload is decoded as an AskAICompletionChoice, and a decode failure
    // returns null.
    val completion =
        runCatching {
            Gson().fromJson(data, AskAICompletionChoice::class.java)
        }.getOrNull() ?: return null

    // completion.type is compared with the raw strings of StreamEventKind; a type that matches
    // none of them yields null.
    return when {
        completion.type == StreamEventKind.ContentSource.raw -> {
            AskAgentStreamEvent(
                eventType = StreamEventType.ContentSource,
                contentSource = completion.contentSourceData
            )
        }
        completion.type == StreamEventKind.Title.raw -> {
            AskAgentStreamEvent(
                eventType = StreamEventType.Title,
                title = completion.titleData?.title
            )
        }
        completion.type == StreamEventKind.Sources.raw -> {
            AskAgentStreamEvent(
                eventType = StreamEventType.Sources,
                sources = completion.retrievalData
            )
        }
        // Reasoning chunks become Delta events carrying only the first choice's reasoning fields.
        completion.type == StreamEventKind.Reasoning.raw -> {
            val reasoningDelta = completion.choices.firstOrNull()?.delta
            AskAgentStreamEvent(
                eventType = StreamEventType.Delta,
                reasoning = reasoningDelta?.reasoning,
                reasoningContent = reasoningDelta?.reasoningContent
            )
        }
        completion.type == StreamEventKind.Content.raw -> {
            // Content comes from the first choice's delta and falls back to contentData when the
            // choices list is empty or has no content.
            val delta = completion.choices.firstOrNull()?.delta
            AskAgentStreamEvent(
                eventType = StreamEventType.Delta,
                content = delta?.content ?: completion.contentData?.content,
                reasoning = delta?.reasoning,
                reasoningContent = delta?.reasoningContent
            )
        }
        completion.type == StreamEventKind.Done.raw -> {
            AskAgentStreamEvent(eventType = StreamEventType.Done)
        }
        else -> null
    }
}

/**
 * Numbers and booleans come back as their text; arrays and objects make asString throw, and that
 * becomes null.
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
 * Unlike stringOrNull, this serializes the element as JSON, so a string comes back quoted and an
 * object keeps its structure.
 */
private fun JsonObject.jsonStringOrNull(name: String): String? {
    val element = get(name) ?: return null
    return if (element is JsonNull) null else element.toString()
}

/**
 * A numeric string such as "0.5" also parses here; text that is not numeric, or a non-primitive
 * value, gives null.
 */
private fun JsonObject.doubleOrNull(name: String): Double? {
    val element = get(name) ?: return null
    return if (element is JsonNull) {
        null
    } else {
        runCatching { element.asDouble }.getOrNull()
    }
}

/**
 * Arrays and objects make asBoolean throw, which is caught and turned into null.
 */
private fun JsonObject.booleanOrNull(name: String): Boolean? {
    val element = get(name) ?: return null
    return if (element is JsonNull) {
        null
    } else {
        runCatching { element.asBoolean }.getOrNull()
    }
}

/**
 * Only number primitives are accepted, and they are read through their text with toIntOrNull, so
 * 1.5 or a value beyond the Int range gives null rather than a truncated number.
 */
private fun JsonObject.intOrNull(name: String): Int? {
    val element = get(name) ?: return null
    if (element is JsonNull || element !is JsonPrimitive || !element.isNumber) {
        return null
    }
    return element.asString.toIntOrNull()
}

/**
 * A missing or non-array "data" value, or a failed decode, all give an empty list, never null.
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
