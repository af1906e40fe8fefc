/*
 * Writes a ClientDetails value into a ValueWriter as two named fields, clientType first and then
 * androidClientInfo, through one shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ResultTransformer {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    public static final EncoderField CLIENT_TYPE = EncoderField.of("clientType");

    public static final EncoderField ANDROID_CLIENT_INFO = EncoderField.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than a
        // ClientDetails and a ValueWriter.
        ClientDetails clientInfo = (ClientDetails) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(CLIENT_TYPE, clientInfo.getClientType());
        valueWriter.writeObject(ANDROID_CLIENT_INFO, clientInfo.getAndroidClientInfo());
    }
}
