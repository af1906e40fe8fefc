/*
 * Supplier of an element count from a wrapped XML bean, with kind choosing the source: kind 0
 * gives sizeOfCmAuthorArray of a CTCommentAuthorListImpl, and any other kind gives
 * sizeOfSubDocArray of a CTSimpleFieldImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class CountSupplier3 implements Supplier {
    public final XmlComplexContentImpl target;
    public final int kind;

    public CountSupplier3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // java.util.function.Supplier
    public final Object get() {
        // A target of the wrong type for kind fails the cast only when get is called.
        switch(this.kind) {
            case 0: {
                return ((CTCommentAuthorListImpl)this.target).sizeOfCmAuthorArray();
            }
        }

        return ((CTSimpleFieldImpl)this.target).sizeOfSubDocArray();
    }
}
