package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoLiteMessage extends GeneratedMessageLite2 {

	private static final ProtoLiteMessage DEFAULT_INSTANCE;

	static {
		ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
		DEFAULT_INSTANCE = defaultInstance;

		GeneratedMessageLite.registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
	}

	private byte memoizedIsInitialized = 2;

	@Override
	public final Object o(int action, GeneratedMessageLite extensionRegistry) {

		switch (action - 1) {
			case 0:
				return memoizedIsInitialized;
			case 2:
				return new RawSchemaInfo(DEFAULT_INSTANCE, "\u0001\0", null);
			case 3:
				break;
			case 4:
				return new ProtoLiteMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				memoizedIsInitialized = ((extensionRegistry != null) ? (byte) 1 : 0);
				return null;
		}

		return new ProtoLiteMessage();
	}
}
