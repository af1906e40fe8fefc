/*
 * Checks the helpers for a custom MCP connector: normalizing and comparing endpoints, the token
 * change a save makes, and whether the form differs from its saved values.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class McpEndpointTest {
    @Test
    fun customMcpEndpointIsNormalizedAndOnlyHttpsIsTaken() {
        // Worked case: spaces are trimmed, the scheme and host are lowercased, and the slash
        // before the query is dropped, while the non-default port 8443 is kept. In the next case,
        // 443 is dropped as the https default.
        assertEquals("https://mcp.example.com:8443/v1?a=1", normalizeMcpEndpoint(" HTTPS://MCP.Example.com:8443/v1/?a=1 "))
        assertEquals("https://mcp.example.com", normalizeMcpEndpoint("https://mcp.example.com:443/"))
        // Plain http, user info, a fragment and a missing scheme each make normalizeMcpEndpoint
        // throw.
        for (bad in listOf("http://mcp.example.com", "https://user@mcp.example.com", "https://mcp.example.com/#x", "mcp.example.com")) {
            assertTrue(bad, runCatching { normalizeMcpEndpoint(bad) }.isFailure)
        }
        assertTrue(sameMcpEndpoint("https://MCP.example.com/", "https://mcp.example.com"))
        // An input that cannot be normalized compares as different rather than throwing.
        assertFalse(sameMcpEndpoint("not a url", "https://mcp.example.com"))

        // Saving keeps, clears or replaces the stored token; an empty replacement keeps it.
        assertNull(tokenUpdate(ConnectorMode.KEEP, "t"))
        assertEquals("", tokenUpdate(ConnectorMode.CLEAR, "t"))
        assertEquals("t", tokenUpdate(ConnectorMode.REPLACE, " t "))
        assertNull(tokenUpdate(ConnectorMode.REPLACE, "  "))
        // Only the boolean argument differs between this call and the next, and it alone makes the
        // form count as dirty.
        assertFalse(mcpFormDirty("n", "https://a.example", "n", "https://a.example", ConnectorMode.CLEAR, false, ""))
        assertTrue(mcpFormDirty("n", "https://a.example", "n", "https://a.example", ConnectorMode.CLEAR, true, ""))
    }
}
