/*
 * Message contract: a default instance, unknown fields, an encoded size, and writing itself to a
 * coded output, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessageWriter extends ConfigurableBase
{
    MessageInstance getDefaultInstanceForType();
    
    UnknownFieldData getUnknownFields();
    
    MessageInstance getDefaultInstance();

    void writeTo(final CodedOutput output) throws IOException;

    int getSerializedSize();
}
