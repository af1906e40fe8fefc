package unnamed;

public final class ProtoMessage extends l510 implements z710 {

    private static volatile KeyParser PARSER;

    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField;

	private int widthSpec;
	private int heightSpec;

	static {
		ProtoMessage entry = new ProtoMessage();
		DEFAULT_INSTANCE = entry;
		l510.s(ProtoMessage.class, entry);
	}

	@Override
	public final Object w(int i) {
		switch (i - 1) {
			case 0:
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
				return new MessageInfo2(instance, "", objects);
			case 3:
				return new ProtoMessage();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				KeyParser parser = PARSER;
				if (parser == null) {
					synchronized (ProtoMessage.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
