/*
 * Message factory that cuts allocation by reusing one string message, one object message and one
 * parameterized message per thread, each held in a thread-local slot. Each newMessage overload
 * fills the matching reusable object and returns it, so a string or object message stays valid
 * only until the next call of that kind on the same thread. Parameterized messages carry an inUse
 * flag, and recycle clears clearable messages. Serialization goes through a proxy that resolves
 * back to the shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;

@Category("allocation")
public final class StructuredMessageFactory implements MessageFactory, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Created at class initialization; its thread-local fields are set during construction even
     * though they are declared after the methods.
     */
    public static final StructuredMessageFactory INSTANCE = new StructuredMessageFactory();

    /**
     * Creates the thread's object message on first use and returns that same instance on every
     * later call, with no in-use check.
     */
    private ObjectArrayMessage getObjectArrayMessage() {
        ObjectArrayMessage result = objectArrayMessages.get();
        if (result == null) {
            result = new ObjectArrayMessage();
            objectArrayMessages.set(result);
        }
        return result;
    }

    // Hands out a fresh instance when the thread-local one is still in use.
    private ParameterizedMessage getParameterizedMessage() {
        ParameterizedMessage result = parameterizedMessages.get();
        if (result == null) {
            result = new ParameterizedMessage();
            parameterizedMessages.set(result);
        }
        // A fresh instance made here is not stored, so the slot keeps the first one; while that
        // one stays marked in use, each further call allocates again.
        if (result.inUse) {
            result = new ParameterizedMessage();
            result.inUse = true;
        } else {
            result.inUse = true;
        }
        return result;
    }

    private StringMessage getStringMessage() {
        StringMessage result = stringMessages.get();
        if (result == null) {
            result = new StringMessage();
            stringMessages.set(result);
        }
        return result;
    }

    /**
     * transient keeps the per-thread slots out of the serialized form; they exist only in the live
     * singleton that readResolve hands back.
     */
    private final transient ThreadLocal<ParameterizedMessage> parameterizedMessages = new ThreadLocal<>();
    private final transient ThreadLocal<StringMessage> stringMessages = new ThreadLocal<>();

    private final transient ThreadLocal<ObjectArrayMessage> objectArrayMessages = new ThreadLocal<>();

    /**
     * Only messages implementing ClearableMessage are cleared; any other message is left as it is,
     * and null fails the instanceof check.
     */
    public static void recycle(Message message) {
        if (message instanceof ClearableMessage) {
            ((ClearableMessage) message).clear();
        }
    }

    @Override
    public final Message newMessage(CharSequence charSequence) {
        // A second string message requested on this thread before the caller is done with this one
        // reinitializes this same object.
        final StringMessage result = getStringMessage();
        result.init(charSequence);
        return result;
    }

    @Override
    public final Message newMessage(String message) {
        final StringMessage result = getStringMessage();
        result.init(message);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2);
        return result;
    }

    @Override
    public final Message newMessage(final Object message) {
        // A single Object argument goes to the per-thread object message, not to the parameterized
        // one.
        final ObjectArrayMessage result = getObjectArrayMessage();
        result.init(message);
        return result;
    }


    @Override
    public final Message newMessage(final String message, final Object p0, final Object p1, final Object p2, final Object p3) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4,
                              Object p5) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4, p5);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4,
                              Object p5, Object p6) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4, p5, p6);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4,
                              Object p5, Object p6, Object p7) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4, p5, p6, p7);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4,
                              Object p5, Object p6, Object p7, Object p8) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4, p5, p6, p7, p8);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object p0, Object p1, Object p2, Object p3, Object p4,
                              Object p5, Object p6, Object p7, Object p8, Object p9) {
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
        return result;
    }

    @Override
    public final Message newMessage(String message, Object... params) {
        // Argument lists beyond the fixed overloads go through this varargs form.
        final ParameterizedMessage result = getParameterizedMessage();
        result.init(message, params);
        return result;
    }

    /**
     * Serialization writes a proxy in place of the factory, so no thread-local state is written.
     */
    private Object writeReplace() {
        return new SerializationProxy();
    }

    public static class SerializationProxy implements Serializable {

        private static final long serialVersionUID = 1L;

        private SerializationProxy() {}

        /**
         * Resolving to INSTANCE keeps a single factory per loaded class after deserialization,
         * with its thread-locals already initialized.
         */
        private Object readResolve() {
            return INSTANCE;
        }

    }
}
