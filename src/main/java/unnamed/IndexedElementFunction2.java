/*
 * Function that takes an Integer index and, depending on arg, either inserts a new element into an
 * XmlBeans node or reads an existing element from one at that index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class IndexedElementFunction2 implements Function {
    public final int arg;
    public final XmlComplexContentImpl target;

    public IndexedElementFunction2(XmlComplexContentImpl target, int arg) {
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int arg = this.arg;
        XmlComplexContentImpl target = this.target;
        // arg 0 inserts a graphic frame into a group shape, 1 reads a row's move-to-range-end
        // entry, and any other value reads a shape formula.
        switch (arg) {
            case 0:
                // Unlike the other two branches, this one changes the target by adding a child at
                // the index.
                return ((CTGroupShapeImpl) target).insertNewGraphicFrame((Integer) index);
            case 1:
                return ((CTRowImpl) target).getMoveToRangeEndArray(((Integer) index).intValue());
            default:
                return ((CTShapeImpl) target).getFormulasArray(((Integer) index).intValue());
        }
    }
}
