/*
 * Inserts a new child element at a given index into one of two XMLBeans types, chosen by the kind
 * code.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;

public final class ChildInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final Object apply(Object index) {
        // Kind 0 inserts a ser element into an area chart; any other code inserts a fill element
        // into a line shape. Each call adds an element and returns it.
        switch (this.kind) {
            case 0:
                return ((CTAreaChartImpl) this.target).insertNewSer((Integer) index);
            default:
                return ((CTLineImpl) this.target).insertNewFill((Integer) index);
        }
    }

    public ChildInserter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
