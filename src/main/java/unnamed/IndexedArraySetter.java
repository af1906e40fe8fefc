/*
 * Adapts one of three XMLBeans indexed-array setters to a BiConsumer, picking the setter by the
 * index fixed at construction and unboxing the position argument.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class IndexedArraySetter implements BiConsumer {
	/**
	 * 0 and 1 select specific setters, and any other value falls through to the default branch.
	 */
	public final int index;
	public final XmlComplexContentImpl target;

	public IndexedArraySetter(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final void accept(Object position, Object value) {
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		// Example: index 1 with position 2 replaces element 2 of the target's sp array with the
		// given shape; a target or value of another type throws ClassCastException.
		switch (index) {
		case 0:
			((CTClientDataImpl) target).setValArray(((Integer) position).intValue(), (BigInteger) value);
			break;
		case 1:
			((CTGroupShapeImpl) target).setSpArray(((Integer) position).intValue(), (CTShape) value);
			break;
		default:
			((CTParaRPrImpl) target).setWArray(((Integer) position).intValue(), (CTTextScale) value);
		}

	}
}
