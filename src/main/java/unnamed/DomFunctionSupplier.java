/*
 * Defers applying a stored function to a stored DOM node until get is called, then returns
 * whatever the function yields. Calling get again applies it again.
 */
package unnamed;

import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.xmlbeans.impl.store.DomImpl;
import org.w3c.dom.NodeList;

public final class DomFunctionSupplier implements Supplier {
    public final Function function;
    public final DomImpl.Dom dom;

    public DomFunctionSupplier(Function function, DomImpl.Dom dom) {
        this.function = function;
        this.dom = dom;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        NodeList nodeList = DomImpl._emptyNodeList;
        return this.function.apply(this.dom);
    }
}
