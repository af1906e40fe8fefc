package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.RowTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

/**
 * Adapts one XML bean to a Function over an Integer index, with kind picking the typed call. Kind
 * 0 inserts a new math paragraph into a hyperlink bean, kind 1 reads a group-character element
 * from a run track change, and other kinds read a cell from a row.
 */
public final class ElementAccessFunction2
        implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementAccessFunction2(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (n) {
            default: {
                return ((RowTypeImpl) xmlComplexContentImpl).getCellArray(((Integer) object).intValue());
            }
            case 1: {
                return ((CTRunTrackChangeImpl) xmlComplexContentImpl).getGroupChrArray(((Integer) object).intValue());
            }
            // The empty case 0 leaves the switch and reaches the insert call below.
            case 0: 
        }
        return ((CTHyperlinkImpl) xmlComplexContentImpl).insertNewOMathPara((Integer) object);
    }
}
