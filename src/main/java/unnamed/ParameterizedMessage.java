/*
 * Log message built from a MessageFormat pattern, its arguments and a locale; the formatted text
 * is computed on first request and cached. A trailing Throwable argument is also kept as the
 * message's throwable. writeFields and readFields store and restore the formatted text, pattern
 * and each argument's string form; after reading, the original arguments and throwable are gone,
 * so getParameters falls back to those strings. Equality and hashing use only the pattern and the
 * stored strings.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Objects;

public class ParameterizedMessage implements LogMessage {
    private static final long SERIAL_VERSION = 1L;
    private static final int HASH_PRIME = 31;
    private static final Logger4 LOGGER = StatusLoggers.getLogger();
    /**
     * String forms of the arguments, filled only by writeFields or readFields and null before
     * either runs.
     */
    private String[] serializedParams;
    private transient String formattedMessage;
    private final Locale locale;
    private String messagePattern;
    private transient Object[] argArray;
    private transient Throwable throwable;

    public ParameterizedMessage(String str, Object... objArr) {
        this(Locale.getDefault(Locale.Category.FORMAT), str, objArr);
    }

    public ParameterizedMessage(Locale locale, String str, Object... objArr) {
        this.locale = locale;
        this.messagePattern = str;
        this.argArray = objArr;
        int length = objArr == null ? 0 : objArr.length;
        // Only the last argument is checked: args ("a", ex) sets throwable to ex, (ex, "a") leaves
        // it null, and null or empty args skip the check.
        if (length <= 0 || !(objArr[length - 1] instanceof Throwable)) {
            return;
        }
        this.throwable = (Throwable) objArr[length - 1];
    }

    private void readFields(ObjectInputStream objectInputStream) throws IOException {
        // Arguments and throwable are cleared because only their string forms come back from the
        // stream.
        this.argArray = null;
        this.throwable = null;
        this.formattedMessage = objectInputStream.readUTF();
        this.messagePattern = objectInputStream.readUTF();
        int readInt = objectInputStream.readInt();
        this.serializedParams = new String[readInt];
        for (int i = 0; i < readInt; i++) {
            this.serializedParams[i] = objectInputStream.readUTF();
        }
    }

    private void writeFields(ObjectOutputStream objectOutputStream) throws IOException {
        // Formats first so the cached text written next is filled.
        getFormattedMessage();
        objectOutputStream.writeUTF(this.formattedMessage);
        objectOutputStream.writeUTF(this.messagePattern);
        Object[] objArr = this.argArray;
        int length = objArr == null ? 0 : objArr.length;
        objectOutputStream.writeInt(length);
        this.serializedParams = new String[length];
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // String.valueOf turns a null argument into the text null.
                this.serializedParams[i] = String.valueOf(this.argArray[i]);
                objectOutputStream.writeUTF(this.serializedParams[i]);
            }
        }
    }

    @Override
    public final String getFormattedMessage() {
        if (this.formattedMessage == null) {
            this.formattedMessage = formatMessage(this.messagePattern, this.argArray);
        }
        return this.formattedMessage;
    }

    public final String formatMessage(String str, Object... objArr) {
        try {
            // A new MessageFormat is built for each call with the stored locale; on the caught
            // exception the raw pattern is logged and returned.
            return new MessageFormat(str, this.locale).format(objArr);
        } catch (IllegalFormatException e) {
            LOGGER.warn("Unable to format msg: {}", str, e);
            return str;
        }
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ParameterizedMessage) {
            ParameterizedMessage parameterizedMessage = (ParameterizedMessage) obj;
            // Until serializedParams is filled it is null on both sides, so two messages with the
            // same pattern compare equal whatever their arguments.
            return Objects.equals(this.messagePattern, parameterizedMessage.messagePattern) && Arrays.equals(this.serializedParams, parameterizedMessage.serializedParams);
        }
        return false;
    }

    @Override
    public final String getFormat() {
        return this.messagePattern;
    }

    @Override
    public final Object[] getParameters() {
        Object[] arr = this.argArray;
        // Once readFields has cleared argArray, the stored string forms are returned instead.
        return arr != null ? arr : this.serializedParams;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.messagePattern != null ? this.messagePattern.hashCode() : 0;
        String[] arr = this.serializedParams;
        // Mixes the pattern hash and the string-form array hash with 31, using the same fields
        // that equals compares.
        return ((hashCode * 31) + (arr != null ? Arrays.hashCode(arr) : 0));
    }

    @Override
    public final String toString() {
        return getFormattedMessage();
    }
}
