/*
 * BiConsumer that sets one element of an OOXML array property by index, with classId choosing the
 * target. 0 sets a body's custom-XML move-to range starts, 1 sets an SDT content cell's custom-XML
 * deletion range ends, and any other value sets a paragraph's line breaks.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextLineBreak;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class BodyXmlSetter implements BiConsumer {
    public final int classId;
    public final XmlComplexContentImpl impl;

    public BodyXmlSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.classId = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The first argument must be an Integer index and the second must be the element type for
        // that case. impl must also match classId, otherwise a cast throws ClassCastException.
        int i = this.classId;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        switch (i) {
            case 0:
                ((CTBodyImpl) xmlComplexContentImpl).setCustomXmlMoveToRangeStartArray(((Integer) obj).intValue(), (CTTrackChange) obj2);
                break;
            case 1:
                ((CTSdtContentCellImpl) xmlComplexContentImpl).setCustomXmlDelRangeEndArray(((Integer) obj).intValue(), (CTMarkup) obj2);
                break;
            default:
                ((CTTextParagraphImpl) xmlComplexContentImpl).setBrArray(((Integer) obj).intValue(), (CTTextLineBreak) obj2);
                break;
        }
    }
}
