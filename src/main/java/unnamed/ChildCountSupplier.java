/*
 * Supplies, on each get call, the current size of one repeated child list of a wrapped XML bean,
 * with the kind code fixed at construction choosing both the bean type and the list. The source is
 * cast to the type that kind selects, so a mismatched pair fails with ClassCastException only when
 * get runs.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class ChildCountSupplier implements Supplier {
    public final XmlComplexContentImpl source;
    public final int kind;

    public ChildCountSupplier(XmlComplexContentImpl source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final Object get() {
        Object value;
        switch (kind) {
            case 0:
                value = Integer.valueOf(((CTAreaChartImpl) source).sizeOfAxIdArray());
                break;
            case 1:
                value = Integer.valueOf(((CTLineImpl) source).sizeOfTextpathArray());
                break;
            case 2:
                value = Integer.valueOf(((CTRImpl) source).sizeOfEndnoteReferenceArray());
                break;
            // Every kind other than 0, 1 or 2 lands here, so kind 7 reads the hue count.
            default:
                value = Integer.valueOf(((CTSystemColorImpl) source).sizeOfHueArray());
                break;
        }

        return value;
    }
}
