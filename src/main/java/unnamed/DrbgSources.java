/*
 * Builds 256-bit-strength random bit generators in three styles, each from an entropy source plus
 * stored personalization and nonce bytes. Every create() first checks that the source reports at
 * least 256 bits, then pulls entropy and requires at least 32 bytes of it. It then joins entropy,
 * personalization and nonce into seed material, sets the generator's first internal state from it
 * and sets the reseed counter to 1. Any failed check goes through a raise helper, and the method
 * returns null. getAlgorithm names each generator, using normalizeDigestName for the two
 * digest-based ones.
 */
package unnamed;

import java.util.Arrays;
import java.util.Hashtable;

public final class DrbgSources {

    public static final class CtrDrbgProvider implements DrbgFactory {
        public final DrbgCipher cipher;
        public final byte[] nonce;
        public final byte[] personalization;

        public CtrDrbgProvider(DrbgCipher drbgCipher, byte[] bArr, byte[] bArr2) {
            this.cipher = drbgCipher;
            this.personalization = bArr;
            this.nonce = bArr2;
        }

        @Override // unnamed.DrbgFactory
        public final DrbgGenerator create(EntropyInput entropyInput) {
            // Fields are filled in by hand, and the generator is returned only after it has been
            // seeded below.
            CtrDrbg ctrDrbg = new CtrDrbg();
            ctrDrbg.reseedCounter = 0L;
            ctrDrbg.predictionResistant = false;
            ctrDrbg.entropySource = entropyInput;
            ctrDrbg.engine = this.cipher;
            // 384 bits is the 32-byte key plus the 16-byte value: 256 + 128.
            ctrDrbg.seedLength = 384;
            ctrDrbg.predictionResistant = false;
            if (entropyInput.entropySize() < 256) {
                Logger2.raise("Not enough entropy for security strength required");
                return null;
            }
            byte[] entropy = entropyInput.getEntropy();
            // 32 bytes is 256 bits, the strength checked above.
            if (entropy.length >= 32) {
                byte[] seedMaterial = ByteArrays.concat(entropy, this.personalization, this.nonce);
                // The key and value fields are set to zeroed 32- and 16-byte arrays inside the
                // argument list, after deriveSeed has run, and update receives those same arrays.
                ctrDrbg.update(ctrDrbg.deriveSeed(384, seedMaterial), ctrDrbg.key = new byte[32], ctrDrbg.value = new byte[16]);
                ctrDrbg.reseedCounter = 1L;
                return ctrDrbg;
            }
            CoroutineErrors.raise("Insufficient entropy provided by entropy source");
            return null;
        }

        @Override // unnamed.DrbgFactory
        public final String getAlgorithm() {
            return "CTR-DRBG-AES256";
        }
    }

    public static final class HmacDrbgProvider implements DrbgFactory {
        public final DrbgMac mac;
        public final byte[] nonce;
        public final byte[] personalization;

        public HmacDrbgProvider(DrbgMac drbgMac, byte[] bArr, byte[] bArr2) {
            this.mac = drbgMac;
            this.personalization = bArr;
            this.nonce = bArr2;
        }

        @Override // unnamed.DrbgFactory
        public final DrbgGenerator create(EntropyInput entropyInput) {
            DigestDrbg digestDrbg = new DigestDrbg();
            // Requires 256 to be within the table's maximum strength for SHA-512; a missing entry
            // would make the unboxing throw NullPointerException.
            if (256 <= ((Integer) DrbgUtils.MAX_STRENGTHS.get("SHA-512")).intValue()) {
                if (entropyInput.entropySize() < 256) {
                    Logger2.raise("Not enough entropy for security strength required");
                    return null;
                }
                DrbgMac drbgMac = this.mac;
                digestDrbg.digest = drbgMac;
                digestDrbg.entropySource = entropyInput;
                digestDrbg.securityStrength = 256;
                int intValue = ((Integer) DigestDrbg.SEED_LENGTHS.get("SHA-512")).intValue();
                digestDrbg.seedLength = intValue;
                byte[] entropy = entropyInput.getEntropy();
                // (256 + 7) / 8 rounds the bit strength up to whole bytes: 263 / 8 = 32.
                if (entropy.length >= (256 + 7) / 8) {
                    byte[] seedMaterial = ByteArrays.concat(entropy, this.personalization, this.nonce);
                    // The derived seed, sized by the table's seed length for SHA-512, becomes the
                    // generator's value.
                    byte[] derived = DrbgUtils.hashDerive(drbgMac, seedMaterial, intValue);
                    digestDrbg.value = derived;
                    // The constant is derived from the value with one zero byte in front: the
                    // array is one byte longer, and the value is copied from index 1, leaving
                    // index 0 at 0.
                    byte[] bArr = new byte[derived.length + 1];
                    System.arraycopy(derived, 0, bArr, 1, derived.length);
                    digestDrbg.constant = DrbgUtils.hashDerive(drbgMac, bArr, intValue);
                    digestDrbg.reseedCounter = 1L;
                    return digestDrbg;
                }
                CoroutineErrors.raise("Insufficient entropy provided by entropy source");
                return null;
            }
            Logger2.raise("Requested security strength is not supported by the derivation function");
            return null;
        }

