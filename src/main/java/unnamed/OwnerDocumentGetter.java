/*
 * Function that maps an XMLBeans store DOM node to its owner document through DomImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class OwnerDocumentGetter implements Function {
    @Override
    public final Object apply(final Object o) {
        return DomImpl.node_getOwnerDocument((DomImpl.Dom)o);
    }
}
