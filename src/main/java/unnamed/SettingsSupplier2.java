package unnamed;

import java.util.List;

/** Supplier2 returning the value of the currently supplied settings holder. */
public final class SettingsSupplier2 implements Supplier2 {
  public static final int DEFAULT_FLAG = 0;

  public static final SettingsSupplier2 INSTANCE = new SettingsSupplier2();

  @Override
  public Object get() {
    List flags = FlagDefaults.FLAGS;
    // The supplier is read on every call, so the current holder's value is returned rather than a
    // cached one.
    return SettingsHolder.INSTANCE_SUPPLIER.get().getValue();
  }
}
