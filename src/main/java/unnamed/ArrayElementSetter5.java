/*
 * Adapts two XML bean array setters to one BiConsumer that takes an index and a value. The variant
 * fixed at construction picks the setter, and the target is cast to the matching bean type on
 * every call, so a variant paired with the wrong target fails with ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ArrayElementSetter5 implements BiConsumer {
    public final int variant;
    public final XmlComplexContentImpl target;

    public ArrayElementSetter5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Variant 0 sets the help-array item at the index on client data; every other variant
        // writes a String into the vector's lpstr array at that index. A null index throws on
        // unboxing.
        switch (this.variant) {
            case 0:
                ((CTClientDataImpl)this.target).xsetHelpArray(((Integer)obj).intValue(), (STTrueFalseBlank)obj2);
                break;
            default:
                ((CTVectorImpl)this.target).setLpstrArray(((Integer)obj).intValue(), (String)obj2);
                break;
        }
    }
}
