/*
 * Function that inserts a new child element at an Integer index and returns it. When kind is 0 it
 * adds a family to a CTFontImpl. Any other kind adds an interface to an ExtensionconfigImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

public final class InsertNewChildFunction implements Function {
    // Selects which target type and insert method apply() uses.
    public final int kind;
    /**
     * Must be a CTFontImpl when kind is 0 and an ExtensionconfigImpl otherwise, or apply() throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public InsertNewChildFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;

        switch (kind) {
            case 0:
                // Unboxing happens before the cast, so a null input throws NullPointerException
                // before the target is touched.
                int index = (Integer) input;
                CTFontImpl font = (CTFontImpl) target;
                return font.insertNewFamily(index);
            default:
                index = (Integer) input;
                ExtensionconfigImpl config = (ExtensionconfigImpl) target;
                return config.insertNewInterface(index);
        }
    }

}
