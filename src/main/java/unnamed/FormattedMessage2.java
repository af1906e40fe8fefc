/*
 * A log message that formats its text lazily with String.format in a fixed locale. The result is
 * cached after the first request, and the raw format string is returned when formatting fails. A
 * Throwable given as the last argument is also exposed as the message's throwable. The stream
 * helpers write the formatted text, the format and each parameter as a string, and read them back
 * in the same order. Equality and hashing use the format and those parameter strings.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public class FormattedMessage2 implements MessageFormatter {

    private static final long serialVersionUid = -665975803997290697L;
    private static final int maxFrameIndex = 31;
    private static final Logger4 logger = LoggerFactory.getLogger();
    private String[] parameterStrings;
    private transient String formattedCache;
    private final Locale locale;
    private String format;
    private transient Object[] parameters;
    private transient Throwable throwable;

    public FormattedMessage2(String str, Object... objArr) {
        this(Locale.getDefault(Locale.Category.FORMAT), str, objArr);
    }

    public FormattedMessage2(Locale locale, String str, Object... objArr) {
        this.locale = locale;
        this.format = str;
        this.parameters = objArr;
        // Only the final argument is inspected. For ("failed %s", name, ex), ex becomes the
        // throwable, and String.format ignores it as an unused extra argument.
        if (objArr != null && objArr.length > 0 && (objArr[objArr.length - 1] instanceof Throwable)) {
            this.throwable = (Throwable) objArr[objArr.length - 1];
        }
    }

    /**
     * The read order must match writeFields exactly: default fields, cached text, format, count,
     * then that many parameter strings.
     */
    private void readFields(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        formattedCache = objectInputStream.readUTF();
        format = objectInputStream.readUTF();
        int i = objectInputStream.readInt();
        parameterStrings = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            parameterStrings[i2] = objectInputStream.readUTF();
        }
    }

    private void writeFields(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // Calling this first fills formattedCache, so writeUTF below receives the formatted text.
        // writeUTF rejects strings whose encoding exceeds 65535 bytes.
        getFormattedMessage();
        objectOutputStream.writeUTF(formattedCache);
        objectOutputStream.writeUTF(format);
        objectOutputStream.writeInt(parameters.length);
        // The string copies are kept on the writing side as well, so equals and hashCode there see
        // the same values that were written.
        parameterStrings = new String[parameters.length];
        int i = 0;
        for (Object obj : parameters) {
            String strValueOf = String.valueOf(obj);
            parameterStrings[i] = strValueOf;
            objectOutputStream.writeUTF(strValueOf);
            i++;
        }
    }

    @Override
    public final String getFormattedMessage() {
        if (formattedCache == null) {
            formattedCache = formatMessage(format, parameters);
        }
        return formattedCache;
    }

    public final String formatMessage(String str, Object... objArr) {
        // An empty argument array returns the format untouched, so a literal "%" in a message with
        // no arguments never reaches String.format.
        if (objArr != null && objArr.length == 0) {
            return str;
        }
        try {
            return String.format(locale, str, objArr);
        } catch (IllegalFormatException e) {
            logger.warn("Unable to format msg: {}", str, e);
            return str;
        }
    }

    @Override
    public final Throwable getThrowable() {
        return throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormattedMessage2)) {
            return false;
        }
        FormattedMessage2 formattedMessage2 = (FormattedMessage2) obj;
        String str = format;
        if (str != null) {
            if (!str.equals(formattedMessage2.format)) {
                return false;
            }
        } else if (formattedMessage2.format != null) {
            return false;
        }
        // Parameters are compared through their string forms, not the original objects.
        return Arrays.equals(parameterStrings, formattedMessage2.parameterStrings);
    }

    @Override
    public final String getFormat() {
        return format;
    }

    @Override
    public final Object[] getParameters() {
        Object[] objArr = parameters;
        // After reading from a stream, the transient parameters are null, so the string copies are
        // returned in their place.
        return objArr != null ? objArr : parameterStrings;
    }

    @Override
    public final int hashCode() {
        String str = format;
        // The format hash is multiplied by 31 before the parameter hash is added. A null format or
        // null array contributes 0.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String[] strArr = parameterStrings;
        return iHashCode + (strArr != null ? Arrays.hashCode(strArr) : 0);
    }

    @Override
    public final String toString() {
        return getFormattedMessage();
    }
}
