/*
 * Function that casts its argument to DomImpl.Dom and returns the owner element DomImpl reports
 * for that attribute node.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class OwnerElementGetter implements Function {
    @Override
    public final Object apply(Object attr) {
        return DomImpl.attr_getOwnerElement((DomImpl.Dom)attr);
    }
}
