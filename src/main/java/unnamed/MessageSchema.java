/*
 * Contract for operations on one message type. It covers creating, merging, parsing from a byte
 * range, writing, sizing, hashing, comparing, initialization checks and making instances
 * immutable.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean isInitialized(Object obj);

    int hashMessage(GeneratedMessageBase generatedMessageBase);

    int serializedSize(GeneratedMessageBase generatedMessageBase);

    void mergeFrom(Object obj, byte[] bArr, int i, int i2, DecodeContext context) throws IOException;

    boolean messagesEqual(GeneratedMessageBase generatedMessageBase, GeneratedMessageBase generatedMessageBase2);

    void writeTo(Object obj, FieldWriter writer) throws IOException;

    Object newInstance();

    void makeImmutable(Object obj);

    void merge(Object obj, Object obj2);
}
