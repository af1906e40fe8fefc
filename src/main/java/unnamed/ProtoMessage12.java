/*
 * Protobuf-lite message with two strings, a type code and a flag; a default instance is registered
 * once when the class loads. dispatch maps generic operation codes to one of several results: the
 * memoized byte, a new message, a builder, the default instance or schema info. getTypeCode
 * translates the stored raw number into a shifted numbering.
 */
package unnamed;

public final class ProtoMessage12
extends GeneratedMessageBase
implements ConfigurableBase {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private int bitField;
    private int typeCode;
    private boolean flagged;
    /**
     * Starts at 2; dispatch's default branch overwrites it with 0 or 1, and code 1 returns it.
     */
    private byte memoized = 2;
    private String stringA = "";
    private String stringB = "";

    static {
        ProtoMessage12 protoMessage12;
        DEFAULT_INSTANCE = protoMessage12 = new ProtoMessage12();
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage12.class, protoMessage12);
    }

    public static ProtoMessage12 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getStringB() {
        return this.stringB;
    }

    public final String getStringA() {
        return this.stringA;
    }

    /**
     * Maps stored values 0→1, 1→2, 2→3, 3→4 and 4→5. Any other stored value first yields 0 and is
     * then returned as 1, so stored 0 and stored 9 both give 1.
     */
    public final int getTypeCode() {
        int n = this.typeCode;
        int n3;
        if (n != 0) {
            n3 = 2;
            if (n != 1) {
                if (n != 2) {
                    n3 = 4;
                    if (n != 3) {
                        if (n != 4) {
                            n3 = 0;
                        } else {
                            n3 = 5;
                        }
                    }
                } else {
                    n3 = 3;
                }
            }
        } else {
            n3 = 1;
        }
        if (n3 == 0) {
            return 1;
        }
        return n3;
    }

    /**
     * The switch is on n - 1, so n = 1 returns memoized, 3 returns schema info, 4 a new message, 5
     * a builder and 6 the default instance. n = 2 and any other value set memoized to 1 for a
     * non-null argument or 0 for null, and return null.
     */
    @Override
    public final Object dispatch(int n, GeneratedMessageBase generatedMessageBase) {
        switch (n - 1) {
            default: {
                this.memoized = generatedMessageBase == null ? (byte)0 : (byte)1;
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessage12Builder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage12();
            }
            case 2: {
                // The schema entries are empty strings apart from TypeCodeVerifier.INSTANCE.
                Object[] objects = new Object[]{"", "", "", TypeCodeVerifier.INSTANCE, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0: 
        }
        return this.memoized;
    }
}
