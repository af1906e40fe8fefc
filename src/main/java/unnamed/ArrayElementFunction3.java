/*
 * Function from an Integer index to an element of a wrapped XML bean, where kind picks the
 * accessor: kind 0 reads getLimUppArray on a CTOMathImpl, and any other kind reads getEmArray on a
 * CTRPrImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class ArrayElementFunction3 implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public ArrayElementFunction3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // java.util.function.Function
    public final Object apply(Object index) {
        // The target must have the type that matches kind, or the cast throws ClassCastException
        // when apply runs, not at construction.
        switch(this.kind) {
            case 0: {
                return ((CTOMathImpl)this.target).getLimUppArray(((int)(((Integer)index))));
            }
        }

        return ((CTRPrImpl)this.target).getEmArray(((int)(((Integer)index))));
    }
}
