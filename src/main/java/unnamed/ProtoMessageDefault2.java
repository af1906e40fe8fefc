/*
 * Protocol-buffer-lite style message type with one shared default instance, created in the static
 * initializer and passed with its class to GeneratedMessageLite3.k. The base class calls o with a
 * numeric request, and o answers with a marker byte, message info, a new instance, a builder, or
 * that default.
 */
package unnamed;

public final class ProtoMessageDefault2 extends GeneratedMessageLite3 implements MessageLiteDispatch {
    private static final ProtoMessageDefault2 zbb;
    private int zbd;
    private Object zbf;
    private int zbe = 0;
    private ReadOnlyList zbi = FieldDefaults.d;
    private int zbg;
    private int zbh;

    static {
        ProtoMessageDefault2 protoMessageDefault2 = new ProtoMessageDefault2();
        zbb = protoMessageDefault2;
        GeneratedMessageLite3.k(ProtoMessageDefault2.class, protoMessageDefault2);
    }

    @Override
    public final Object o(int i, GeneratedMessageLite3 generatedMessageLite3) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        return i2 != 5 ? null : zbb;
                    }
                    return new ProtoBuilder2(zbb);
                }
                return new ProtoMessageDefault2();
            }
            Object[] objArr = {"", "", "", "", "", ProtoDefaultMessage5.class, "", ProtoMessage20.class};
            ProtoMessageDefault2 protoMessageDefault2 = zbb;
            return new RawMessageInfo2(protoMessageDefault2, "", objArr);
        }
        return (byte) 1;
    }
}
