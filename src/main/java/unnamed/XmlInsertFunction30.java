/*
 * Index-taking function over an XMLBeans element, where kind picks both the element type and the
 * operation: inserting a new custom XML, checkbox or row at the given index, or, for kind 3,
 * getting the run at that index. The target must have the type that matches its kind, or the cast
 * fails.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.SectionTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextParagraphImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlInsertFunction30 implements Function {
    // Selects which element type apply() works on.
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction30(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTBodyImpl) this.target).insertNewCustomXml(((Integer) obj).intValue());
            case 1:
                return ((CTFFDataImpl) this.target).insertNewCheckBox(((Integer) obj).intValue());
            case 2:
                return ((CTSdtContentCellImpl) this.target).insertNewCustomXml(((Integer) obj).intValue());
            case 3:
                return ((CTTextParagraphImpl) this.target).getRArray(((Integer) obj).intValue());
            // Any kind outside 0 to 3 is treated as a section and gets a new row.
            default:
                return ((SectionTypeImpl) this.target).insertNewRow(((Integer) obj).intValue());
        }
    }
}
