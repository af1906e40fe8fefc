/*
 * Derives a fixed-length value by hashing an encoded prefix, a key and a 32-byte address through
 * one digest that every call reuses. deriveKey checks that the key length equals digestLength and
 * that the address is 32 bytes. On failure it logs and returns null; otherwise it calls
 * digestWithIndex with index 3.
 */
package unnamed;

public final class KeyedDigestDeriver {
    public final int digestLength;
    public final DigestWrapper digest;

    public KeyedDigestDeriver(DigestAlgorithm digestAlgorithm, int digestLength) {
        if (digestAlgorithm == null) {
            ErrorReporter2.report("digest == null");
            // throw null raises a NullPointerException once the report call has run.
            throw null;
        }
        this.digest = pue.a(digestAlgorithm);
        this.digestLength = digestLength;
    }

    public final byte[] deriveKey(byte[] key, byte[] address) {
        if (key.length != this.digestLength) {
            Logger2.log("wrong key length");
        } else {
            if (address.length == 32) {
                return digestWithIndex(key, 3, address);
            }
            Logger2.log("wrong address length");
        }
        return null;
    }

    public final byte[] digestWithIndex(byte[] key, int index, byte[] data) {
        int length = this.digestLength;
        // The prefix is built from the output length and the index and is hashed before the key
        // and data, so the same key and data give different results for different indexes.
        byte[] prefix = IntEncoder.encode(length, index);
        gue digest = this.digest;
        digest.update(prefix, 0, prefix.length);
        digest.update(key, 0, key.length);
        digest.update(data, 0, data.length);
        byte[] out = new byte[length];
        // obz digests fill out with exactly length bytes through their own call. Any other digest
        // finishes through doFinal at offset 0.
        if (digest instanceof obz) {
            ((obz) digest).a(0, length, out);
            return out;
        }
        digest.doFinal(out, 0);
        return out;
    }
}
