/*
 * Builds a ylv from a ub2 key by testing its runtime type in a fixed order and pairing a jc0 with
 * a body made for that subtype. An unmatched type, null included, is reported through hrq.b and
 * gives null. Two branches put a four-byte header in front of the key's encoded bytes. Two others
 * pick between the raw encoding and a rebuilt two-part body, based on length. Exceptions while
 * writing encoded bytes go to p6m.a and also give null. The second helper casts a generic
 * two-argument function to a Composer callback and calls it.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import androidx.compose.runtime.Composer

object KeyInfoFactory {
    @JvmStatic
    @Throws(IOException::class)
    fun createKeyInfo(key: ub2?): ylv? {
        // When a key matches more than one of these types, the first check that succeeds picks the
        // branch.
        if (key is b7q) {
            var params = x2y.d(key.b)
            var bs = k61.b(key.c)
            return ylv(params, bs)
        } else if (key is wxr) {
            var oid = s2p.d
            var params = x2y.e(key.b)
            var sp = rxr(params)
            var ai = jc0(oid, sp)
            var bs = k61.b(key.c)
            return ylv(ai, bs)
        } else if (key is k5m) {
            var oid = s2p.e
            var ai = jc0(oid)
            var bs = k61.b(key.b)
            return ylv(ai, bs)
        } else if (key is mwj) {
            var gMSSRootOut = ByteArrayOutputStream()
            // The bytes 0, 0, 0, 1 go before the encoded key, so a 10-byte encoding yields a
            // 14-byte body.
            gMSSRootOut.write(0)
            gMSSRootOut.write(0)
            gMSSRootOut.write(0)
            gMSSRootOut.write(1)
            try {
                // An exception here does not escape: its message and the exception go to p6m.a,
                // and the method returns null.
                gMSSRootOut.write(key.encoded)
            } catch (e: Exception) {
                p6m.a(e.message, e)
                return null
            }
            var bs = gMSSRootOut.toByteArray()
            var oid = l1p.m2
            var ai = jc0(oid)
            var sp = ytd(bs)
            return ylv(ai, sp)
        } else if (key is csh) {
            var sKeyOut = ByteArrayOutputStream()
            var id = key.b
            // Big-endian 32-bit prefix
            sKeyOut.write(id.ushr(24).toByte().toInt())
            sKeyOut.write(id.ushr(16).toByte().toInt())
            sKeyOut.write(id.ushr(8).toByte().toInt())
            // Each toByte keeps only the low eight bits of its shift, so an id of 0x01020304
            // writes 01 02 03 04.
            sKeyOut.write(id.toByte().toInt())
            try {
                var p = key.c
                sKeyOut.write(p.encoded)
            } catch (e: Exception) {
                p6m.a(e.message, e)
                return null
            }
            var bs = sKeyOut.toByteArray()
            var oid = l1p.m2
            var ai = jc0(oid)
            var sp = ytd(bs)
            return ylv(ai, sp)
        } else if (key is z6z) {
            var x = b7z.b(key.f)
            var y = b7z.b(key.e)
            var enc = key.encoded
            // An encoding longer than x and y together is wrapped unchanged under nij.a. Otherwise
            // a structured body is rebuilt under s2p.f. For example, parts of 40 and 40 bytes with
            // a 100-byte encoding take the first path.
            if (enc.size > x.size + y.size) {
                var oid = nij.a
                var ai = jc0(oid)
                var sp = ytd(enc)
                return ylv(ai, sp)
            } else {
                var oid = s2p.f
                var bc = key.c.b
                var params = x2y.g(key.b)
                var ep = x5z(params, bc)
                var ai = jc0(oid, ep)
                var pb =
                    y6z(x, y)
                return ylv(ai, pb)
            }
        } else if (key is l6z) {
            var s = key.e
            var p = key.f
            var x = b7z.b(p)
            var y = b7z.b(s)
            var ntru = key.a()
            // This is the same length test as above. When the a() bytes are longer than both parts
            // together, they are used as they are under nij.b.
            if (ntru.size > x.size + y.size) {
                var oid = nij.b
                var ai = jc0(oid)
                var sp = ytd(ntru)
                return ylv(ai, sp)
            } else {
                var oid = s2p.g
                var field = key.c.c
                var hLen = key.c.d
                var params = x2y.g(key.b)
                var ep = c6z(field, hLen, params)
                var ai = jc0(oid, ep)
                var pb = k6z(b7z.b(p), b7z.b(s))
                return ylv(ai, pb)
            }
        }
        else if (key is ogl) {
            var pSet = key.c
            var qSet = key.d
            var a = key.e
            var params = x2y.a(key.b)
            var gp = mgl(pSet, qSet, a, params)
            var oid = s2p.c
            var ai = jc0(oid)
            return ylv(ai, gp)
        } else {
            // Null keys and any other type land here, because every is-check above fails for them.
            hrq.b("key parameters not recognized")
            return null
        }
    }

    /** Invokes [content] with [composer] and the value 1. */
    @JvmStatic
    fun invokeContent(composer: Composer, content: Function2<*, *, *>) {
        // The cast is checked at runtime only as Function2. Content must accept a Composer and an
        // Int, or the call fails when invoked.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?).invoke(composer, 1)
    }
}
