/*
 * Carries one log entry: level and event strings, a list of string arguments, and a message.
 */
package com.prirelia.ring.internal

public data class FfiLogEntry (
    public var `level`: kotlin.String,
    public var `event`: kotlin.String,
    public var `args`: List<kotlin.String>,
    public var `message`: kotlin.String
) {
    
    companion object
}
