package unnamed

import org.spongycastle.crypto.CipherParameters
import org.spongycastle.crypto.engines.AESEngine
import org.spongycastle.crypto.modes.SICBlockCipher
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV

/**
 * The API payload cipher: AES in counter mode as GCM runs it (the 12-byte IV, then a 32-bit block
 * counter that starts at 2), without the tag. A stream cipher: processBytes turns n bytes into n
 * bytes, the same way in both directions.
 */
class GcmCipher {
    private val cipher = SICBlockCipher(AESEngine())

    fun init(forEncryption: Boolean, params: CipherParameters) {
        val withIv = params as ParametersWithIV
        val counter = withIv.iv.copyOf(16)
        counter[15] = 2
        cipher.init(forEncryption, ParametersWithIV(withIv.parameters as KeyParameter, counter))
    }

    fun processBytes(input: ByteArray, inOff: Int, len: Int, out: ByteArray, outOff: Int): Int =
        cipher.processBytes(input, inOff, len, out, outOff)
}
