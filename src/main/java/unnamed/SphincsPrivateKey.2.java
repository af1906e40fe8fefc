/*
 * Private-key wrapper that reports the algorithm as SPHINCS-256 and builds its encoding from
 * params and node through avp.a. Keys are compared by digest and by the bytes k61.b returns for
 * params.c, and hashCode draws on digest.a and those same bytes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey
    implements PrivateKey, Key
{
    /**
     * All three fields are transient, so Java serialization leaves them out.
     */
    public transient uxr params;
    public transient o3 node;
    public transient w2 digest;

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            sxr controlParams = params;
            String digestName = controlParams.b;
            return avp.a(controlParams, node).getEncoded();
        } catch (IOException e) {
            // An IOException raised while encoding yields null instead of propagating.
            return null;
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof SphincsPrivateKey)
        {
            SphincsPrivateKey other = (SphincsPrivateKey)o;

            // Both digest.r and the byte comparison must hold; Arrays.equals treats two null
            // arrays as equal.
            if (digest.r(other.digest)
                    && Arrays.equals(k61.b(params.c), k61.b(other.params.c)))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        int result = digest.a.hashCode();
        // The hash of the params bytes is multiplied by 37 and added to the hash of digest.a.
        result = k61.n(k61.b(params.c)) * 37 + result;
        return result;
    }

}
