/*
 * Turns a topic reply, optionally wrapped in a Markdown code fence, into a TopicEmoji and accepts
 * only a single JSON object. Small helpers report failed conditions and null values.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.StringReader
import com.google.gson.JsonObject

internal fun logUnless(message: String, condition: Boolean) {
    // Returns quietly when the condition holds and reports the message only when it is false.
    if (condition) {
        return
    }
    ConditionFailures.fail(message)
}

internal fun checkArgumentNotNull(value: Any?) {
    checkValueNotNull(value, "Argument must not be null")
}

internal fun checkValueNotNull(value: Any?, message: String) {
    if (value != null) {
        return
    }
    NullValueFailures.fail(message)
}

internal fun parseTopic(content: String, gson: Gson): TopicEmoji {
    val normalized = content.trim()
    // For a fence, the first line must be a bare fence or a json fence (any case, optional spaces)
    // and the last line a bare fence, with at least three lines. For "```json\n{}\n```", only "{}"
    // is kept.
    val jsonText = if (normalized.startsWith("```")) {
        val lines = normalized.split(Regex("\\r\\n|\\n|\\r"))
        val first = lines.firstOrNull()?.trim() ?: ""
        val last = lines.lastOrNull()?.trim() ?: ""
        val startsWithJsonFence = first == "```" || Regex("(?i)```[ \\t]*json[ \\t]*").matches(first)
        if (!startsWithJsonFence || last != "```" || lines.size < 3) {
            throw TopicParseException("Malformed topic JSON code fence")
        }
        lines.subList(1, lines.size - 1).joinToString("\n").trim()
            .ifEmpty { throw TopicParseException("Topic JSON code fence is empty") }
    } else {
        normalized
    }

    val reader = JsonReader(StringReader(jsonText)).apply {
        strictness = Strictness.LEGACY_STRICT
    }
    val json = JsonParser.parseReader(reader)
    // Peeking after the parse catches trailing text such as "{} extra", which would otherwise be
    // ignored.
    val hasTrailing = try {
        reader.peek() != JsonToken.END_DOCUMENT
    } catch (e: IOException) {
        throw TopicParseException("Unexpected content after topic JSON", e)
    }
    if (hasTrailing) {
        throw TopicParseException("Unexpected content after topic JSON")
    }
    if (json !is JsonObject) {
        throw TopicParseException("Topic response must be a JSON object")
    }

    // fromJson can yield null, and that result is rejected here too.
    return gson.fromJson(json, TopicEmoji::class.java)
        ?: throw TopicParseException("Topic response parsed to null")
}
