/*
 * Exposes named suppliers as a map from string key to Supplier.
 */
package unnamed;

import java.util.Map;
import java.util.function.Supplier;

public interface SupplierRegistry {
    Map<String, Supplier<?>> suppliers();
}
