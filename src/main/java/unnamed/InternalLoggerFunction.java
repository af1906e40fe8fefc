/*
 * A script function named "internal.logger" that does nothing when called and returns undefined.
 * It exposes a "log" callable and two child objects, "silent" and "unmonitored". Each child also
 * gets a "log" entry, built with different flag pairs and bound to the same log sink.
 */
package unnamed;

import java.util.List;

public final class InternalLoggerFunction extends JsFunctionValue {
    public final QvLogSink logSink;

    public InternalLoggerFunction(QvLogSink logSink) {
        super("internal.logger");
        this.logSink = logSink;
        // The top-level log uses the flag pair false, true.
        b.put("log", new LogCallable(this, false, true));
        // The silent child's log uses true, true, and the unmonitored child's log uses false,
        // false.
        b.put("silent", new IdentityCallable("silent"));
        ((JsFunctionValue) b.get("silent")).k("log", new LogCallable(this, true, true));
        b.put("unmonitored", new IdentityStub("unmonitored"));
        ((JsFunctionValue) b.get("unmonitored")).k("log", new LogCallable(this, false, false));
    }

    @Override
    public final ScriptValue call(EvaluationContext el, List list) {
        // Calling the logger object directly ignores its arguments.
        return ScriptValue.UNDEFINED;
    }
}
