/*
 * A protobuf-lite message holding two int fields, widthSpec and heightSpec. dynamicMethod answers
 * the runtime's requests by MethodToInvoke ordinal: memoized initialization, schema info, new
 * instances, builders, the shared default instance and a lazily created parser. getWidth and
 * getHeight decode the stored values through ProtoEnumCodec and turn a decoded 0 into 1.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Volatile so that the double-checked creation in dynamicMethod makes the parser visible to
     * other threads once assigned.
     */
    private static volatile KeyParser PARSER;

    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField;

	private int widthSpec;
	private int heightSpec;

	static {
		// The default instance is created and registered with the runtime when the class loads,
		// before anything can be parsed.
		ProtoMessage entry = new ProtoMessage();
		DEFAULT_INSTANCE = entry;
		GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, entry);
	}

	@Override
	protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding 1 and then switching on i - 1 leaves the cases matching the ordinal itself;
        // ordinal 1 has no case here.
        int i = methodToInvoke.ordinal() + 1;
		switch (i - 1) {
			case 0:
				// Returning 1 for the memoized initialization query reports every instance as
				// initialized.
				return (byte) 1;
			case 2:
				Object[] objects = new Object[5];
				objects[0] = "";
				objects[1] = "";
				ValueVerifier verifier = ValueVerifier.INSTANCE;
				objects[2] = verifier;
				objects[3] = "";
				objects[4] = verifier;
				ProtoMessage instance = DEFAULT_INSTANCE;
				return newMessageInfo(instance, "", objects);
			case 3:
				return new ProtoMessage();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				KeyParser parser = PARSER;
				// The second read inside the lock keeps two threads that both saw null from
				// creating separate parsers.
				if (parser == null) {
					synchronized (ProtoMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw null;
		}
	}

	public final int getWidth()
    {
        int a = ProtoEnumCodec.decode(this.widthSpec);
        // A decoded 0 is reported as 1; any other decoded value is returned unchanged.
        if (a == 0) {
            a = 1;
        }
        return a;
    }

	public final int getHeight()
    {
        int a = ProtoEnumCodec.decode(this.heightSpec);
        if (a == 0) {
            a = 1;
        }
        return a;
    }
}
