/*
 * Function that inserts a new element at an Integer index and returns it: variant 0 inserts an
 * anchorlock into a CTLineImpl target, and any other variant inserts a lum into a
 * CTSystemColorImpl target; a mismatched target fails the cast.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;

public final class XmlElementInserter2 implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlElementInserter2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((CTLineImpl) this.target).insertNewAnchorlock(((Integer) obj).intValue());
            default:
                return ((CTSystemColorImpl) this.target).insertNewLum(((Integer) obj).intValue());
        }
    }
}
