/*
 * Reads a string payload map together with a deeplink to pick a business id, decide whether a link
 * is recognized and build a redirect URL. buildRedirectUrl first rejects payloads through
 * isInvalidRoute. It then builds note or message URLs whose scheme resolveScheme takes from the
 * link or from the app default. parseJsonToMap flattens a JSON object string into such a map,
 * collectStrings gathers distinct strings from nested JSON, and parseBadge reads a count.
 */
package unnamed

import com.google.gson.JsonParser
import java.util.Locale
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal object DeepLinkHelper {

    /**
     * The whole id must be 1 to 128 letters, digits, underscores or hyphens.
     */
    private val idPattern = "^[A-Za-z0-9_-]{1,128}$".toRegex()

    fun resolveBizId(deeplink: String?, payload: Map<String, String>): String? {
        // A non-empty biz_id in the payload wins over anything parsed from a link.
        val direct = payload["biz_id"]?.takeIf { it.isNotEmpty() }
        if (!direct.isNullOrEmpty()) return direct
        // An empty deeplink argument counts as absent, so the payload's deeplink is used instead.
        val target = DeepLinkTarget.parse(deeplink?.takeIf { it.isNotEmpty() } ?: payload["deeplink"])
        return if (target is DeepLinkTarget.SessionDetail) target.sessionId else null
    }

    fun isRecognizedLink(deeplink: String?, payload: Map<String, String>): Boolean {
        val scene = payload["scene"]
        val route = payload["route"]
        // Any of these markers is enough without parsing a link.
        if (scene == "askai" || route == "session/detail" || route == "note/detail") {
            return true
        }
        return DeepLinkTarget.parse(deeplink?.takeIf { it.isNotEmpty() } ?: payload["deeplink"]) is DeepLinkTarget.SessionDetail
    }

    fun isInvalidRoute(payload: Map<String, String>): Boolean {
        // A payload with no route is never invalid.
        val route = payload["route"] ?: return false
        if (route == "note/detail") {
            if (payload["route"] != "note/detail") return false
            val bizId = payload["biz_id"]
            val noteId = payload["note_id"]
            val sessionId = payload["session_id"]
            // All three ids must match the pattern and biz_id must equal session_id; for example
            // biz_id s1, session_id s1 and note_id n9 pass.
            return !(isValidId(bizId) &&
                isValidId(noteId) &&
                isValidId(sessionId) &&
                bizId == sessionId)
        }
        if (route == "session/detail") return !isValidId(payload["biz_id"])
        // Any other route, such as message/detail, is invalid, so buildRedirectUrl returns null
        // for it.
        return true
    }

    fun buildRedirectUrl(deeplink: String?, payload: Map<String, String>): String? {
        if (isInvalidRoute(payload)) return null

        if (payload["route"] == "note/detail") {
            val noteId = payload["note_id"] ?: return null
            val sessionId = payload["session_id"] ?: return null
            val reveal = payload["reveal"]
            val scheme = resolveScheme(deeplink, payload)
            val params = buildList {
                add("id=${DeepLinkTarget.encodeUrlComponent(noteId)}")
                sessionId.takeIf { it.isNotBlank() }?.let { add("session_id=${DeepLinkTarget.encodeUrlComponent(it)}") }
                reveal?.takeIf { it.isNotBlank() }?.let { add("reveal=${DeepLinkTarget.encodeUrlComponent(it)}") }
            }
            return "$scheme://note/detail?${params.joinToString("&")}"
        }

        // Only reached with no route or a valid session/detail route.
        if (payload["truncated"] == "1") {
            payload["message_id"]?.takeIf { it.isNotEmpty() }?.let { messageId ->
                val scheme = resolveScheme(deeplink, payload)
                return "$scheme://message/detail?id=$messageId"
            }
        }

        // Otherwise the deeplink is returned unchanged.
        if (!deeplink.isNullOrEmpty()) return deeplink
        return null
    }

    fun parseJsonToMap(jsonString: String?): Map<String, String> {
        if (jsonString.isNullOrBlank()) return emptyMap()
        return runCatching {
            val root = JsonParser.parseString(jsonString)
            // This return leaves parseJsonToMap itself, because runCatching is inline.
            if (root !is JsonObject) return emptyMap()
            root.entrySet().associate { (key, element) ->
                key to when {
                    // Null becomes an empty string and a string keeps its value; a number such as
                    // 3 becomes "3", and a nested object becomes its JSON text.
                    element == null || element.isJsonNull -> ""
                    element.isJsonPrimitive && element.asJsonPrimitive.isString -> element.asString
                    else -> element.toString().trim('"')
                }
            }
        }.getOrDefault(emptyMap())
    }

    /**
     * The output set drops duplicates, while orderedList keeps the order in which strings were
     * first seen.
     */
    fun collectStrings(
        output: HashSet<String>,
        orderedList: ArrayList<String>,
        value: JsonElement,
        allowJsonArrayString: Boolean,
        allowStringItem: Boolean,
    ) {
        when {
            value.isJsonNull -> return
            value.isJsonArray -> {
                // Array items are always collectable, even when a top-level string with
                // allowStringItem false would be skipped.
                value.asJsonArray.forEach { item -> collectStrings(output, orderedList, item, allowJsonArrayString, true) }
                return
            }
            value.isJsonPrimitive -> {
                val raw = value.asString.trim()
                if (raw.isEmpty()) return
                // A string holding a JSON array is unwrapped once and its items collected instead.
                if (allowJsonArrayString && raw.startsWith("[") && raw.endsWith("]")) {
                    val parsed = runCatching { JsonParser.parseString(raw) }.getOrNull()
                    if (parsed != null && parsed.isJsonArray) {
                        // Passing false stops a string inside the unwrapped array from being
                        // unwrapped again; for example "[\"a\",\"b\"]" yields a and b.
                        collectStrings(output, orderedList, parsed, false, true)
                        return
                    }
                }
                // add returns false for a string already seen, so orderedList stays distinct.
                if (allowStringItem && raw.isNotEmpty() && output.add(raw)) {
                    orderedList += raw
                }
            }
        }
    }

    fun parseBadge(payload: Map<String, String>): Int? {
        val raw = payload["badge"]?.trim().orEmpty()
        if (raw.isEmpty()) return null
        val parsed = raw.toIntOrNull() ?: return null
        // Negatives clamp to 0, so "-5" gives 0; non-numbers or values beyond Int give null.
        return if (parsed < 0) 0 else parsed
    }

    private fun resolveScheme(deeplink: String?, payload: Map<String, String>): String {
        // Only a null deeplink falls back to the payload; an empty or blank one goes straight to
        // the app default.
        val sourceDeepLink = deeplink ?: payload["deeplink"]
        return sourceDeepLink
            ?.takeIf { it.isNotBlank() }
            ?.let {
                val index = it.indexOf("://")
                // An index of -1 means there is no separator, and 0 means an empty scheme.
                if (index <= 0) return@let null
                val scheme = it.substring(0, index).lowercase(Locale.ROOT)
                if (scheme in DeepLinkTarget.supportedSchemes) scheme else null
            }
            ?: DeepLinkTarget.resolveAppScheme()
    }

    private fun isValidId(value: String?): Boolean = value != null && idPattern.matches(value)
}
