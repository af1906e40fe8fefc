/*
 * RSA block engine that checks and converts input, runs the modular operation in its ngq core, and
 * sets the output byte length. init must run first: it stores the key in both the engine and the
 * core, records flag z in the core as b, and takes a SecureRandom. For an xgq key with a non-null
 * e, the core operation is blinded with a random factor, and the result is checked against the
 * input before it is returned.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RSABlindedEngine implements nb2 {
    /**
     * The constant one, used as the lower bound for the blinding factor and subtracted from the
     * modulus to give its upper bound.
     */
    public static final BigInteger d = BigInteger.valueOf(1L);
    public vgq b;
    public SecureRandom c;
    public final ngq a = new ngq();

    @Override
    public final int a() {
        return this.a.b();
    }

    @Override
    public final int b() {
        return this.a.a();
    }

    @Override
    public final byte[] c(int i, int i2, byte[] bArr) {
        BigInteger result;
        // Calling c before init ends here: ev3.a reports it, and null is returned if that call
        // returns.
        if (this.b == null) {
            ev3.a("RSA engine not initialised");
            return null;
        }
        ngq core = this.a;
        // An input one byte longer than core.a() is accepted only when the core flag b is false.
        if (i2 > core.a() + 1) {
            c4y.a("input too large for RSA cipher.");
            return null;
        } else if (i2 == core.a() + 1 && !core.b) {
            c4y.a("input too large for RSA cipher.");
            return null;
        } else {
            // Unless the slice is the whole array, it is copied so BigInteger reads exactly i2
            // bytes starting at offset i.
            if (!(i == 0 && i2 == bArr.length)) {
                byte[] bArr2 = new byte[i2];
                System.arraycopy(bArr, i, bArr2, 0, i2);
                bArr = bArr2;
            }
            // Signum 1 reads the bytes as unsigned, so a leading 0xFF is a large positive value.
            // Any value not below the key's modulus is refused.
            BigInteger input = new BigInteger(1, bArr);
            if (input.compareTo(core.a.b) >= 0) {
                c4y.a("input too large for RSA cipher.");
                return null;
            }
            vgq key = this.b;
            if (!(key instanceof xgq)) {
                result = core.c(input);
            } else {
                xgq privateKey = (xgq) key;
                BigInteger exponent = privateKey.e;
                if (exponent != null) {
                    BigInteger modulus = privateKey.b;
                    // Blind the input with a random factor before the private operation
                    BigInteger blind = ze3.c(d, modulus.subtract(d), this.c);
                    // Computes core(r^e * m mod n) * r^-1 mod n. This equals core(m) when the core
                    // raises to the inverse of e, yet the core never sees m itself.
                    result = core.c(blind.modPow(exponent, modulus).multiply(input).mod(modulus))
                            .multiply(blind.modInverse(modulus)).mod(modulus);
                    // Raising the result back to e must give the input again; on any mismatch the
                    // fault is reported and no result is returned.
                    if (!input.equals(result.modPow(exponent, modulus))) {
                        ev3.a("RSA engine faulty decryption/signing detected");
                        return null;
                    }
                } else {
                    result = core.c(input);
                }
            }
            byte[] byteArray = result.toByteArray();
            // With flag b set, the output is forced to core.b() bytes. For example, with core.b()
            // = 128, a 129-byte value that starts with 0 becomes 128 bytes, and a 126-byte value
            // gets two leading zeros.
            if (core.b) {
                if (byteArray[0] == 0 && byteArray.length > core.b()) {
                    byte[] bArr3 = new byte[(byteArray.length - 1)];
                    System.arraycopy(byteArray, 1, bArr3, 0, bArr3.length);
                    return bArr3;
                } else if (byteArray.length >= core.b()) {
                    return byteArray;
                } else {
                    byte[] bArr4 = new byte[core.b()];
                    System.arraycopy(byteArray, 0, bArr4, bArr4.length - byteArray.length, byteArray.length);
                    return bArr4;
                }
            } else if (byteArray[0] != 0) {
                return byteArray;
            } else {
                byte[] bArr5 = new byte[(byteArray.length - 1)];
                System.arraycopy(byteArray, 1, bArr5, 0, bArr5.length);
                return bArr5;
            }
        }
    }

    @Override
    public final void init(boolean z, l6c params) {
        // A c8p wrapper carries the key in b and a SecureRandom in a. A bare parameter is the key
        // itself and gets a new SecureRandom.
        boolean withRandom = params instanceof c8p;
        ngq core = this.a;
        if (withRandom) {
            core.a = (vgq) ((c8p) params).b;
        } else {
            core.a = (vgq) params;
        }
        core.b = z;
        if (withRandom) {
            c8p randomParams = (c8p) params;
            this.b = (vgq) randomParams.b;
            this.c = randomParams.a;
            return;
        }
        this.b = (vgq) params;
        this.c = new SecureRandom();
    }
}
