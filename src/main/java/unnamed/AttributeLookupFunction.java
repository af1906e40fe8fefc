/*
 * Captures a namespace URI and a local name, and when applied to a DOM node returns that node's
 * attribute found by namespace and local name through the store's named-item lookup.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class AttributeLookupFunction
        implements Function {
    public final String namespaceUri;
    public final String localName;

    public AttributeLookupFunction(String string, String string2) {
        this.namespaceUri = string;
        this.localName = string2;
    }

    @Override
    public final Object apply(Object object) {
        String string = this.localName;
        return DomImpl.attributes_getNamedItemNS((DomImpl.Dom)object, this.namespaceUri, string);
    }
}
