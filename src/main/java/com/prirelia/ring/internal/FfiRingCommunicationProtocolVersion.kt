/*
 * Communication protocol versions known to these bindings: V0, V1 and V3.
 */
package com.prirelia.ring.internal

enum class FfiRingCommunicationProtocolVersion {
    V0,
    V1,
    V3,
    ;

    companion object
}
