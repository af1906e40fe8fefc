package unnamed;

import java.io.IOException;

public interface ProtoMessage8 extends ProtoMessageBase {
    ei10.a newBuilder();

    void writeTo(CodedOutput codedOutput) throws IOException;

    /**
     * Should equal the number of bytes writeTo emits for this message.
     */
    int getSerializedSize();
}
