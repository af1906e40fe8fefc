/*
 * Collects the pieces of one log event through chained with-calls and emits it through a
 * MessageLogger at most once per arming. Construction with a non-null context, or a call to reset,
 * arms it. Every log method first checks that the builder is armed and on the thread that created
 * it. It then asks the logger whether it would accept the event for the current tag and throwable,
 * and only after that builds the message through logger.eventBuilder(). emit hands everything to
 * the logger and disarms the builder, so reset is needed before reuse.
 */
package unnamed;

import java.util.Arrays;

public class LogEventBuilder implements LogApi, LogEventBuilderApi {

    private static final Logger4 LOGGER = StatusLoggerSource.getLogger();

    /**
     * Single shared message that logEmpty uses for events with no text.
     */
    private static LogMessage EMPTY_MESSAGE = new SimpleLogMessage("");
    private final static String CLASS_NAME = LogEventBuilder.class.getName();
    private MessageLogger logger;
    private LogContext context;
    /**
     * Thread that ran the constructor. reset leaves it unchanged, so the builder stays bound to
     * that thread for its whole life.
     */
    private long ownerThreadId;
    /**
     * True while the builder may emit. It is volatile, so writes by emit or reset are seen by
     * other threads that read it.
     */
    private volatile boolean active;
    private TypeDescriptor tag;
    private Throwable throwable;
    private StackTraceElement callerFrame;
    /**
     * Class name handed to the logger with each event. It defaults to this class and survives
     * reset.
     */
    private String fqcn = CLASS_NAME;

    /**
     * With no logger or context the builder starts inactive, so any log call only warns until
     * reset supplies both.
     */
    public LogEventBuilder() {
        this(null, null);
    }

    public LogEventBuilder(MessageLogger logger, LogContext context) {
        this.logger = logger;
        this.context = context;
        this.ownerThreadId = Thread.currentThread().getId();
        this.active = context != null;
    }

    /**
     * Returns false with a status warning instead of throwing, so an event sent after emit or from
     * another thread is dropped. getCaller(2) adds the call site to the warning.
     */
    private boolean canLog() {
        if (!active) {
            LOGGER.warn("Attempt to reuse LogBuilder was ignored. {}", CallerStackUtil.getCaller(2));
            return false;
        }
        if (ownerThreadId != Thread.currentThread().getId()) {
            LOGGER.warn("LogBuilder can only be used on the owning thread. {}", CallerStackUtil.getCaller(2));
            return false;
        }
        return true;
    }

    /**
     * The finally block disarms the builder even when logEvent throws, so a second log call cannot
     * emit again.
     */
    private void emit(LogMessage message) {
        try {
            logger.logEvent(context, tag, fqcn, callerFrame, message, throwable);
        } finally {
            this.active = false;
        }
    }

    /**
     * Only asks whether the logger would accept the text with the current tag and throwable;
     * nothing is emitted here.
     */
    public final boolean logMessage(String message) {
        return logger.isLoggableWithStringThrowable(context, tag, message, throwable);
    }

    /**
     * A set throwable is checked as one extra trailing argument, so the overload with one more
     * parameter is used. One argument plus a throwable goes to the two-argument check, and the
     * methods up to logWith9Args follow the same pattern.
     */
    public final boolean logWithArg(String message, Object arg) {
        if (throwable != null) {
            return logger.isLoggableWithTwoArgs(context, tag, message, arg, throwable);
        }
        return logger.isLoggableWithOneArg(context, tag, message, arg);
    }

    public final boolean logWith2Args(String message, Object arg1, Object arg2) {
        if (throwable != null) {
            return logger.isLoggableWithThreeArgs(context, tag, message, arg1, arg2, throwable);
        }
        return logger.isLoggableWithTwoArgs(context, tag, message, arg1, arg2);
    }

