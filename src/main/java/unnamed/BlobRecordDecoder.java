/*
 * Decodes a byte buffer into a VideoEncoder holding a single BlobRecord. The fields are read in a
 * fixed order through one SampleBuffer: key, content type, two timestamps, then every remaining
 * byte as the payload.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BlobRecordDecoder extends NatHelper {
  @Override
  public final VideoEncoder decode(DecoderContext context, ByteBuffer byteBuffer) {
    // ByteBuffer.array() throws for a buffer that is not array-backed. Reading then runs from the
    // array up to limit().
    SampleBuffer reader = new SampleBuffer(byteBuffer.array(), byteBuffer.limit());
    String key = reader.readString();
    // getClass() throws NullPointerException when readString returned null, so a record without a
    // key fails here.
    key.getClass();

    String contentType = reader.readString();
    contentType.getClass();

    long createdTimestamp = reader.readLong();
    long modifiedTimestamp = reader.readLong();
    // The rest of the buffer is the payload
    byte[] encodedData = Arrays.copyOfRange(reader.bytes, reader.offset, reader.limit);

    VideoEncoder.EncoderConfig[] configs = {
        new BlobRecord(key, contentType, createdTimestamp, modifiedTimestamp, encodedData)
    };
    return new VideoEncoder(configs);
  }

  public BlobRecordDecoder() {
    super(0);
  }
}
