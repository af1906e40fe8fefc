/*
 * Runs a block cipher through a feedback-mode engine and re-keys it every 1024 bytes. The current
 * key transforms a fixed 32-byte seed into the next key, and the feedback register, transformed
 * under that new key, becomes the next IV. init records the direction and the raw key and clears
 * the byte counter; reset also clears it. Both directions must process the same byte counts for
 * their keys to stay in step.
 */
package unnamed;

public final class PeriodicRekeyCipher extends StreamCipherAdapter {
    public static final byte[] seed = new byte[]{105, 0, 114, 34, 100, -55, 4, 35, -115, 58, -37, -106, 70, -23, 42, -60, 24, -2, -84, -108, 0, -19, 7, 18, -64, -122, -36, -62, -17, 76, -87, 43};
    public final CfbModeCipher engine;
    public boolean forEncryption;
    public RawKeyParameter key;
    public long blockCount = 0L;

    public PeriodicRekeyCipher(BlockEngine cipher) {
        super(cipher);
        // Feedback width in bits is the cipher's block length times 8, so each feedback step
        // covers a full block.
        this.engine = new CfbModeCipher(cipher, cipher.blockLength() * 8);
    }

    @Override
    public final int getBlockSize() {
        return this.engine.blockSize;
    }

    @Override
    public final int processBlock(int inOffset, int outOffset, byte[] input, byte[] output) throws InputLengthException, IllegalStateException {
        CfbModeCipher mode = this.engine;
        // Handles one block of blockSize bytes through processBytes and reports that size.
        this.processBytes(input, inOffset, mode.blockSize, output, outOffset);
        return mode.blockSize;
    }

    @Override
    public final byte processByte(byte input) {
        // blockCount counts bytes, not blocks; the count > 0 test skips a re-key at the very
        // start, so re-keys come before bytes 1025, 2049 and so on.
        long count = this.blockCount;
        CfbModeCipher mode = this.engine;
        // Every 1024 bytes the key and the feedback register are derived anew from the current key.
        if (count > 0L && count % 1024L == 0L) {
            BlockEngine cipher = mode.cipher;
            // The new key is the seed run through the cipher in decrypt mode under the old key, in
            // four transforms at offsets 0, 8, 16 and 24.
            cipher.init(false, this.key);
            byte[] newKey = new byte[32];
            cipher.transformBlock(0, 0, PeriodicRekeyCipher.seed, newKey);
            cipher.transformBlock(8, 8, PeriodicRekeyCipher.seed, newKey);
            cipher.transformBlock(16, 16, PeriodicRekeyCipher.seed, newKey);
            cipher.transformBlock(24, 24, PeriodicRekeyCipher.seed, newKey);
            this.key = new RawKeyParameter(newKey, 0, 32);
            // In encrypt mode the new key transforms a copy of the feedback register into the new
            // IV, and the mode restarts in the original direction.
            cipher.init(true, this.key);
            byte[] iv = ArrayCopies.copyOf(mode.register);
            cipher.transformBlock(0, 0, iv, iv);
            mode.init(this.forEncryption, new IvParameters(this.key, iv));
        }

        ++this.blockCount;
        return mode.processByte(input);
    }

    @Override
    public final String getAlgorithmName() {
        String name = this.engine.getAlgorithmName();
        StringBuilder builder = new StringBuilder();
        // Inserts G before the mode part of the engine name, so "X/CFB64" becomes "X/GCFB64"; the
        // name must contain '/' for the substrings to work.
        builder.append(name.substring(0, name.indexOf(47)));
        builder.append("/G");
        String mode = name.substring(name.indexOf(47) + 1);
        builder.append(mode);
        return builder.toString();
    }

    @Override
    public final void init(boolean forEncryption, CipherEngine params) throws IllegalArgumentException {
        // Clearing the counter restarts the re-key schedule on every init.
        this.blockCount = 0L;
        this.engine.init(forEncryption, params);
        this.forEncryption = forEncryption;
        CipherEngine inner = params;
        // Parameters are unwrapped in this order: IV holder, then S-box holder, then random
        // holder; whatever is left must be a RawKeyParameter or the cast throws.
        if (inner instanceof IvParameters) {
            inner = ((IvParameters) inner).parameters;
        }

        if (inner instanceof SBoxParameters) {
            inner = ((SBoxParameters) inner).parameters;
        }

        this.key = (RawKeyParameter) (inner instanceof RandomParameters ? ((RandomParameters) inner).parameters : inner);
    }

    @Override
    public final void reset() {
        this.blockCount = 0L;
        this.engine.reset();
    }
}
