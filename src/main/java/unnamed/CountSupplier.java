/*
 * Exposes one of two XmlBeans array-size queries as a Supplier, chosen by the kind given at
 * construction. get returns the count boxed as an Integer: kind 0 reads the plot area's 3D area
 * chart count, and every other kind reads the run track change's bdo count. A target of the wrong
 * class throws ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class CountSupplier implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;

    public CountSupplier(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((CTPlotAreaImpl)this.target).sizeOfArea3DChartArray();
            default:
                return ((CTRunTrackChangeImpl)this.target).sizeOfBdoArray();
        }
    }
}
