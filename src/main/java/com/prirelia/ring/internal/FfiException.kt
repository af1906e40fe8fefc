/*
 * Defines the closed set of errors a native call can raise, one subclass per kind, each carrying a
 * reason string. The companion object implements the call-status error handler interface, and its
 * lift decodes a returned error buffer into an FfiException through FfiConverterTypeFfiError.
 */
package com.prirelia.ring.internal

/**
 * Sealed, so a when over the subclasses can be exhaustive; no subclass passes a message to the
 * Exception constructor, so message comes only from each override.
 */
public sealed class FfiException : kotlin.Exception() {
    
    class Cancelled(val `reason`: kotlin.String) : FfiException() {
        /**
         * Built on each read from reason: Cancelled("user stopped").message is "reason=user
         * stopped". Every subclass uses this format, so only the subclass type tells the kinds
         * apart.
         */
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class DataIntegrity(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class DeviceFailure(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class GattTransient(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class Internal(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class InvalidArgument(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class Other(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class PermissionDenied(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class ProtocolMismatch(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class RadioOff(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class SessionInvalid(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class StateConflict(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    
    class Timeout(val `reason`: kotlin.String) : FfiException() {
        override val message
            get() = "reason=${ `reason` }"
    }
    

    /**
     * Because this companion is named, FfiException itself can be given wherever a
     * UniffiRustCallStatusErrorHandler<FfiException> is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FfiException> {
        override fun lift(error_buf: RustBuffer.ByValue): FfiException = FfiConverterTypeFfiError.lift(error_buf)
    }
}
