/*
 * Contract for a per-type protobuf message handler: it creates, parses from a byte range, copies,
 * freezes, compares, hashes, sizes, writes and checks required fields of messages. Most methods
 * work on messages of type T, while some accept broader message types.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.GeneratedMessageLite;

public interface MessageSchema2<T> {
   void writeTo(Object message, FieldWriter writer, ExtensionContext context) throws IOException;

   int getSerializedSize(MessageHeader message);

   void makeImmutable(T message);

   void parseFrom(T message, byte[] data, int position, int limit, ByteDecoders.ParseOptions options) throws IOException;

   T newInstance();

   boolean equalsFields(GeneratedMessageLite first, GeneratedMessageLite second);

   int hashFields(GeneratedMessageLite message);

   void writeFields(Object message, BinaryWriter writer) throws IOException;

   void copyInto(T target, T source);

   boolean isInitialized(T message);
}
