/*
 * Passes writes to the wrapped stream and adds the written byte count to the shared LongRef, only
 * after the underlying write returns without throwing.
 */
package unnamed

import java.io.FilterOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref

class CountingOutputStream(stream: OutputStream, private val byteCount: Ref.LongRef) : FilterOutputStream(stream) {
    override fun write(b: Int) {
        out.write(b)
        byteCount.element++
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        byteCount.element += len
    }
}
