/*
 * Message factory that returns a SimpleLogMessage when no argument array is given. Otherwise it
 * builds a FormattedLogMessage and keeps only its getFormat2 string and its throwable, wrapped in
 * a FormattedThrowable.
 */
package unnamed;

public final class LogMessageFactory extends BaseMessageFactory {
    private static final long serialVersionUID = 5027639245636870500L;

    public static final LogMessageFactory INSTANCE = new LogMessageFactory();

    /**
     * Fixed pair of a string and a throwable. Both format getters return the same string, and
     * getParameters returns null.
     */
    public static class FormattedThrowable implements LogMessage {
        private static final long serialVersionUID = 4199272162767841280L;
        private final String format;
        private final Throwable throwable;

        public FormattedThrowable(String str, Throwable th) {
            this.format = str;
            this.throwable = th;
        }

        @Override
        public final String getFormat2() {
            return this.format;
        }

        @Override
        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public final String getFormat() {
            return this.format;
        }

        @Override
        public final Object[] getParameters() {
            return null;
        }
    }

    @Override
    public final LogMessage newMessage(String str, Object... objArr) {
        // A null array takes this path, but an empty array does not.
        if (objArr == null) {
            return new SimpleLogMessage(str);
        }
        // This message is temporary: only its getFormat2 string and its throwable reach the
        // result, and its argument array is not kept.
        FormattedLogMessage formattedLogMessage = new FormattedLogMessage(str, objArr, null);
        return new FormattedThrowable(formattedLogMessage.getFormat2(), formattedLogMessage.getThrowable());
    }
}
