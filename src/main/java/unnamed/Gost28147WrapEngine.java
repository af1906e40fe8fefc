package unnamed;

/**
 * Wraps 32 bytes of key data with GOST 28147 and appends a 4-byte MAC over the plaintext.
 */
public class Gost28147WrapEngine
    implements Wrapper
{
    public final Gost28147Engine   sbox = new Gost28147Engine();
    public final Gost28147Mac      mac = new Gost28147Mac();

    /**
     * Initialise the wrapper.
     *
     * @param forWrapping true if we are wrapping, false otherwise.
     * @param param the necessary parameters for the wrapper.
     */
    @Override
    public void init(boolean forWrapping, ComparableKey param)
    {
        // Parameters may arrive wrapped in a SecureRandomSource, which is unwrapped first.
        GostKeyParameters k = (GostKeyParameters)((param instanceof SecureRandomSource) ? ((SecureRandomSource)param).delegate : param);
        sbox.init(forWrapping, k.key);
        ComparableKey key = k.key;
        // The MAC key is the bare secret key, taken out of SboxParameters if present. It is
        // combined with the full ukm.
        SecretKeyParameter keyParameter = key instanceof SboxParameters ? (SecretKeyParameter)((SboxParameters)key).parameters : (SecretKeyParameter)key;
        mac.init(new SlicedBytes(keyParameter, k.ukm, 0, k.ukm.length));
    }

    /**
     * Return the algorithm name for the wrapper.
     *
     * @return the name of the algorithm for the wrapper.
     */
    @Override
    public final String getAlgorithmName()
    {
        return "GOST28147Wrap";
    }

    /**
     * unwrap the input block.
     *
     * @param length the length of the wrapped data, including the 4-byte MAC.
     * @param data the input data.
     */
    @Override
    public final byte[] unwrap(int length, byte[] data)
        throws WrapException
    {
        byte[] out = new byte[length - 4];

        byte[] iv = new byte[4];

        // Four fixed 8-byte blocks are decrypted, so exactly 32 bytes are recovered whatever
        // length is.
        sbox.processBlock(0, 0, data, out);
        sbox.processBlock(8, 8, data, out);
        sbox.processBlock(16, 16, data, out);
        sbox.processBlock(24, 24, data, out);
        
        mac.update(out, 0, out.length);
        mac.doFinal(iv, 0);

        byte[] a = new byte[4];
        System.arraycopy(data, length - 4, a, 0, 4);

        // The MAC over the recovered plaintext must match the trailing 4 bytes. On mismatch a
        // WrapException is thrown.
        if (ConstantTime.areEqual(iv, a))
        {
            return out;
        }
        else
        {
            CoroutineErrors.log("mac mismatch");
            throw new WrapException("mac mismatch");
        }
       
    }

    /**
     * wrap the input block.
     *
     * @param length the length of the data to be wrapped
     * @param data the input data.
     */
    @Override
    public final byte[] wrap(int length, byte[] data)
    {
        // The MAC covers the plaintext, so unwrap must check it after decrypting.
        mac.update(data, 0, length);

        byte[] out = new byte[length + 4];

        sbox.processBlock(0, 0, data, out);
        sbox.processBlock(8, 8, data, out);
        sbox.processBlock(16, 16, data, out);
        sbox.processBlock(24, 24, data, out);
        
        // The MAC lands at out[length], giving length + 4 bytes in all.
        mac.doFinal(out, length);

        return out;
    }
}
