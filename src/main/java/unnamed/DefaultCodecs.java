/*
 * Creates two static holders at class load: a composition local whose default comes from
 * DefaultValueSupplier, and a ModelHolder backed by FallbackSupplier.
 */
package unnamed;

public final class DefaultCodecs {
  public static final ProvidableCompositionLocal defaultCodec;
  public static final ModelHolder fallbackCodec;

  static {
    DefaultValueSupplier defaultSupplier = new DefaultValueSupplier();
    defaultCodec = new ProvidableCompositionLocal<>(defaultSupplier);
    FallbackSupplier fallbackSupplier = new FallbackSupplier();
    fallbackCodec = new ModelHolder<>(fallbackSupplier);
  }
}
