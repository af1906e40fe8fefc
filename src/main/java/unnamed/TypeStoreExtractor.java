/*
 * Function that returns the TypeStore of an XMLBeans TypeStoreUser; any other input throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.TypeStoreUser;

public final class TypeStoreExtractor implements Function {
    @Override
    public final Object apply(final Object o) {
        return ((TypeStoreUser)o).get_store();
    }
}
