/*
 * Singleton ResultTransformer that writes a Payload.Body.Item.Content message as one field: its
 * content value under the "content" key.
 */
package unnamed;

import java.io.IOException;

public final class ContentEncoder implements ResultTransformer {

  public static final ContentEncoder INSTANCE = new ContentEncoder();
  /**
   * Descriptor built once and shared by every encode call.
   */
  public static final FieldDescriptor contentKey = FieldDescriptor.of("content");

  @Override
  public final void encode(Object input, Object output) throws IOException {
    Payload.Body.Item.Content message = (Payload.Body.Item.Content) input;
    ValueWriter valueWriter = (ValueWriter) output;
    valueWriter.writeObject(contentKey, message.getContent());
  }
}
