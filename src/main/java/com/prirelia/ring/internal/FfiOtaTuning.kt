/*
 * Carries three optional millisecond timing values as a mutable value type, with field-by-field
 * equality, hashing and a text form.
 */
package com.prirelia.ring.internal

/**
 * Each field defaults to null, so an instance can set any subset of the three timings.
 */
public data class FfiOtaTuning(
    public var `scanStabilityWindowMs`: kotlin.UInt? = null,
    public var `buttonlessTimeoutMs`: kotlin.UInt? = null,
    public var `gattOperationTimeoutMs`: kotlin.UInt? = null,
) {
    
    /**
     * Two instances are equal only when all three fields match, nulls included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FfiOtaTuning) {
            return false
        }
        val other = other
        return (
            
            this.`scanStabilityWindowMs` == other.`scanStabilityWindowMs` && 
            this.`buttonlessTimeoutMs` == other.`buttonlessTimeoutMs` && 
            this.`gattOperationTimeoutMs` == other.`gattOperationTimeoutMs`
        )
    }

    
    override fun hashCode(): Int {
        // A null field hashes to 0, so an all-null instance hashes to 0.
        var value = this.`scanStabilityWindowMs`.hashCode()
        value = 31 * value + this.`buttonlessTimeoutMs`.hashCode()
        value = 31 * value + this.`gattOperationTimeoutMs`.hashCode()
        return value
    }

    
    override fun toString(): String {
        return "FfiOtaTuning(" +
                "scanStabilityWindowMs=${ `scanStabilityWindowMs` }, " + 
                "buttonlessTimeoutMs=${ `buttonlessTimeoutMs` }, " + 
                "gattOperationTimeoutMs=${ `gattOperationTimeoutMs` }" +
                ")"
    }

    public companion object
}
