/*
 * Function adapter over XML bean objects. The kind chosen at construction selects which cast and
 * which indexed call apply makes on the stored object, using the int it is given.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class IndexedGetter2 implements Function {
    public final int a;
    public final XmlComplexContentImpl b;

    /**
     * The object must be of the class that kind selects, or apply throws ClassCastException.
     */
    public IndexedGetter2(XmlComplexContentImpl impl, int kind) {
        this.a = kind;
        this.b = impl;
    }

    @Override
    public final Object apply(Object object) {
        int a = this.a;
        Object fmlaTxbxArray;

        // Kind 0 reads fmlaTxbx at the index, 1 inserts a new vanish element, 2 reads a
        // comment-range end, and any other value inserts new handles on a shape type.
        switch (a) {
            case 0 -> {
                // The cast to int unboxes an Integer, so a null argument throws
                // NullPointerException in every kind.
                fmlaTxbxArray = ((CTClientDataImpl)this.b).getFmlaTxbxArray((int)object);
                return fmlaTxbxArray;
            }
            case 1 -> {
                fmlaTxbxArray = ((CTParaRPrOriginalImpl)this.b).insertNewVanish((int)object);
                return fmlaTxbxArray;
            }
            case 2 -> {
                fmlaTxbxArray = ((CTRowImpl)this.b).getCommentRangeEndArray((int)object);
                return fmlaTxbxArray;
            }
            default -> {
                fmlaTxbxArray = ((CTShapetypeImpl)this.b).insertNewHandles((int)object);
                return fmlaTxbxArray;
            }
        }
    }
}
