package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

/**
 * Function that, for an index, gets or inserts a repeated child element of the bound XmlBeans
 * object; the selector picks which binding and element are used.
 */
public final class XmlChildFunction implements Function {

    public final int selector;
    public final XmlComplexContentImpl target;

    public XmlChildFunction(XmlComplexContentImpl xmlcomplexcontentimpl, int selector) {
        this.selector = selector;
        target = xmlcomplexcontentimpl;
    }

    public final Object apply(Object obj) {
        switch (selector) {
        default:
            return ((CTSimpleFieldImpl)target).insertNewCommentRangeStart((Integer)obj);

        case 0: // '\0'
            return ((CTHslColorImpl)target).insertNewBlueOff((Integer)obj);

        case 1: // '\001'
            return ((CTPath2DImpl)target).getArcToArray(((Integer)obj).intValue());

        case 2: // '\002'
            return ((CTRunTrackChangeImpl)target).insertNewMoveToRangeEnd((Integer)obj);
        }
    }
}
