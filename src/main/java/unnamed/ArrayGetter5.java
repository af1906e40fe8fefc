/*
 * Gives three unrelated XmlBeans implementation classes one Function interface. The boxed Integer
 * argument is used as an index into an array property, and the type fixed at construction chooses
 * which cast and getter run.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class ArrayGetter5 implements Function
{
	public final int type;
	public final XmlComplexContentImpl impl;

	public ArrayGetter5(XmlComplexContentImpl impl, int type)
	{
		this.type = type;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object obj) {
		int idx;
		idx = ((Integer)obj).intValue();
		// Types 0 and 1 pick their own classes, and any other value falls to the default branch,
		// so an impl that does not match its type throws ClassCastException.
		switch (type) 
		{
			case 0:
			{
				CTClientDataImpl impl3;
				impl3 = (CTClientDataImpl) impl;
				return impl3.xgetPageArray(idx);
			}

			case 1:
			{
				CTRoundRectImpl impl2;
				impl2 = (CTRoundRectImpl) impl;
				return impl2.getBorderbottomArray(idx);
			}
			default:
			{
				RealGroupImpl group;
				group = (RealGroupImpl)impl;
				return group.getChoiceArray(idx);
			}
    }
  }
}
