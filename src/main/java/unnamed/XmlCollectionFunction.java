/*
 * Function on an int position whose action is picked by index: 0 inserts a new Min element at that
 * position on a client data object, 1 fetches the clip path at that position on an oval, and any
 * other index fetches the Sdt element at that position on a row's content.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTOvalImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlCollectionFunction implements Function {
	public final XmlComplexContentImpl target;
	public final int index;

	public XmlCollectionFunction(XmlComplexContentImpl target, int index) {
		this.index = index;
		this.target = target;
	}

	@Override
	public final Object apply(Object obj) {
		Object obj1;
		int index = this.index;
		XmlComplexContentImpl target = this.target;
		// target must be of the type the index picks, or the cast throws ClassCastException; e.g.
		// index 1 with a CTClientDataImpl target fails.
		switch (index) {
			case 0:
				// A null argument fails with NullPointerException here and in the other branches
				// when the Integer is unboxed.
				obj1 = ((CTClientDataImpl) target).insertNewMin((Integer) obj);
				break;
			case 1:
				obj1 = ((CTOvalImpl) target).getClippathArray(((Integer) obj).intValue());
				break;
			default:
				obj1 = ((CTSdtContentRowImpl) target).getSdtArray(((Integer) obj).intValue());
				break;
		}
		return obj1;
	}
}
