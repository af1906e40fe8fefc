package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crypt filter that only accepts the identity crypt filter and otherwise passes the stream through.
 */
public final class StandardCryptFilter extends StreamFilter
{
    /**
     * Decodes the given InputStream to the given OutputStream.
     *
     * @param data the input stream
     * @param output the output stream
     * @param parameters the filter parameters
     * @param streamIndex the index of the stream
     * @return the decode result, or null if the crypt filter is not supported
     */
    @Override
    public final ClientHolder2 decrypt(InputStream data, OutputStream output,
                                              Dictionary parameters, int streamIndex)
            throws IOException
    {
        CryptFilterName cryptFilterName = (CryptFilterName) parameters.Z(CryptFilterName.FILTER_KEY);
        if (cryptFilterName != null && !cryptFilterName.equals(CryptFilterName.IDENTITY_FILTER))
        {
            ErrorThrower3.throwWithMessage(cryptFilterName.b, "Unsupported crypt filter ");
            return null;
        }
        new StreamCopier().decrypt(data, output, parameters, streamIndex);
        return new ClientHolder2(parameters);
    }

    @Override
    public final void encrypt(EncryptionInfo encryptionInfo, OutputStream data, DictionaryWriter parameters)
            throws IOException
    {
        CryptFilterName cryptFilterName = (CryptFilterName) parameters.Z(CryptFilterName.FILTER_KEY);
        if (cryptFilterName != null && !cryptFilterName.equals(CryptFilterName.IDENTITY_FILTER))
        {
            ErrorThrower3.throwWithMessage(cryptFilterName.b, "Unsupported crypt filter ");
            return;
        }
        new StreamCopier().encrypt(encryptionInfo, data, parameters);
    }

}
