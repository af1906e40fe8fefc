/*
 * Function that casts its argument to DomImpl.Dom and returns a new document fragment that DomImpl
 * creates for it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;

public final class DocumentFragmentFactory implements Function {
    @Override
    public final Object apply(Object arg) {
        Object fragment = DomImpl.document_createDocumentFragment((DomImpl.Dom) arg);
        return fragment;
    }
}