        @Override // unnamed.DrbgFactory
        public final String getAlgorithm() {
            return "".concat(normalizeDigestName(this.mac));
        }
    }

    public static final class HashDrbgProvider implements DrbgFactory {
        public final DrbgDigest digest;
        public final byte[] nonce;
        public final byte[] personalization;

        public HashDrbgProvider(DrbgDigest drbgDigest, byte[] bArr, byte[] bArr2) {
            this.digest = drbgDigest;
            this.personalization = bArr;
            this.nonce = bArr2;
        }

        @Override // unnamed.DrbgFactory
        public final DrbgGenerator create(EntropyInput entropyInput) {
            KeyedDrbg keyedDrbg = new KeyedDrbg();
            Hashtable hashtable = DrbgUtils.MAX_STRENGTHS;
            DrbgDigest drbgDigest = this.digest;
            String algorithmName = drbgDigest.getAlgorithmName();
            // The table key is the part of the algorithm name before the first '/', so "A/B" gives
            // "A"; a name without '/' makes substring throw.
            if (256 <= ((Integer) DrbgUtils.MAX_STRENGTHS.get(algorithmName.substring(0, algorithmName.indexOf("/")))).intValue()) {
                if (entropyInput.entropySize() < 256) {
                    Logger2.raise("Not enough entropy for security strength required");
                    return null;
                }
                keyedDrbg.securityStrength = 256;
                keyedDrbg.entropySource = entropyInput;
                keyedDrbg.mac = drbgDigest;
                byte[] entropy = entropyInput.getEntropy();
                if (entropy.length >= (256 + 7) / 8) {
                    byte[] seedMaterial = ByteArrays.concat(entropy, this.personalization, this.nonce);
                    // The key starts as all zero bytes and the value as all 0x01 bytes, each as
                    // long as one digest output.
                    keyedDrbg.key = new byte[drbgDigest.outputSize];
                    byte[] bArr = new byte[drbgDigest.outputSize];
                    keyedDrbg.value = bArr;
                    Arrays.fill(bArr, (byte) 1);
                    // Seed material is mixed in with tag 0, then again with tag 1 when it is
                    // non-null.
                    keyedDrbg.update((byte) 0, seedMaterial);
                    if (seedMaterial != null) {
                        keyedDrbg.update((byte) 1, seedMaterial);
                    }
                    keyedDrbg.reseedCounter = 1L;
                    return keyedDrbg;
                }
                CoroutineErrors.raise("Insufficient entropy provided by entropy source");
                return null;
            }
            Logger2.raise("Requested security strength is not supported by the derivation function");
            return null;
        }

        @Override // unnamed.DrbgFactory
        public final String getAlgorithm() {
            // Names the generator after the digest's underlying algorithm.
            return "".concat(normalizeDigestName(this.digest.underlying));
        }
    }

    // Drops the first hyphen from a digest name, e.g. "SHA-256" becomes "SHA256"; SHA3 names are kept as they are.
    public static String normalizeDigestName(gue digest) {
        String algorithmName = digest.getAlgorithmName();
        int indexOf = algorithmName.indexOf(45);
        // indexOf <= 0 also covers names with no hyphen (-1) or a leading one, and both come back
        // unchanged.
        return (indexOf <= 0 || algorithmName.startsWith("SHA3")) ? algorithmName : algorithmName.substring(0, indexOf).concat(algorithmName.substring(indexOf + 1));
    }
}
