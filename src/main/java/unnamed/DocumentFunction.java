/*
 * Function whose behaviour depends on variant. Variant 0 creates an element in the passed
 * DomImpl.Dom, named by the held string; any other variant returns the held SchemaImpl's redefine
 * entry at the passed Integer index.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Function;

import org.apache.xmlbeans.impl.store.DomImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;

public final class DocumentFunction implements Function {
    public final int variant;
    public final Serializable target;

    public DocumentFunction(int i, Serializable serializable) {
        this.variant = i;
        this.target = serializable;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return DomImpl.document_createElement((DomImpl.Dom) obj, (String) this.target);
            default:
                return ((SchemaDocumentImpl.SchemaImpl) this.target).getRedefineArray(((Integer) obj).intValue());
        }
    }
}
