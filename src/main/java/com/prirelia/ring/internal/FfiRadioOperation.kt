/*
 * Enumerates the two radio operation kinds modelled here: scanning and connecting.
 */
package com.prirelia.ring.internal

enum class FfiRadioOperation {
    SCAN,
    CONNECT;

    companion object
}
