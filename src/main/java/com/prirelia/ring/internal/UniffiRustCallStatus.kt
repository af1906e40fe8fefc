/*
 * Records how a native call ended as a JNA structure: a status byte, read through the three flag
 * properties, and a RustBuffer, laid out code first.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0

    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    // 0 = success, 1 = error, 2 = panic
    val isSuccess: Boolean get() = code == 0.toByte()
    val isError: Boolean get() = code == 1.toByte()
    /**
     * A code outside 0 to 2 leaves all three flags false.
     */
    val isPanic: Boolean get() = code == 2.toByte()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    companion object {
        /**
         * Builds a ByValue status with both fields set in one expression.
         */
        fun create(code: Byte, error_buf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue =
            UniffiRustCallStatus.ByValue().apply {
                this.code = code
                this.error_buf = error_buf
            }
    }
}
