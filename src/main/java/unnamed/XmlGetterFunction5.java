/*
 * Adapts one of four XmlBeans accessors to a Function that takes a boxed int index, chosen by the
 * operation code fixed at construction. Codes 0 to 2 select the first three cases and every other
 * code falls to the default. The target must be an instance of the class the chosen case casts to,
 * or a ClassCastException is thrown.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RestrictionDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlGetterFunction5 implements Function {
    public final int operation;

    public final XmlComplexContentImpl target;

    public XmlGetterFunction5(XmlComplexContentImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // Unboxing throws NullPointerException for a null argument.
        int index = (Integer) value;
        switch (operation) {
            case 0 -> {
                return ((CTClientDataImpl) target).xgetCancelArray(index);
            }

            case 1 -> {
                return ((CTRubyContentImpl) target).getPermEndArray(index);
            }

            case 2 -> {
                return ((CTShapetypeImpl) target).insertNewExtrusion(index);
            }

            default -> {
                return ((RestrictionDocumentImpl.RestrictionImpl) target).getMaxExclusiveArray(index);
            }
        }
    }
}
