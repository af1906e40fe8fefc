/*
 * Protobuf lite message with two FloatPairMessage fields and a presence bit field. dynamicMethod
 * answers the runtime's requests according to the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoPayload extends GeneratedMessageLite implements Stateful {

	private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
	private int bitField0;
	private FloatPairMessage firstPart;
	private FloatPairMessage secondPart;

	static {
		// Registers the default instance so that the protobuf runtime can find it for this class.
		GeneratedMessageLite.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
	}

	@Override
	protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        int method = methodToInvoke.ordinal() + 1;
		// method - 1 is the ordinal itself. Ordinal 0 reports the message as initialized, 2 builds
		// the message info, 3 creates a new mutable instance, 4 creates a builder and 5 returns
		// the shared default.
		switch (method - 1) {
			case 0:
				return (byte) 1;

			case 1:
			default:
				return null;

			case 2:
				Object[] objs = new Object[]{"", "", ""};
				return newMessageInfo(DEFAULT_INSTANCE, "", objs);

			case 3:
				return new ProtoPayload();

			case 4:
				return new Proto2Wrapper(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
