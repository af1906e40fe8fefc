/*
 * A Function that inserts a new element at the given index into its target: an anchorlock into a
 * VML group when selector is 0, otherwise a position into paragraph run properties.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlInsertFunction32 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction32(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        selector = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(final Object i) {
        // The target's type has to match the selector or the cast fails.
        switch (selector) {
            case 0:
                return ((CTGroupImpl) target).insertNewAnchorlock((Integer) i);
            default:
                return ((CTParaRPrImpl) target).insertNewPosition((Integer) i);
        }
    }
}
