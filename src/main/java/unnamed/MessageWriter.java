/*
 * Writes a nested message as a length-delimited field through a CodedWriter.
 */
package unnamed;

import java.io.IOException;

public final class MessageWriter {

    public final CodedWriter messageWriter;

    public MessageWriter(CodedWriter writer) {
        this.messageWriter = writer;
        // Links the writer back to this wrapper. This gives the writer a path back to this
        // wrapper.
        writer.wrapper = this;
    }

    public final void writeMessage(int fieldNumber, Object obj, MessageSchema schema) throws IOException {
        MessageBase message = (MessageBase) obj;
        CodedWriter writer = this.messageWriter;
        // Wire type 2 marks a length-delimited field, so the length must come before the body.
        writer.writeTag(fieldNumber, 2);
        // The size written here must equal the bytes schema.writeTo produces, or readers will
        // misparse the fields that follow.
        writer.writeUInt32NoTag(message.serializedSize(schema));
        schema.writeTo(message, this);
    }
}
