/*
 * Models a three-way outcome: ready, a failure carrying a readiness value, or wait for an update;
 * only the failure case holds data.
 */
package com.prirelia.ring.internal

public sealed class FfiRadioDecision {
    
    public object Ready : FfiRadioDecision()
    
    public data class Fail(
        val `readiness`: FfiRadioReadiness
    ) : FfiRadioDecision()
    {
        
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Equality compares only the readiness value, so two failures with equal readiness are
            // equal.
            if (other !is Fail) {
                return false
            }
            val other = other
            return (
                
                this.`readiness` == other.`readiness`
            )
        }

        
        override fun hashCode(): Int {
            return this.`readiness`.hashCode()
        }

        public companion object
    }
    
    public object WaitForUpdate : FfiRadioDecision()

    public companion object
}
