/*
 * Maps a DOM node to its child at the fixed index given at construction, using the XMLBeans store
 * implementation.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class ChildNodeFunction implements Function {
    public final int index;

    public ChildNodeFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        return DomImpl.childNodes_item((DomImpl.Dom) obj, this.index);
    }
}
