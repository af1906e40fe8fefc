/*
 * Function over an Integer index that either inserts a new lvlOverride into a CTNumImpl or reads a
 * serLines element of a CTBarChartImpl, depending on kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;

public final class XmlArrayAccessFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayAccessFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // kind 0 reads and any other value inserts. The target must be of the matching class, or
        // the cast fails.
        return this.kind != 0 ? ((CTNumImpl)this.target).insertNewLvlOverride(((Integer)index).intValue()) : ((CTBarChartImpl)this.target).getSerLinesArray(((Integer)index).intValue());
    }
}
