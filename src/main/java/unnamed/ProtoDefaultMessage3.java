/*
 * Lite protocol buffer message whose payload holds one of two message types, answering the
 * runtime's requests through dynamicMethod.
 */
package unnamed;

public final class ProtoDefaultMessage3 extends ProtoLiteMessage implements Stateful {
    /**
     * The single default instance is registered once when the class loads and is returned for
     * request 6.
     */
    private static final ProtoDefaultMessage3 DEFAULT_INSTANCE = new ProtoDefaultMessage3();
    // Oneof payload and its case, described by the message schema.
    private Object value_;
    private int valueCase_ = 0;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoDefaultMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoLiteMessage argument) {
        // Requests are numbered from 1. Request 1 returns byte 1, 3 the schema info listing the
        // two choice classes, 4 a new empty message, 5 a builder on the default, and 6 the default
        // itself. Request 2 and any other number return null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", ProtoChoiceFirst.class, ProtoChoiceSecond.class};
            return new ProtoRawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new ProtoDefaultMessage3();
        }
        if (index == 4) {
            return new ProtoDefaultMessage3Builder(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
