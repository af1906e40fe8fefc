/*
 * Adapts one XML bean to a Function over an Integer index, chosen by kind. Kind 0 reads the
 * handles element at that index from a CTLineImpl. Any other kind inserts a new r element at that
 * index in a CTSmartTagRunImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ArrayFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public ArrayFunction(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.target = xmlObject;
    }

    @Override
    public final Object apply(Object obj) {
        return switch (this.kind) {
            case 0 -> ((CTLineImpl) this.target).getHandlesArray(
                    ((Integer) obj).intValue());
            default -> ((CTSmartTagRunImpl) this.target).insertNewR(
                    (Integer) obj);
        };
    }
}
