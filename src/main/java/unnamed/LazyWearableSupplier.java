package unnamed;

/**
 * Factory that returns a SharedComponent held by a memoizing wrapper around a
 * SharedComponentSupplier; INSTANCE shares one wrapper.
 */
public final class LazyWearableSupplier implements ComponentFactory {

  public static final LazyWearableSupplier INSTANCE = new LazyWearableSupplier();
  public final LazySuppliers.Memoizing lazyValue;

  public LazyWearableSupplier() {
    SharedComponentSupplier supplier = new SharedComponentSupplier();
    this.lazyValue = new LazySuppliers.Memoizing<>(supplier);
  }

  @Override
  public final Object get() {
    // Reads the wrapper's value field directly and casts it to SharedComponent.
    return (SharedComponent)this.lazyValue.value;
  }
}
