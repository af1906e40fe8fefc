/*
 * Adapts one of two XMLBeans element operations to a Function of an Integer index, chosen by kind.
 * Kind 0 reads the D array entry at that index from a CTOMathArgImpl, and any other kind inserts a
 * new year-short element at that index in a word CTRImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class GetElementFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public GetElementFunction(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        // target must be of the class that matches kind, or the cast throws ClassCastException. A
        // null argument fails on unboxing.
        switch (this.kind) {
            default: {
                return ((CTRImpl)this.target).insertNewYearShort((Integer)object);
            }
            case 0: {
                return ((CTOMathArgImpl)this.target).getDArray(((Integer)object).intValue());
            }
        }
    }
}
