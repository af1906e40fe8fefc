/*
 * Function that maps an XmlBeans DomImpl.Dom node to its last child through
 * DomImpl.node_getLastChild.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class LastChildFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return DomImpl.node_getLastChild((DomImpl.Dom) obj);
    }
}
