/*
 * Holds a config that each constructor call sets to EmptyHolder3.INSTANCE.
 */
package unnamed;

public final class ProviderHolder {
  public final EmptyHolder3 config;

  public ProviderHolder() {
    byte[] bytes = ByteConstants.bytes;
    this.config = EmptyHolder3.INSTANCE;
  }
}
