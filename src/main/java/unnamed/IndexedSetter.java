/*
 * Sets the element at an index on one of two XmlBeans types, chosen by kind. Kind 0 replaces the
 * axis id at that index on a line chart, and any other kind replaces the red component at that
 * index on an sRGB colour.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

public final class IndexedSetter implements BiConsumer {
	public final int kind;
	public final XmlComplexContentImpl target;

	/**
	 * The runtime type of target must match kind, or accept throws ClassCastException.
	 */
	public IndexedSetter(XmlComplexContentImpl target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object index, Object value) {
		switch (kind) {
			case 0:
				((CTLineChartImpl) target).setAxIdArray(((Integer) index).intValue(), (CTUnsignedInt) value);
				break;
			default:
				((CTSRgbColorImpl) target).setRedArray(((Integer) index).intValue(), (CTPercentage) value);
		}

	}
}
