package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public final class FormattedMessage3
implements FormattedMessageSource {
    private static final long serialVersionUID = -5903272448334166185L;
    private transient String formatCache;
    private transient Object[] parameters;

    public FormattedMessage3(Object ... parameters) {
        this.parameters = parameters == null ? EmptyArrays.EMPTY : parameters;
    }

    private boolean arraysEqual(Object[] first, Object[] second) {
        return Arrays.equals(first, second) || Arrays.toString(first).equals(Arrays.toString(second));
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.parameters = (Object[])objectInputStream.readObject();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.parameters);
    }

    @Override
    public final String formatMessage() {
        if (this.formatCache == null) {
            this.formatCache = Arrays.toString(this.parameters);
        }
        return this.formatCache;
    }

    @Override
    public final Throwable getThrowable() {
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (FormattedMessage3.class != object.getClass()) return false;
        Object[] parameters = this.parameters;
        Object[] otherParameters = ((FormattedMessage3)object).parameters;
        if (parameters == null) {
            return otherParameters == null;
        }
        return this.arraysEqual(parameters, otherParameters);
    }

    @Override
    public final String getFormat() {
        return this.formatMessage();
    }

    @Override
    public final Object[] getParameters() {
        return this.parameters;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.parameters);
    }

    @Override
    public final String toString() {
        return this.formatMessage();
    }
}