    public final boolean logWith3Args(String message, Object arg1, Object arg2, Object arg3) {
        if (throwable != null) {
            return logger.isLoggableWithFourArgs(context, tag, message, arg1, arg2, arg3, throwable);
        }
        return logger.isLoggableWithThreeArgs(context, tag, message, arg1, arg2, arg3);
    }

    public final boolean logWith4Args(String message, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (throwable != null) {
            return logger.isLoggableWithFiveArgs(context, tag, message, arg1, arg2, arg3, arg4, throwable);
        }
        return logger.isLoggableWithFourArgs(context, tag, message, arg1, arg2, arg3, arg4);
    }

    public final boolean logWith5Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        if (throwable != null) {
            return logger.isLoggableWithSixArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, throwable);
        }
        return logger.isLoggableWithFiveArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5);
    }

    public final boolean logWith6Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        if (throwable != null) {
            return logger.isLoggableWithSevenArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, throwable);
        }
        return logger.isLoggableWithSixArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    public final boolean logWith7Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        if (throwable != null) {
            return logger.isLoggableWithEightArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, throwable);
        }
        return logger.isLoggableWithSevenArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
    }

    public final boolean logWith8Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        if (throwable != null) {
            return logger.isLoggableWithNineArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, throwable);
        }
        return logger.isLoggableWithEightArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    }

    public final boolean logWith9Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        if (throwable != null) {
            return logger.isLoggableWithTenArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, throwable);
        }
        return logger.isLoggableWithNineArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    }

    /**
     * Ten arguments plus a throwable exceed the fixed overloads, so that case falls back to the
     * varargs check.
     */
    public final boolean logWith10Args(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10) {
        if (throwable != null) {
            return logger.isLoggableWithVarargs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, throwable);
        }
        return logger.isLoggableWithTenArgs(context, tag, message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
    }

    public final boolean logWithArgs(String message, Object... args) {
        if (throwable != null) {
            // Checks against a copy with the throwable appended, so [a, b] becomes [a, b, t], and
            // the caller's array is left untouched.
            Object[] newArgs = Arrays.copyOf(args, args.length + 1);
            newArgs[args.length] = throwable;
            args = newArgs;
        }
        return logger.isLoggableWithVarargs(context, tag, message, args);
    }

    /**
     * Reports only whether the builder is armed; it does not consult the logger's level.
     */
    public final boolean isEnabled() {
        return active;
    }

    /**
     * Resets this object for further reuse with the given logger and context.
     */
    public final LogEventBuilderApi reset(MessageLogger logger, LogContext context) {
        // Re-arms even when context is null. It clears tag, throwable and caller frame so settings
        // from the previous event do not carry into the next one.
        this.logger = logger;
        this.context = context;
        tag = null;
        throwable = null;
        callerFrame = null;
        active = true;
        return this;
    }

    public final boolean isLoggable(LogMessage message) {
        return logger.isLoggableWithLabelThrowable(context, tag, message, throwable);
    }

    public final boolean isLoggableText(CharSequence text) {
        return logger.isLoggableWithCharSequenceThrowable(context, tag, text, throwable);
    }

    public final boolean isLoggableObject(Object object) {
        return logger.isLoggableWithObjectThrowable(context, tag, object, throwable);
    }

    @Override
    public final void log(String message) {
        // canLog runs first, so a disarmed or wrong-thread builder warns without querying the
        // logger. The message object is built only after the logger accepts the event.
        if (canLog() && logMessage(message)) {
            emit(logger.eventBuilder().text(message));
        }
    }

    @Override
    public final void log6(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        if (canLog() && logWith6Args(message, arg1, arg2, arg3, arg4, arg5, arg6)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5, arg6));
        }
    }

    @Override
    public final void logCharSequence(CharSequence message) {
        if (canLog() && isLoggableText(message)) {
            emit(logger.eventBuilder().formatObject(message));
        }
    }

    @Override
    public final void log5(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        if (canLog() && logWith5Args(message, arg1, arg2, arg3, arg4, arg5)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5));
        }
    }

    @Override
    public final void log1(String message, Object arg) {
        if (canLog() && logWithArg(message, arg)) {
            emit(logger.eventBuilder().format(message, arg));
        }
    }

    @Override
    public final void logEmpty() {
        if (canLog() && isLoggable(EMPTY_MESSAGE)) {
            emit(EMPTY_MESSAGE);
        }
    }

    @Override
    public final void log7(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        if (canLog() && logWith7Args(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7));
        }
    }

    @Override
    public final void log2(String message, Object arg1, Object arg2) {
        if (canLog() && logWith2Args(message, arg1, arg2)) {
            emit(logger.eventBuilder().format(message, arg1, arg2));
        }
    }

    @Override
    public final void logLazy(LazyValue2<LogMessage> lazyMessage) {
        // Delegates to logSupplied and discards the message it returns.
        logSupplied(lazyMessage);
    }

    @Override
    public final LogMessage logSupplied(LazyValue2<LogMessage> lazyMessage) {
        // The supplier runs only when the builder is armed on its own thread. The message is
        // returned even if the logger rejects it, and null is returned when canLog fails.
        if (canLog()) {
            final LogMessage message = lazyMessage.get();
            if (isLoggable(message)) {
                emit(message);
            }
            return message;
        } else {
            return null;
        }
    }

    @Override
    public final void log3(String message, Object arg1, Object arg2, Object arg3) {
        if (canLog() && logWith3Args(message, arg1, arg2, arg3)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3));
        }
    }

    @Override
    public final void log10(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10) {
        if (canLog() && logWith10Args(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10));
        }
    }

    @Override
    public final void logValues(String message, LazyValue2<?>... lazyValues) {
        if (canLog()) {
            // All lazy values are evaluated before the level check, so their suppliers run even
            // when the event is then rejected.
            final Object[] args = ValueUnwrapper.unwrapAll(lazyValues);
            if (logWithArgs(message, args)) {
                emit(logger.eventBuilder().format(message, args));
            }
        }
    }

    @Override
    public final void log4(String message, Object arg1, Object arg2, Object arg3, Object arg4) {
        if (canLog() && logWith4Args(message, arg1, arg2, arg3, arg4)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4));
        }
    }

    @Override
    public final void logObject(Object value) {
        if (canLog() && isLoggableObject(value)) {
            emit(logger.eventBuilder().formatObject(value));
        }
    }

    @Override
    public final void log9(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9) {
        if (canLog() && logWith9Args(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9));
        }
    }

    @Override
    public final void log8(String message, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        if (canLog() && logWith8Args(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8)) {
            emit(logger.eventBuilder().format(message, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8));
        }
    }

    @Override
    public final void logEvent(LogMessage event) {
        if (canLog() && isLoggable(event)) {
            emit(event);
        }
    }

    @Override
    public final LogEventBuilderApi withCaller() {
        // Captures the frame two levels up when withCaller is called, not when the event is later
        // emitted.
        this.callerFrame = CallerStackUtil.getCallerFrame(2);
        return this;
    }

    @Override
    public final void logVarargs(String message, Object... args) {
        // The check sees the throwable appended, but the event is formatted from the original
        // args, because logWithArgs replaces only its own parameter.
        if (canLog() && logWithArgs(message, args)) {
            emit(logger.eventBuilder().format(message, args));
        }
    }

    @Override
    public final LogEventBuilderApi withCallerFrame(StackTraceElement callerFrame) {
        // Overrides any frame captured by withCaller; reset sets it back to null.
        this.callerFrame = callerFrame;
        return this;
    }

    @Override
    public final LogEventBuilderApi withTag(TypeDescriptor tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public final LogEventBuilderApi withThrowable(Throwable throwable) {
        // A stored throwable changes which check overload is used and is passed to logEvent with
        // the message.
        this.throwable = throwable;
        return this;
    }

    @Override
    public final void setFqcn(String fqcn) {
        this.fqcn = fqcn;
    }

}
