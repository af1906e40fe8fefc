/*
 * Function that inserts a new child at an Integer index in the held XML bean and returns it, with
 * the element kind chosen by variant. 0 adds a shapetype to a group, 1 a noProof to paragraph run
 * properties, 2 a right border to a round rectangle, and any other value adds handles to a shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlNodeFactory implements Function {
    public final int variant;
    public final XmlComplexContentImpl target;

    public XmlNodeFactory(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Any variant above 2 or below 0 takes the default branch, which requires target to be a
        // CTShapeImpl; a null index throws NullPointerException on unboxing.
        switch (i) {
            case 0:
                return ((CTGroupImpl) xmlComplexContentImpl).insertNewShapetype(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrImpl) xmlComplexContentImpl).insertNewNoProof(((Integer) obj).intValue());
            case 2:
                return ((CTRoundRectImpl) xmlComplexContentImpl).insertNewBorderright(((Integer) obj).intValue());
            default:
                return ((CTShapeImpl) xmlComplexContentImpl).insertNewHandles(((Integer) obj).intValue());
        }
    }
}
