/*
 * A Supplier that returns whatever Locale.e() gives on each call.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.store.Locale;

public final class LocaleSupplier implements Supplier {
    @Override
    public final Object get() {
        return Locale.e();
    }
}
