/*
 * Function that takes an index and, depending on the kind fixed at construction, either inserts a
 * new custom-XML element into a direction-content run or reads one section from a sheet.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SheetTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class ListAccessFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ListAccessFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public Object apply(Object sizedArg) {
        int index = (int) sizedArg;
        XmlComplexContentImpl target = this.target;
        // Kind 0 changes the target by inserting, while every other kind only reads. A target of
        // the other type throws ClassCastException.
        switch (this.kind) {
            case 0: return ((CTDirContentRunImpl) target).insertNewCustomXml(index);
            default: return ((SheetTypeImpl) target).getSectionArray(index);
        }
    }
}
