/*
 * Maps an integer index to an XML bean operation chosen by mode. Mode 0 reads an image-data
 * element from a VML line, and any other mode inserts a new protected range at that index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;

public final class XmlElementMapper implements Function {
    public final int mode;
    public final XmlComplexContentImpl target;

    public XmlElementMapper(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.mode) {
            case 0:
                // The target must match the mode, a CTLineImpl for 0 and a CTProtectedRangesImpl
                // for anything else, or the cast throws ClassCastException.
                return ((CTLineImpl) this.target).getImagedataArray(((Integer) index).intValue());
            default:
                return ((CTProtectedRangesImpl) this.target).insertNewProtectedRange((Integer) index);
        }
    }
}
