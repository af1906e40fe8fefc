/*
 * Turns one XML bean plus an int selector into a Function that takes an Integer. Selector 0
 * inserts a new bookmark start at that position in a CTHdrFtrImpl. Selector 1 reads the
 * spec-vanish element at that index from a CTParaRPrOriginalImpl. Any other value reads the clip
 * path element at that index from a VML CTShapetypeImpl.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ComplexContentOptionFunction implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public ComplexContentOptionFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.selector = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // A target whose type does not match the selector causes a ClassCastException, and a null
        // Integer fails on unboxing.
        switch (this.selector) {
            case 0:
                Integer position = (Integer) obj;
                return ((CTHdrFtrImpl) this.target).insertNewBookmarkStart(position.intValue());
            case 1:
                Integer specIndex = (Integer) obj;
                return ((CTParaRPrOriginalImpl) this.target).getSpecVanishArray(specIndex.intValue());
            default:
                Integer clipIndex = (Integer) obj;
                return ((CTShapetypeImpl) this.target).getClippathArray(clipIndex.intValue());
        }
    }
}
