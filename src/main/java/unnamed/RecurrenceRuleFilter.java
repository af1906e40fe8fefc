package unnamed;

public final class RecurrenceRuleFilter implements SingleParamCallback {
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
