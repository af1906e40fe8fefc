/*
 * Routes an int argument to one of three XMLBeans implementation calls, chosen by kind, and
 * returns the result. Kind 0 reads the customXmlDelRangeStart element at that index from a
 * CTDirContentRunImpl. Kind 1 inserts a new yearShort element at that position in a CTRImpl, and
 * any other kind inserts a new greenOff element in a CTSystemColorImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class XmlIndexedFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlIndexedFunction2(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                return ((CTDirContentRunImpl)this.target).getCustomXmlDelRangeStartArray((int)o);
            }
            case 1: {
                return ((CTRImpl)this.target).insertNewYearShort((Integer)o);
            }
            default: {
                return ((CTSystemColorImpl)this.target).insertNewGreenOff((Integer)o);
            }
        }
    }
}
