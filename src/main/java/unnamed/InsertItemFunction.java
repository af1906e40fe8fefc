/*
 * Function adapter that passes an Integer index to one of three XML bean methods chosen by kind,
 * casting the stored target to the type that method needs.
 */
package unnamed;

import com.microsoft.schemas.office.drawing.x2008.diagram.impl.CTGroupShapeImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

    public final class InsertItemFunction implements Function {
        public final int kind;
        public final XmlComplexContentImpl target;

        public InsertItemFunction (XmlComplexContentImpl target, int kind){
            this.kind = kind;
            this.target = target;
        }

        @Override
        public final Object apply(Object t) {
            // Kind 0 inserts a new sp in a CTGroupShapeImpl, and kind 1 reads the
            // customXmlDelRangeStart element of a CTRowImpl at that index. Any other kind inserts
            // a new clippath in a CTShapeImpl. A target of the wrong type throws
            // ClassCastException.
            return switch (kind){
               case 0 -> ((CTGroupShapeImpl) target).insertNewSp(((Integer) t).intValue());
               case 1 -> ((CTRowImpl) target).getCustomXmlDelRangeStartArray(((Integer) t).intValue());
               default -> ((CTShapeImpl) target).insertNewClippath(((Integer) t).intValue());
            };
        }
    }
