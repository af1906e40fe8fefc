/*
 * Picks one of three XmlBeans insert-new-child calls by kind and applies it to the stored target,
 * with the function's argument as the Integer position.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ExtensionTypeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

// Function used to insert a new child into an XmlBeans object
public final class ChildInserter2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ChildInserter2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 needs a CTFontImpl target and kind 1 a CTSdtContentCellImpl. Any other value
        // needs an ExtensionTypeImpl, and a target of another class fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTFontImpl)this.target).insertNewScheme((Integer)obj);
            case 1:
                return ((CTSdtContentCellImpl)this.target).insertNewIns((Integer)obj);
            default:
                return ((ExtensionTypeImpl)this.target).insertNewAttribute((Integer)obj);
        }
    }
}
