/*
 * Sends characteristic and descriptor writes through the injected write functions and passes their
 * completions to the sink. A CCCD dispatch first records the canonical descriptor UUID. A later
 * descriptor-write completion is forwarded only if its canonical UUID matches that record, and
 * reset clears it. A dispatch that returns false or throws an Exception is turned into
 * FfiException.GattTransient.
 */
package com.prirelia.ring.internal.ble

import com.prirelia.ring.internal.FfiException

/**
 * Canonicalizing adapter between GATT write dispatch, CCCD completion and the
 * completion sink. A rejected dispatch throws immediately.
 */
class GattOperationRoute<Gatt : Any, Characteristic : Any, Descriptor : Any>(
    private val sink: GattCompletionSink,
    private val canonical: (String) -> String,
    private val writeCharacteristic: (Gatt, Characteristic, ByteArray, Boolean) -> Boolean,
    private val writeDescriptor: (Gatt, Descriptor, ByteArray) -> Boolean,
) {
    /**
     * Set before the descriptor write is issued, so a completion that arrives right after dispatch
     * can already match. Completion does not clear it; only reset does.
     */
    @Volatile private var cccdUuid: String? = null
    fun dispatchCccdWrite(gatt: Gatt, descriptor: Descriptor, descriptorUuid: String, bytes: ByteArray) {
        cccdUuid = canonical(descriptorUuid)
        executeOrReject("CCCD write") {
            writeDescriptor(gatt, descriptor, bytes)
        }
    }
    fun dispatchWrite(
        gatt: Gatt,
        characteristic: Characteristic,
        bytes: ByteArray,
        withoutResponse: Boolean,
    ) {
        executeOrReject(if (withoutResponse) "write without response" else "write") {
            writeCharacteristic(gatt, characteristic, bytes, withoutResponse)
        }
    }
    fun onDescriptorWriteComplete(
        descriptorUuid: String,
        characteristicUuid: String,
        success: Boolean,
        status: Int,
    ): Boolean {
        val active = cccdUuid ?: return false
        // Both sides pass through canonical, so any two spellings that canonical maps to the same
        // string count as a match.
        if (canonical(descriptorUuid) != active) return false
        sink.notifyComplete(
            charUuid = characteristicUuid,
            succeeded = success,
            error = if (success) "" else "cccd status $status",
        )
        return true
    }
    fun onWriteComplete(characteristicUuid: String, success: Boolean, status: Int) =
        sink.writeComplete(
            charUuid = characteristicUuid,
            succeeded = success,
            error = if (success) "" else "write status $status",
        )
    fun reset() {
        cccdUuid = null
    }
    private fun executeOrReject(operation: String, dispatch: () -> Boolean) {
        val accepted = try {
            dispatch()
        } catch (exception: Exception) {
            // Only Exception is caught, so an Error still propagates unchanged.
            throw FfiException.GattTransient("$operation rejected: ${exception.message ?: exception}")
        }
        if (!accepted) throw FfiException.GattTransient("$operation rejected")
    }
}
