/*
 * Lists the stream event kinds, each with the wire string it carries.
 */
package com.lorleto.prirelia.common.data.protocols

enum class StreamEventType(val raw: String) {
    Unknown(""),
    Session("session"),
    Delta("delta"),
    Thinking("thinking"),
    Tool("tool"),
    ToolArgsDelta("tool_args_delta"),
    ToolArgsDone("tool_args_done"),
    ToolSummary("tool_summary"),
    ToolResult("tool_result"),
    Title("title"),
    Sources("sources"),
    Usage("usage"),
    Done("done"),
    Aborted("aborted"),
    Error("error"),
    ReplayDone("replay_done"),
    StreamEnd("stream_end"),
    ContentSource("content_source");

    companion object {
        /**
         * Null or unmatched strings give Unknown; the match is exact and case-sensitive.
         */
        fun from(s: String?) = entries.firstOrNull { it.raw == s } ?: Unknown
    }
}
