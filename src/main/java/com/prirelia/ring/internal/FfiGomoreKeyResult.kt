/*
 * Result of getGomoreAuthorization and setGomoreAuthorization: a success flag and an authCode.
 */
package com.prirelia.ring.internal

data class FfiGomoreKeyResult(
    var ok: Boolean,
    var authCode: String,
) {
    companion object
}
