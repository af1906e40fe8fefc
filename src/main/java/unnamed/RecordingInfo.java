/*
 * Message type with one shared default instance, registered with the base class when the class
 * loads; dispatch supplies instances, builders and schema on request.
 */
package unnamed;

public final class RecordingInfo extends GeneratedMessageBase implements ConfigurableBase {
	private static final RecordingInfo defaultInstance = new RecordingInfo();
	private int bitField;
	private long durationMillis;
	private long sizeBytes;
	private long timestampMillis;
	private String title = "";

	static {
		GeneratedMessageBase.m(RecordingInfo.class, defaultInstance);
	}

	// Answers the base class's per-operation requests (initialization flag, schema, new instance, builder, default instance)
	@Override
	public final Object dispatch(int method, GeneratedMessageBase message) {
		// Subtracting one maps method 1 to case 0; method 2 and any unmatched code return null.
		switch (method - 1) {
		case 0:
			return (byte) 1;
		case 2:
			Object[] objects = {"", "", "", "", ""};
			return new MessageSchemaInfo(defaultInstance, "", objects);
		case 3:
			return new RecordingInfo();
		case 4:
			return new RecordingInfoBuilder(defaultInstance);
		case 5:
			return defaultInstance;
		default:
			return null;
		}
	}
}
