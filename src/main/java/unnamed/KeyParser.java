/*
 * Contract for reading a ProtoMessage from a stream with an extension registry; unreadable data
 * raises InvalidProtocolBufferException.
 */
package unnamed;

import java.io.InputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses messages from input streams.
 */
public interface KeyParser {
    ProtoMessage parse(InputStream inputStream, ProtoExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException;
}
