/*
 * A BiConsumer that replaces one element of an XmlBeans array property. The first argument is the
 * position as an Integer and the second is the new element. Index 0 sets a hue-modulation
 * percentage on an scRGB color; any other index sets a section on a Visio sheet.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.SectionType;
import com.microsoft.schemas.office.visio.x2012.main.impl.SheetTypeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class ArraySetter6 implements BiConsumer {

    public final int index;

    /**
     * The target must have the concrete type that matches index, or accept throws
     * ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public ArraySetter6(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        index = i;
        target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (index) {
            case 0:
                ((CTScRgbColorImpl) target).setHueModArray(((Integer) obj).intValue(), (CTPositivePercentage) obj2);
                return;
            default:
                ((SheetTypeImpl) target).setSectionArray(((Integer) obj).intValue(), (SectionType) obj2);
                return;
        }
    }
}
