package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SheetTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

/**
 * Function that, for an index, gets or inserts a repeated child element of the bound XmlBeans
 * object; the selector picks which binding and element are used.
 */
public final class ElementFunction4 implements Function {

    public final int selector;
    public final XmlComplexContentImpl target;

    public ElementFunction4(XmlComplexContentImpl xmlcomplexcontentimpl, int selector) {
        this.selector = selector;
        target = xmlcomplexcontentimpl;
    }

    public final Object apply(Object obj) {
        switch (selector) {
        default:
            return ((SheetTypeImpl)target).insertNewCell(((Integer)obj).intValue());

        case 0: // '\0'
            return ((CTDirContentRunImpl)target).getHyperlinkArray(((Integer)obj).intValue());

        case 1: // '\001'
            return ((CTRImpl)target).insertNewDayLong((Integer)obj);
        }
    }
}
