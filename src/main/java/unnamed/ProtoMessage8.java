/*
 * Protobuf-style message contract that adds builder creation, writing to CodedOutput and reporting
 * the serialized size.
 */
package unnamed;

import java.io.IOException;
import com.google.protobuf.GeneratedMessageLite;

public interface ProtoMessage8 extends ProtoMessageBase {
    GeneratedMessageLite.Builder newBuilder();

    void writeTo(CodedOutput codedOutput) throws IOException;

    int getSerializedSize();
}
