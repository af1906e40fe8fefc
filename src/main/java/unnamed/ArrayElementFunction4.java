/*
 * Adapts two different calls to java.util.function.Function, chosen by kind. The target's real
 * type must match the kind, or the cast in apply throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.SOAPHeaderElement;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class ArrayElementFunction4 implements Function {
    public final int kind;

    public final Object target;

    public ArrayElementFunction4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is unboxed as an Integer index, so a null argument throws
                // NullPointerException.
                return ((CTDirContentRunImpl) this.target).getMoveToArray(((Integer) obj).intValue());
            // Every kind other than 0 takes this branch.
            default:
                return DomImpl.m0((SOAPHeaderElement) this.target, (DomImpl.Dom) obj);
        }
    }
}
