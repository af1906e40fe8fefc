/*
 * Turns app deep-link URLs into typed targets, and provides the app scheme and URL-component
 * encoding. parse checks the scheme against supportedSchemes, splits the rest into a path and a
 * query with the fragment removed, and then maps the lowercased path to one subclass. It reads ids
 * through getQueryParam. appScheme picks its scheme only from whether CnRegion.instance is set.
 */
package unnamed

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

sealed class DeepLinkTarget {
    data class SessionDetail(val sessionId: String) : DeepLinkTarget()
    data class MessageDetail(val messageId: String) : DeepLinkTarget()
    data class TodoLocate(val todoId: String?) : DeepLinkTarget()
    data class NoteDetail(
        val noteId: String,
        val sessionId: String?,
        val reveal: String?,
    ) : DeepLinkTarget()

    companion object {
        val supportedSchemes: Set<String> = setOf("prirelia", "ideashellcn")

        fun appScheme(): String {
            val region = if (CnRegion.instance != null) "cn" else null
            return if (region == "cn") "ideashellcn" else "prirelia"
        }

        /**
         * URLEncoder writes spaces as '+', and a literal '+' becomes %2B, so the replacement only
         * changes spaces: "a b" becomes "a%20b".
         */
        fun encodeUrlComponent(value: String): String =
            URLEncoder.encode(value, "UTF-8").replace("+", "%20")

        fun parse(url: String?): DeepLinkTarget? {
            val source = url?.takeIf { it.isNotBlank() } ?: return null
            val schemeEnd = source.indexOf("://")
            // Rejects URLs with no "://" and URLs with an empty scheme.
            if (schemeEnd <= 0) return null
            val scheme = source.substring(0, schemeEnd).lowercase(Locale.ROOT)
            if (scheme !in supportedSchemes) return null

            val rawTail = source.substring(schemeEnd + 3)
            val query = rawTail.substringAfter('?', "").substringBefore('#')
            val target = rawTail.substringBefore('?').substringBefore('#').trimEnd('/')
            val id = getQueryParam(query, "id")?.takeIf { it.isNotBlank() }

            return when (target.lowercase(Locale.ROOT)) {
                "session/detail" -> id?.let { SessionDetail(it) }
                "message/detail" -> id?.let { MessageDetail(it) }
                "todo" -> TodoLocate(id)
                "note/detail" -> id?.let {
                    NoteDetail(
                        noteId = it,
                        sessionId = getQueryParam(query, "session_id")?.takeIf { value -> value.isNotBlank() },
                        reveal = getQueryParam(query, "reveal")?.takeIf { value -> value.isNotBlank() },
                    )
                }
                else -> null
            }
        }

        fun getQueryParam(query: String, key: String): String? {
            if (query.isEmpty()) return null
            query.split('&').forEach { part ->
                val idx = part.indexOf('=')
                // Parts with no '=' or with an empty key are skipped.
                if (idx <= 0) return@forEach
                if (part.substring(0, idx) == key) {
                    // The first part whose key matches decides the result; a malformed escape
                    // makes decode throw, which gives null instead of checking later parts.
                    return runCatching { URLDecoder.decode(part.substring(idx + 1), "UTF-8") }.getOrNull()
                }
            }
            return null
        }
    }
}
