/*
 * Rewrites one recurrence-rule part. If the key before '=' is UNTIL in any case, the part becomes
 * UNTIL= followed by ruleValue; any other part is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RecurrenceRuleFilter implements Function1 {
	public final String ruleValue;

	public RecurrenceRuleFilter(String ruleValue) {
		this.ruleValue = ruleValue;
	}

	@Override public final Object invoke(Object obj) {
		String line = (String) obj;
		line.getClass();
		if (StringUtils2.substringBefore(line, '=').equalsIgnoreCase("UNTIL")) {
			return KeyBuilder2.concat("UNTIL=", ruleValue);
		}

		return line;
	}
}
