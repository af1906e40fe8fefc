/*
 * Wraps one XmlBeans element and, per kind, applies an index-taking call to it: kind 0 reads
 * getWrapArray, 1 reads getVertAlignArray, 2 inserts a new OMathPara, and any other kind inserts a
 * new Del. The wrapped object must be of the class the branch casts to.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ElementFunction3 implements Function {
    /**
     * Fixed at construction; values outside 0 to 2 all fall to the default branch.
     */
    public final int kind;
    public final XmlComplexContentImpl updatedField;
    
    public ElementFunction3(final XmlComplexContentImpl updatedField, final int kind) {
        this.kind = kind;
        this.updatedField = updatedField;
    }
    
    // kind selects which indexed call is made on the wrapped object
    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final XmlComplexContentImpl updatedField = this.updatedField;
        switch (kind) {
            default: {
                // The element is inserted at the given index and returned, so each apply changes
                // the document.
                return ((CTTxbxContentImpl)updatedField).insertNewDel((Integer)o);
            }
            case 2: {
                return ((CTSdtContentRowImpl)updatedField).insertNewOMathPara((Integer)o);
            }
            case 1: {
                // Unboxing a null input throws NullPointerException before the array is read.
                return ((CTRPrOriginalImpl)updatedField).getVertAlignArray(((Integer)o).intValue());
            }
            case 0: {
                return ((CTOvalImpl)updatedField).getWrapArray(((Integer)o).intValue());
            }
        }
    }
}
