/*
 * The operations one message type T needs: creating, merging, parsing from a MessageReader,
 * writing to a MessageWriter, sizing, equality, hashing and making immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema3<T> {
    boolean equalsMessage(SchemaMessage message1, SchemaMessage message2);

    int hashCodeOf(SchemaMessage message);

    int sizeOf(SerializableMessage message);

    boolean isInitialized(T message);

    T newInstance();

    void makeImmutable(T message);

    void mergeFrom(T message, T other);

    void readFrom(T message, MessageReader reader) throws IOException;

    void writeTo(Object message, MessageWriter writer, WriterOptions options) throws IOException;
}
