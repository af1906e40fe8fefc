/*
 * Runs cipher feedback over one block per call. The wrapped cipher is called with the feedback
 * register and the key stream buffer, and the key stream is XORed with the input block. The output
 * bytes are then shifted into the register, so each call depends on the state left by the one
 * before.
 */
package unnamed;

public final class CfbModeCipher {
    public WrapperSource cipher;
    public int blockSize = 0;
    public byte[] iv = null;
    public byte[] keyStream = null;
    public byte[] feedbackRegister = null;

    public final void processBytes(byte[] input, int inOffset, byte[] output)
            throws BufferLengthException, IllegalStateException {
        byte[] stream = this.keyStream;
        byte[] register = this.feedbackRegister;
        int size = this.blockSize;
        // Input must hold a full block from inOffset on. Output is always written from index 0, so
        // only its length is checked.
        if (inOffset + size <= input.length) {
            if (size <= output.length) {
                this.cipher.processBlock(0, 0, register, stream);
                for (int index = 0; index < size; index++) {
                    output[index] = (byte) (stream[index] ^ input[inOffset + index]);
                }
                // The register slides left by one block and the new output fills its tail.
                // Example: with a 16-byte register and 8-byte blocks, bytes 8–15 move to 0–7 and
                // the output lands in 8–15.
                int length = register.length - size;
                System.arraycopy(register, size, register, 0, length);
                System.arraycopy(output, 0, register, length, size);
                return;
            }
            BufferChecks.fail("output buffer too short");
            return;
        }
        ErrorUtil.fail("input buffer too short");
    }
}
