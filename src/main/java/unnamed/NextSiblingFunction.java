/*
 * Function that maps a DomImpl.Dom node to its next sibling through DomImpl.node_getNextSibling.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class NextSiblingFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object node) {
        return DomImpl.node_getNextSibling((DomImpl.Dom) node);
    }
}
