/*
 * Function on an int position whose action is picked by index: 0 inserts a new Sdt element at that
 * position in a header or footer, 1 inserts a new OMath element at that position in original
 * paragraph run properties, and any other index fetches the Path at that position on a shape type.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlMixedFunction2 implements Function {
	public final XmlComplexContentImpl target;
	public final int index;

	public XmlMixedFunction2(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final Object apply(Object obj) {
		Object obj1;
		int i = this.index;
		XmlComplexContentImpl target = this.target;
		// target must be of the type the index picks, or the cast throws ClassCastException; e.g.
		// index 2 with a CTHdrFtrImpl target fails.
		switch (i) {
			case 0:
				// A null argument fails with NullPointerException here and in the other branches
				// when the Integer is unboxed.
				obj1 = ((CTHdrFtrImpl) target).insertNewSdt((Integer) obj);
				break;
			case 1:
				obj1 = ((CTParaRPrOriginalImpl) target).insertNewOMath((Integer) obj);
				break;
			default:
				obj1 = ((CTShapetypeImpl) target).getPathArray(((Integer) obj).intValue());
				break;
		}
		return obj1;
	}
}
