/*
 * Wraps one XMLBeans complex-content element as a Function from a boxed Integer index to a child
 * object, with the variant fixed at construction choosing both the element type and the call made.
 * Variants 0 to 2 read an indexed child; every other variant inserts a new audio child at the
 * index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class ArrayGetterFunction5 implements Function {
    public final int variant;
    public final XmlComplexContentImpl owner;

    public ArrayGetterFunction5(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.owner = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object index) {
        // The owner must be of the class the variant casts to, or ClassCastException follows.
        switch (this.variant) {
            case 0:
                return ((CTFillStyleListImpl) this.owner).getGrpFillArray(((Integer) index).intValue());
            case 1:
                return ((CTOMathImpl) this.owner).getAccArray(((Integer) index).intValue());
            case 2:
                return ((CTRPrImpl) this.owner).getIArray(((Integer) index).intValue());
            default:
                return ((CTTimeNodeListImpl) this.owner).insertNewAudio((Integer) index);
        }
    }
}
