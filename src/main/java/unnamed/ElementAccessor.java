/*
 * Turns an index into an XmlBeans element call on one of three element types, chosen by kind. Kind
 * 0 inserts a new shade at the index on a preset colour, and kind 1 reads the move-to range start
 * at the index on a smart tag run. Any other kind inserts a new trigger at the index on a row.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.RowTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class ElementAccessor implements Function {
	public final int kind;
	public final XmlComplexContentImpl target;

	/**
	 * target must have the runtime type that kind selects, or apply throws ClassCastException.
	 */
	public ElementAccessor(XmlComplexContentImpl target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object apply(Object index) {
		Object element;
		switch (kind) {
			case 0:
				element = ((CTPresetColorImpl) target).insertNewShade((Integer) index);
				break;
			case 1:
				element = ((CTSmartTagRunImpl) target).getMoveToRangeStartArray(((Integer) index).intValue());
				break;
			default:
				element = ((RowTypeImpl) target).insertNewTrigger((Integer) index);
		}

		return element;
	}
}
