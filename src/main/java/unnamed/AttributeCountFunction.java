/*
 * A Function that maps an XmlBeans DOM node to its number of attributes, boxed as an Integer.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class AttributeCountFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Integer.valueOf(DomImpl.attributes_getLength((DomImpl.Dom) obj));
    }
}
