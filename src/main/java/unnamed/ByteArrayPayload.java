/*
 * Stores ArrayHelper.copyBytes of the given bytes and passes false to BaseParameter.
 */
package unnamed;

public final class ByteArrayPayload extends BaseParameter {
  public final byte[] data;

  public ByteArrayPayload(final byte[] data) {
    super(false);

    this.data = ArrayHelper.copyBytes(data);
  }
}
