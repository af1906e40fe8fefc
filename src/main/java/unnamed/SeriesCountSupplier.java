/*
 * Each get call reads a fresh count from the wrapped XML bean: kind 0 returns the number of ser
 * elements in an area chart, and any other kind returns the number of fill elements in a VML line.
 * The target must match the type its kind expects, or get throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;

public final class SeriesCountSupplier implements Supplier {

    public final int kind;

    public final XmlComplexContentImpl target;

    public SeriesCountSupplier(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.target = impl;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (kind) {
            case 0:
                return Integer.valueOf(((CTAreaChartImpl) target).sizeOfSerArray());
            default:
                return Integer.valueOf(((CTLineImpl) target).sizeOfFillArray());
        }
    }
}
