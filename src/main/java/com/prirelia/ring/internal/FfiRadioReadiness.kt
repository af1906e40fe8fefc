/*
 * Models radio readiness as a closed set of cases: one stateless Ready object and three data cases
 * that each carry a reason string, so a when over the sealed type can cover every case.
 */
package com.prirelia.ring.internal

sealed class FfiRadioReadiness {
    
    object Ready : FfiRadioReadiness()
    
    data class Unsupported(val reason: String) : FfiRadioReadiness() {
        /**
         * Prints the reason in the same form a generated data class toString would.
         */
        override fun toString(): String {
            return """Unsupported(reason=$reason)"""
        }

        companion object
    }
    
    data class PermissionDenied(val reason: String) : FfiRadioReadiness() {
        override fun toString(): String {
            return """PermissionDenied(reason=$reason)"""
        }

        companion object
    }
    
    data class RadioOff(val reason: String) : FfiRadioReadiness() {
        override fun toString(): String {
            return """RadioOff(reason=$reason)"""
        }

        companion object
    }

    companion object
}
