/*
 * One Function class serves four XMLBeans accessors, chosen by the index fixed at construction.
 * Index 0 inserts a new pattern fill, 1 reads a custom-XML deletion range start, 2 reads a border,
 * and any other value inserts a custom-XML insertion range end. In every case the Integer argument
 * is the position, and the stored instance is cast to the matching implementation type.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlArrayFunction7 implements Function {
    public final int index;
    public final XmlComplexContentImpl instance;

    public XmlArrayFunction7(XmlComplexContentImpl impl, int identifier) {
        super();
        // The index must match the concrete type of impl, or apply throws ClassCastException.
        this.index = identifier;
        this.instance = impl;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        XmlComplexContentImpl instance = this.instance;
        Object result;
        // For example, index 2 with a CTRPrImpl and argument 0 returns getBdrArray(0), while index
        // 7 takes the default branch and needs a CTSdtContentCellImpl.
        switch (index) {
            // Insert branches add an element at the position, while get branches only read. A null
            // argument fails on unboxing with NullPointerException.
            case 0:
                result =
                        ((CTFillStyleListImpl) instance).insertNewPattFill(
                                ((Integer) obj).intValue());
                break;
            case 1:
                result =
                        ((CTOMathImpl) instance).getCustomXmlDelRangeStartArray(
                                ((Integer) obj).intValue());
                break;
            case 2:
                result =
                        ((CTRPrImpl) instance).getBdrArray(
                                ((Integer) obj).intValue());
                break;
            default:
                result =
                        ((CTSdtContentCellImpl) instance).insertNewCustomXmlInsRangeEnd(
                                ((Integer) obj).intValue());
        }

        return result;
    }
}
