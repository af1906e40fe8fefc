/*
 * Function from an Integer index to an XML bean element, chosen by kind. Kind 0 reads the del
 * element at index from a CTHyperlinkImpl; any other kind inserts a new customXmlDelRangeEnd at
 * index in a CTSimpleFieldImpl and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlFieldFunction2 implements Function {
    public final XmlComplexContentImpl target;
    public final int kind;

    public XmlFieldFunction2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (kind) {
            case 0: {
                // Unboxing makes a null index throw NullPointerException, and the target must
                // match the kind's cast.
                return ((CTHyperlinkImpl) target).getDelArray(((Integer) index).intValue());
            }
            default: {
                return ((CTSimpleFieldImpl) target).insertNewCustomXmlDelRangeEnd((Integer) index);
            }
        }
    }
}
