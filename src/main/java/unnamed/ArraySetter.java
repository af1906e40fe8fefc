/*
 * Adapts two XmlBeans array setters to a BiConsumer that takes an index and an element. The kind
 * fixed at construction picks the setter. The target must be a CTSchemeColorImpl for kind 0 and a
 * CTTblImpl for any other kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblImpl;

public final class ArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object indexValue, Object value) {
        // A null index throws NullPointerException here, during unboxing, before any setter runs.
        int index = (int)((Integer)indexValue);

        switch (this.kind) {
            case 0:
                ((CTSchemeColorImpl)this.target).setLumOffArray(index, (CTPercentage)value);
                break;
            default:
                ((CTTblImpl)this.target).setOMathParaArray(index, (CTOMathPara)value);
        }

    }
}
