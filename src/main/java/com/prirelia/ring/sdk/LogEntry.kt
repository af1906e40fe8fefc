package com.prirelia.ring.sdk

/** 事件日志条目。 */
data class LogEntry(
    val level: String,
    val event: String,
    val args: List<String>,
    val message: String
)
