/*
 * Inserts a new child element into a wrapped XML bean at the position passed to apply and returns
 * the created element, with the kind code set at construction choosing the bean type and child
 * list.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;

public final class ElementInserter2 implements Function {
    public final XmlComplexContentImpl source;
    public final int kind;

    public ElementInserter2(XmlComplexContentImpl source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object apply(Object argument) {
        Object result;
        // The argument must be a boxed Integer; anything else fails this cast before any
        // insertion.
        int index = ((Integer) argument).intValue();
        switch (kind) {
            case 0:
                result = ((CTPresetColorImpl) source).insertNewGray(index);
                break;
            default:
                result = ((ShapesTypeImpl) source).insertNewShape(index);
                break;
        }

        return result;
    }
}
