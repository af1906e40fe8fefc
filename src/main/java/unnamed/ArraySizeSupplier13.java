/*
 * Supplies a boxed element count from an XML bean chosen by kind. Zero reads the custom-XML
 * delete-range-start array size of a CTBdoContentRunImpl, and any other value reads the trendline
 * array size of a CTScatterSerImpl.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class ArraySizeSupplier13 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArraySizeSupplier13(XmlComplexContentImpl xmlComplexContentImpl, int i)
    {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        // The target must be of the class that matches kind, or the cast throws
        // ClassCastException.
        if (this.kind != 0) {
            return Integer.valueOf(((CTScatterSerImpl) this.target).sizeOfTrendlineArray());
        }
        return Integer.valueOf(((CTBdoContentRunImpl) this.target).sizeOfCustomXmlDelRangeStartArray());
    }
}
