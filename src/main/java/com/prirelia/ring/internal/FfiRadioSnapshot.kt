/*
 * Holds one mutable reading of radio power, authorization and the names of any missing
 * permissions.
 */
package com.prirelia.ring.internal

data class FfiRadioSnapshot (
    var power: FfiRadioPower, 
    var authorization: FfiRadioAuthorization, 
    var missingPermissions: List<String>
) {
    override fun toString(): String {
        return """FfiRadioSnapshot(power=$power, authorization=$authorization, missingPermissions=$missingPermissions)"""
    }

    companion object
}
