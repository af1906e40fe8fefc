/*
 * Logger that takes its name and message factory from the base class but sends each overridden
 * call to a wrapped extended logger. Every override shown is final and only delegates with the
 * same arguments in the same order, so level checks, the level itself and label-plus-throwable
 * logging are decided by the delegate. Code that needs different filtering must change the
 * delegate, not this class, since subclasses cannot override these methods.
 */
package unnamed;

public class ForwardingLogger extends LoggerBase {
    /**
     * Fixed serial version, so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 1;
    /**
     * Receives every forwarded call; it is set once in the constructor and cannot be replaced
     * afterwards.
     */
    protected final ExtendedLogger delegate;

    /**
     * Name and message factory go to the base class; the delegate's own name and factory are not
     * consulted here.
     */
    public ForwardingLogger(ExtendedLogger extendedLogger, String str, LogMessageFactory messageFactory) {
        super(str, messageFactory);
        this.delegate = extendedLogger;
    }

    /**
     * Ten-parameter level check passed through unchanged, so the delegate sees the same level,
     * marker, message and arguments.
     */
    @Override
    public final boolean isLoggableWithTenArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        return this.delegate.isLoggableWithTenArgs(level, marker, message, obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10);
    }

    /**
     * CharSequence messages with a throwable are checked by the delegate exactly as given.
     */
    @Override
    public final boolean isLoggableWithCharSequenceThrowable(LogContext level, TypeDescriptor marker, CharSequence charSequence, Throwable th) {
        return this.delegate.isLoggableWithCharSequenceThrowable(level, marker, charSequence, th);
    }

    @Override
    public final boolean isLoggableWithStringThrowable(LogContext level, TypeDescriptor marker, String message, Throwable th) {
        return this.delegate.isLoggableWithStringThrowable(level, marker, message, th);
    }

    /**
     * The varargs array is passed on as the same array, not copied.
     */
    @Override
    public final boolean isLoggableWithVarargs(LogContext level, TypeDescriptor marker, String message, Object... objArr) {
        return this.delegate.isLoggableWithVarargs(level, marker, message, objArr);
    }

    /**
     * Message-only check; the answer is whatever the delegate returns for this level and marker.
     */
    @Override
    public final boolean isLoggable(LogContext level, TypeDescriptor marker, String message) {
        return this.delegate.isLoggable(level, marker, message);
    }

    /**
     * Reads the delegate's level on every call, so a level change on the delegate shows up here at
     * once.
     */
    @Override
    public final LogContext getLevel() {
        return this.delegate.getLevel();
    }

    /**
     * Level check for a LogMessage with a throwable, passed through unchanged.
     */
    @Override
    public final boolean isLoggableWithLabelThrowable(LogContext level, TypeDescriptor marker, LogMessage message, Throwable th) {
        return this.delegate.isLoggableWithLabelThrowable(level, marker, message, th);
    }

    @Override
    public final boolean isLoggableWithFiveArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return this.delegate.isLoggableWithFiveArgs(level, marker, message, obj, obj2, obj3, obj4, obj5);
    }

    @Override
    public final boolean isLoggableWithTwoArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2) {
        return this.delegate.isLoggableWithTwoArgs(level, marker, message, obj, obj2);
    }

    @Override
    public final boolean isLoggableWithNineArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        return this.delegate.isLoggableWithNineArgs(level, marker, message, obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9);
    }

    @Override
    public final boolean isLoggableWithEightArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        return this.delegate.isLoggableWithEightArgs(level, marker, message, obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8);
    }

    @Override
    public final boolean isLoggableWithFourArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4) {
        return this.delegate.isLoggableWithFourArgs(level, marker, message, obj, obj2, obj3, obj4);
    }

    /**
     * Object messages with a throwable are checked by the delegate as given.
     */
    @Override
    public final boolean isLoggableWithObjectThrowable(LogContext level, TypeDescriptor marker, Object obj, Throwable th) {
        return this.delegate.isLoggableWithObjectThrowable(level, marker, obj, th);
    }

    @Override
    public final boolean isLoggableWithSevenArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        return this.delegate.isLoggableWithSevenArgs(level, marker, message, obj, obj2, obj3, obj4, obj5, obj6, obj7);
    }

    /**
     * The one logging method overridden here; all five arguments reach the delegate in the order
     * received, so fqcn arrives unchanged.
     */
    @Override
    public final void logThrowableWithLabel(String fqcn, LogContext messageFactory, TypeDescriptor marker, LogMessage levelStr, Throwable obj) {
        this.delegate.logThrowableWithLabel(fqcn, messageFactory, marker, levelStr, obj);
    }

    @Override
    public final boolean isLoggableWithSixArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        return this.delegate.isLoggableWithSixArgs(level, marker, message, obj, obj2, obj3, obj4, obj5, obj6);
    }

    /**
     * The one-argument through nine-argument checks follow the same pattern, each matching the
     * delegate method of the same arity.
     */
    @Override
    public final boolean isLoggableWithOneArg(LogContext level, TypeDescriptor marker, String message, Object obj) {
        return this.delegate.isLoggableWithOneArg(level, marker, message, obj);
    }

    @Override
    public final boolean isLoggableWithThreeArgs(LogContext level, TypeDescriptor marker, String message, Object obj, Object obj2, Object obj3) {
        return this.delegate.isLoggableWithThreeArgs(level, marker, message, obj, obj2, obj3);
    }
}
