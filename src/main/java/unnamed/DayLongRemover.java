/*
 * Wraps one of two XMLBeans remove-at-position calls as a raw Consumer of an Integer position,
 * with the call picked by the index fixed at construction.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class DayLongRemover implements Consumer {
	public final int index;
	public final XmlComplexContentImpl target;

	public DayLongRemover(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void accept(Object position) {
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		// Index 0 removes from a CTRImpl and any other index from a CTSystemColorImpl; a
		// mismatched target or a non-Integer position throws ClassCastException.
		switch (index) {
		case 0:
			((CTRImpl) target).removeDayLong(((Integer) position).intValue());
			break;
		default:
			((CTSystemColorImpl) target).removeGamma(((Integer) position).intValue());
		}

	}
}
