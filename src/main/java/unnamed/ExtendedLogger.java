/*
 * Declares logger calls that carry a LogContext and a TypeDescriptor: isEnabled overloads that
 * return a boolean, and logIfEnabled overloads that also take a caller name. Both families cover a
 * String message with zero to ten separate arguments, a varargs form, a Throwable, and message
 * objects such as LogMessage, Object and CharSequence. logIfEnabled adds lazy and supplier-based
 * forms, and logMessage takes a ready LogMessage.
 */
package unnamed;

public interface ExtendedLogger extends Logger4 {
    /**
     * The ten-argument isEnabled; with the fixed forms for zero to nine arguments, callers can
     * pass up to ten values without the array that a varargs call creates.
     */
    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9);

    /**
     * callerName appears only in the logIfEnabled and logMessage methods, never in an isEnabled
     * overload.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message);

    /**
     * Fixed-arity logIfEnabled forms run from one to ten arguments; more than ten go through the
     * Object... overload.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2);

    /**
     * Takes a single LazyValue2 together with a Throwable, so the message is passed as an object
     * rather than a String.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor,
            LazyValue2<?> supplier, Throwable throwable);

    /**
     * LazyValue2 varargs follow the String message, one per argument, in place of plain Object
     * arguments.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            LazyValue2<?>... suppliers);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Throwable throwable);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);

    /**
     * CharSequence, String, Object and LogMessage each have their own Throwable overload of
     * isEnabled, so a call binds to the static type of its message.
     */
    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, CharSequence message, Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, Object message, Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, LogMessage message,
            Throwable throwable);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7,
            Object arg8);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0);

    /**
     * Java overload resolution picks a fixed-arity form when the argument count matches and falls
     * back to this varargs form only for other counts, such as eleven arguments.
     */
    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object... args);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);

    /**
     * Takes a LogMessageSupplier, a type separate from LazyValue2, paired with a Throwable.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor,
            LogMessageSupplier supplier, Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7,
            Object arg8, Object arg9);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);

    /**
     * Used for any argument count that no fixed overload covers, or when the caller already holds
     * an Object array.
     */
    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object... args);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, Object message,
            Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3, Object arg4, Object arg5);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, String message,
            Object arg0, Object arg1, Object arg2, Object arg3);

    void logIfEnabled(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, CharSequence message,
            Throwable throwable);

    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, String message, Object arg0, Object arg1,
            Object arg2, Object arg3);

    /**
     * Same parameters as the LogMessage-with-Throwable overload of logIfEnabled; only the name
     * differs.
     */
    void logMessage(String callerName, LogContext logContext, TypeDescriptor typeDescriptor, LogMessage message,
            Throwable throwable);

    /**
     * LogMessage counterpart of the other Throwable overloads of isEnabled.
     */
    boolean isEnabled(LogContext logContext, TypeDescriptor typeDescriptor, LogMessage message, Throwable throwable);
}
