/*
 * Self-typed abstract builder base that copies itself through Object.clone. It treats every
 * BaseRequestBuilder instance as equal to every other, so hashCode returns one shared value.
 */
package unnamed;

public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    @Override
    public final CHILD clone() {
        try {
            Object copy = super.clone();
            CHILD child = (CHILD) copy;
            return child;
        } catch (CloneNotSupportedException ex) {
            // Object.clone throws this only for classes that do not implement Cloneable, and this
            // class implements it. The null return is reached only if the helper returns normally.
            UncheckedExceptions.wrapAndThrow(ex);
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof BaseRequestBuilder) {
            char[] table = CharTableHolder.CHARS;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the hash of RequestDefaults.DEFAULT, which matches equals
        // returning true for any two builders.
        return RequestDefaults.DEFAULT.hashCode();
    }
}
