/*
 * Stream cipher that runs a CipherCore over a block cipher and replaces its key as data flows.
 * init records the direction and pulls the KeyParameter out of any wrapping parameters.
 * calculateByte counts bytes and, at each 1024-byte boundary, derives a new 32-byte key and IV
 * before processing the byte. processBlock sends a block's worth of bytes through that same
 * per-byte path.
 */
package unnamed;

public final class KeyRefreshingCipher extends StreamCipherBase {
    /**
     * Fixed 32-byte block that is decrypted under the current key to produce the next key.
     */
    public static final byte[] refreshBlock = {105, 0, 114, 34, 100, -55, 4, 35, -115, 58, -37, -106, 70, -23, 42, -60, 24, -2, -84, -108, 0, -19, 7, 18, -64, -122, -36, -62, -17, 76, -87, 43};
    public long bytesProcessed;
    public final CipherCore cipherCore;
    public KeyParameter cipherKey;
    public boolean forEncryption;

    public KeyRefreshingCipher(BlockCipher blockCipher) {
        super(blockCipher);
        this.bytesProcessed = 0L;
        // The core is built with the block size in bits, for example 128 for a 16-byte block.
        this.cipherCore = new CipherCore(blockCipher, blockCipher.getBlockSize() * 8);
    }

    @Override
    public final int getBlockSize() {
        return this.cipherCore.blockSize;
    }

    @Override
    public final int processBlock(int inOff, int outOff, byte[] input, byte[] output) throws InvalidValueException, IllegalStateException {
        CipherCore cipherCore = this.cipherCore;
        processBytes(input, inOff, cipherCore.blockSize, output, outOff);
        return cipherCore.blockSize;
    }

    @Override
    public final byte calculateByte(byte b) {
        // The check comes before the increment, so the first refresh happens on the 1025th byte:
        // count is then 1024 and the key changes before that byte is processed.
        long count = this.bytesProcessed;
        CipherCore cipherCore = this.cipherCore;
        // Every 1024 bytes a new key is derived by decrypting the fixed block with the current key.
        if (count > 0 && (count % 1024) == 0) {
            BlockCipher blockCipher = cipherCore.cipher;
            // The cipher decrypts the fixed block in four 8-byte steps, at offsets 0 to 24, to
            // fill the new key. It is then re-initialised to encrypt a copy of the core's nonce,
            // which becomes the new IV.
            blockCipher.init(false, this.cipherKey);
            byte[] newKey = new byte[32];
            byte[] constant = refreshBlock;
            blockCipher.processBlock(0, 0, constant, newKey);
            blockCipher.processBlock(8, 8, constant, newKey);
            blockCipher.processBlock(16, 16, constant, newKey);
            blockCipher.processBlock(24, 24, constant, newKey);
            this.cipherKey = new KeyParameter(newKey, 0, 32);
            blockCipher.init(true, this.cipherKey);
            byte[] iv = CipherUtils.cloneBytes(cipherCore.nonce);
            blockCipher.processBlock(0, 0, iv, iv);
            // The core restarts in its original direction, so two sides stay in step only if both
            // have processed the same number of bytes.
            cipherCore.init(this.forEncryption, new SlicedBytes(this.cipherKey, iv));
        }
        this.bytesProcessed++;
        return cipherCore.calculateByte(b);
    }

    @Override
    public final String getAlgorithmName() {
        String algorithmName = this.cipherCore.getAlgorithmName();
        // Inserts G after the first slash, so a core name A/B becomes A/GB; a name without a slash
        // makes indexOf return -1 and substring throw.
        return algorithmName.substring(0, algorithmName.indexOf(47)) + "/G" + algorithmName.substring(algorithmName.indexOf(47) + 1);
    }

    @Override
    public final void init(boolean forEncryption, ComparableKey comparableKey) throws IllegalArgumentException {
        ComparableKey params;
        this.bytesProcessed = 0L;
        this.cipherCore.init(forEncryption, comparableKey);
        this.forEncryption = forEncryption;
        if (comparableKey instanceof SlicedBytes) {
            params = ((SlicedBytes) comparableKey).parameters;
        } else {
            params = comparableKey;
        }
        if (params instanceof SecureRandomSource) {
            params = ((SecureRandomSource) params).parameters;
        }
        // Unwraps at most one SlicedBytes, then one SecureRandomSource, then one
        // ParametersWrapper; anything left that is not a KeyParameter makes the cast throw.
        this.cipherKey = (KeyParameter) (params instanceof ParametersWrapper ? ((ParametersWrapper) params).parameters : params);
    }

    @Override
    public final void reset() {
        this.bytesProcessed = 0L;
        this.cipherCore.reset();
    }
}
