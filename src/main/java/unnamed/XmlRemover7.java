/*
 * Removes one indexed child from an XML bean, and the stored index chooses the target type and the
 * element. Index 0 removes error bars from an area chart series, 1 a conditional-format value from
 * a data bar, and any other index a path from a VML line.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;

public final class XmlRemover7 implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlRemover7(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The Integer argument gives the position to remove; target must match the branch's cast,
        // or accept throws ClassCastException.
        int index = this.index;
        XmlComplexContentImpl target = this.target;
        switch (index) {
            case 0:
                ((CTAreaSerImpl) target).removeErrBars(((Integer) value).intValue());
                return;
            case 1:
                CTDataBarImpl bar = (CTDataBarImpl) target;
                bar.removeCfvo(((Integer) value).intValue());
                return;
            default:
                CTLineImpl line = (CTLineImpl) target;
                line.removePath(((Integer) value).intValue());
        }
    }
}
