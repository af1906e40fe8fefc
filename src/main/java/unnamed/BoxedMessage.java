/*
 * Wraps a single value as a log message whose text is the value's string form, cached after the
 * first formatting. Serialization writes the value after the default fields, turning values that
 * are not Serializable into their string form, and reads it back in the same order.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BoxedMessage implements LogMessage, StringBuilderAppender {
    private static final long SERIAL_VERSION = -5732356316298601755L;

    private transient String cachedString;

    private transient Object value;

    public BoxedMessage(final Object value) {
        // Null is replaced by the string "null", so getFormattedMessage returns "null" and
        // getThrowable returns null for it.
        this.value = value == null ? "null" : value;
    }

    private boolean valuesEqual(final Object lhs, final Object rhs) {
        // Values also match when their string forms match, e.g. Integer 1 and String "1" both give
        // "1".
        return lhs.equals(rhs) || String.valueOf(lhs).equals(String.valueOf(rhs));
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads in the order writeObject wrote: the default fields first, then the value.
        SerialStreams.prepare(in);
        in.defaultReadObject();
        this.value = SerialStreams.readValue(in);
    }

    // Values that are not serializable are written in their string form
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        SerialStreams.writeValue(this.value instanceof Serializable ? (Serializable) this.value : String.valueOf(this.value), out);
    }

    @Override
    public final String getFormattedMessage() {
        if (this.cachedString == null) {
            this.cachedString = String.valueOf(this.value);
        }
        return this.cachedString;
    }

    @Override
    public final void appendTo(final StringBuilder builder) {
        // Uses the cached text only if formatting already happened; otherwise it appends the value
        // directly and leaves the cache empty.
        if (this.cachedString != null) {
            builder.append(this.cachedString);
            return;
        }
        StringBuilders.appendValue(builder, this.value);
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Throwable getThrowable() {
        return this.value instanceof Throwable ? (Throwable) this.value : null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxedMessage)) {
            return false;
        }
        final BoxedMessage other = (BoxedMessage) o;
        return this.value == null ? other.value == null : this.valuesEqual(this.value, other.value);
    }

    @Override
    public final String getFormat() {
        return this.getFormattedMessage();
    }

    @Override
    public final Object[] getParameters() {
        // A fresh one-element array on each call, so changing it does not affect this message.
        return new Object[] { this.value };
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.getFormattedMessage();
    }
}
