/*
 * Wraps an XML bean as a Function from an Integer index. Kind 0 returns the fill element at that
 * index of a VML group. Any other kind returns the outline element at that index of paragraph run
 * properties.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class FillOutlineMapper implements Function {
	/**
	 * With kind 0 this must be a CTGroupImpl, and otherwise a CTParaRPrImpl; the wrong type throws
	 * ClassCastException in apply.
	 */
	public final int kind;
	public final XmlComplexContentImpl target;

	public FillOutlineMapper(XmlComplexContentImpl xmlComplexContentImpl0, int v) {
		this.kind = v;
		this.target = xmlComplexContentImpl0;
	}

	@Override
	public final Object apply(Object object0) {
		switch(this.kind) {
			case 0: {
				return ((CTGroupImpl)this.target).getFillArray(((Integer)object0).intValue());
			}
			default: {
				return ((CTParaRPrImpl)this.target).getOutlineArray(((Integer)object0).intValue());
			}
		}
	}
}
