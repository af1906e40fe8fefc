/*
 * Decides what an MCP connector form sends and whether it was saved. normalizeMcpEndpoint produces
 * a canonical HTTPS endpoint or throws, and sameMcpEndpoint and mcpEndpointUpdate compare against
 * that form. The update functions return null for keep, and mcpSaveConfirmed checks the stored
 * connector against the values sent.
 */
package unnamed

import java.net.URI
import java.util.Locale

/**
 * A null token skips the credential check; otherwise an empty token expects no stored token and a
 * non-empty one expects one.
 */
internal fun mcpSaveConfirmed(connector: McpCustomConnector, name: String, endpoint: String, token: String?) =
    connector.name == name &&
        connector.endpoint == endpoint &&
        (token == null || connector.hasAccessToken == token.isNotEmpty())

internal fun mcpFormDirty(name: String, endpoint: String, initialName: String, initialEndpoint: String, tokenMode: ConnectorMode, hasToken: Boolean, token: String) =
    name.trim() != initialName ||
        !sameMcpEndpoint(endpoint, initialEndpoint) ||
        tokenMode == ConnectorMode.CLEAR && hasToken ||
        tokenMode == ConnectorMode.REPLACE && token.isNotBlank()

/**
 * `null` means keep the current credential. Persist no empty replacement values.
 */
internal fun tokenUpdate(mode: ConnectorMode, token: String) = when (mode) {
    ConnectorMode.KEEP -> null
    ConnectorMode.CLEAR -> ""
    ConnectorMode.REPLACE -> token.trim().takeIf { it.isNotEmpty() }
}

/**
 * `null` means keep the current endpoint.
 */
internal fun mcpEndpointUpdate(input: String, current: String, mode: ConnectorMode): String? {
    // Normalized before the when, so an invalid input throws even when it differs from current.
    val candidate = normalizeMcpEndpoint(input)
    return when {
        !sameMcpEndpoint(input, current) -> input.trim()
        mode == ConnectorMode.KEEP -> null
        candidate == current -> input.trim()
        // Insert a path separator in front of the query string.
        else -> {
            val split = current.indexOfFirst { it == '?' }.takeIf { it >= 0 } ?: current.length
            current.substring(0, split) + "/" + current.substring(split)
        }
    }
}

// Accepts only HTTPS URLs with a host and no user info or fragment; throws otherwise.
internal fun normalizeMcpEndpoint(input: String): String {
    val value = input.trim { it.isWhitespace() || it in "\uFEFF\u202A\u0000\u3164\u2800\u180E" }
    val uri = URI.create(value)
    require(uri.scheme.equals("https", ignoreCase = true))
    require(!uri.host.isNullOrBlank() && uri.userInfo == null && uri.fragment == null)
    val normalized = buildString {
        append("https://")
        append(uri.host.lowercase(Locale.ROOT))
        if (uri.port != -1 && uri.port != 443) append(":${uri.port}")
        // Drops an empty or root path and one trailing slash, so "/mcp/" becomes "/mcp".
        uri.rawPath.orEmpty().takeIf { it.isNotEmpty() && it != "/" }?.let { append(it.removeSuffix("/")) }
        uri.rawQuery?.let {
            append('?')
            append(it)
        }
    }
    require(normalized.length <= 1_024)
    return normalized
}

/**
 * Only left is normalized, so right must already be canonical; any exception from normalizing
 * counts as a mismatch.
 */
internal fun sameMcpEndpoint(left: String, right: String) = left == right || runCatching { normalizeMcpEndpoint(left) == right }.getOrDefault(false)
