/*
 * Converts the input according to kind. Kind 0 turns a drag event's packed value into a
 * LongValue2, and any other kind builds a ListConfig from the first two numbers of a list.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ValueConverter implements Function1 {
	public final int kind;

	public ValueConverter(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object input) {
		Object converted;
		switch (kind) {
			case 0:
				// Keeps the low 32 bits as an unsigned value: a packed value whose low half is
				// 0xFFFFFFFF gives 4294967295, not -1.
				long value = (int) (((DragEvent2) input).packedValue & 4294967295L) & 4294967295L;
				converted = new LongValue2(value);
				break;
			default:
				List values = (List) input;
				converted = new ListConfig(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
		}

		return converted;
	}
}
