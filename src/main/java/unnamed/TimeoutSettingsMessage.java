/*
 * A protobuf-lite message holding five int settings with defaults. The generated runtime calls
 * dispatchMethod to get metadata, a new instance, a builder, the shared default instance or a
 * parser. The default instance is made and registered in the static initialiser before any
 * dispatch, and the parser is built from it on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TimeoutSettingsMessage extends GeneratedMessage implements DynamicMessage {
    private static final TimeoutSettingsMessage defaultInstance;
    /**
     * Marked volatile so that a parser published under the lock is seen fully by threads reading
     * it without the lock.
     */
    private static volatile MessageParser parser;
    private int bitField0;
    /**
     * Every new instance, the default one included, starts from these values: 14, 11, 11, 13 and
     * 60.
     */
    private int firstDelay = 14;
    private int secondDelay = 11;
    private int fourthDelay = 11;
    private int thirdDelay = 13;
    private int timeout = 60;

    static {
        TimeoutSettingsMessage timeoutSettingsMessage = new TimeoutSettingsMessage();
        defaultInstance = timeoutSettingsMessage;
        GeneratedMessage.registerDefaultInstance(TimeoutSettingsMessage.class, timeoutSettingsMessage);
    }

    @Override
    public final Object dispatchMethod(int methodToDispatch) {
        // Codes are shifted down by one, so code 1 maps to case 0; code 2 and any code outside 1
        // to 7 throw a NullPointerException through throw null.
        switch (methodToDispatch - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TimeoutSettingsMessage();
            case 4:
                return new TimeoutSettingsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Lazily created parser, double-checked under the class lock
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (TimeoutSettingsMessage.class) {
                        // Read again inside the lock so that two threads passing the first check
                        // create only one parser.
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
