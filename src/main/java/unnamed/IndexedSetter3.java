/*
 * Adapts an XML array setter to a BiConsumer taking an index and a value, and kind picks the
 * setter: 0 sets an area chart series, 1 sets a VML line fill, and any other kind sets a soft
 * hyphen on a run.
 */
package unnamed;

import com.microsoft.schemas.vml.CTFill;
import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTAreaSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class IndexedSetter3 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedSetter3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object index, Object value) {
        // The target must be the class its kind expects and the index an Integer, otherwise the
        // casts throw ClassCastException.
        switch (kind) {
            case 0:
                ((CTAreaChartImpl)target).setSerArray(((Integer)index).intValue(), (CTAreaSer)value);
                break;
            case 1:
                ((CTLineImpl)target).setFillArray(((Integer)index).intValue(), (CTFill)value);
                break;
            default:
                ((CTRImpl)target).setSoftHyphenArray(((Integer)index).intValue(), (CTEmpty)value);
                break;
        }
    }
}
