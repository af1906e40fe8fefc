/*
 * Protobuf-lite message carrying an event name, source, timestamp, duration, score and weight.
 * Each field's presence is tracked by one bit in bitField0_: timestamp 1, name 2, source 4,
 * duration 8, weight 16 and score 32. Setters set the bit and store the value, while clear methods
 * reset both. dynamicMethod supplies the lite runtime with instances, builders and the shared
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TelemetryEvent
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    /**
     * Created lazily and shared; it is volatile so that the double-checked read in dynamicMethod
     * sees a fully built parser.
     */
    private static volatile Parser PARSER;
    private String eventName_;
    private String eventSource_;
    private long timestamp_;
    private long duration_;
    private double eventScore_;
    private float weight_;
    private int bitField0_;
    private static final TelemetryEvent DEFAULT_INSTANCE;

    static {
        // The default instance is registered through s when the class loads, before any builder or
        // parser uses it.
        DEFAULT_INSTANCE = new TelemetryEvent();
        s(TelemetryEvent.class, DEFAULT_INSTANCE);
    }

    public TelemetryEvent() {
        eventName_ = "";
        eventSource_ = "";
    }

    public static b430 newBuilder() {
        return (b430) DEFAULT_INSTANCE.o();
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final String getName() {
        return eventName_;
    }

    public final boolean hasSource() {
        return (bitField0_ & 4) != 0;
    }

    public final String getSource() {
        return eventSource_;
    }

    public final boolean hasDuration() {
        return (bitField0_ & 8) != 0;
    }

    public final long getDuration() {
        return duration_;
    }

    public final boolean hasWeight() {
        return (bitField0_ & 16) != 0;
    }

    public final float getWeight() {
        return weight_;
    }

    public final boolean hasScore() {
        return (bitField0_ & 32) != 0;
    }

    public final double getScore() {
        return eventScore_;
    }

    public final void setTimestamp(long value) {
        bitField0_ |= 1;
        timestamp_ = value;
    }

    public final void setName(String value) {
        // A null name throws NullPointerException before the presence bit is set, leaving the
        // message unchanged.
        value.getClass();
        bitField0_ |= 2;
        eventName_ = value;
    }

    public final void setSource(String value) {
        value.getClass();
        bitField0_ |= 4;
        eventSource_ = value;
    }

    public final void clearSource() {
        // -5 is the complement of 4, so only the source bit is cleared; for example, 13 & -5 = 9.
        // The value reverts to the default instance's source.
        bitField0_ &= -5;
        eventSource_ = DEFAULT_INSTANCE.eventSource_;
    }

    public final void setDuration(long value) {
        bitField0_ |= 8;
        duration_ = value;
    }

    public final void clearDuration() {
        // -9 clears bit 8 alone, and the duration returns to 0.
        bitField0_ &= -9;
        duration_ = 0;
    }


    public final void setScore(double value) {
        bitField0_ |= 32;
        eventScore_ = value;
    }

    public final void clearScore() {
        bitField0_ &= -33;
        eventScore_ = 0.0;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Shifting the ordinal by one gives the case numbers used below. Each case returns what
        // the runtime asked for: the initialized flag 1, message info, a new instance, a builder,
        // the default instance or the parser.
        int op = methodToInvoke.ordinal() + 1;
        switch (op) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] fields = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        fields
                );
            }
            case 4:
                return new TelemetryEvent();

            case 5:
                return new b430(DEFAULT_INSTANCE);

            case 6:
                return DEFAULT_INSTANCE;

            case 7: {
                Parser cached = PARSER;

                if (cached == null) {
                    synchronized (TelemetryEvent.class) {
                        // PARSER is read again under the lock, so two threads racing past the
                        // first check build only one parser.
                        cached = PARSER;

                        if (cached == null) {
                            cached = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = cached;
                        }
                    }
                }

                return cached;
            }

            default:
                throw null;
        }
    }
}
