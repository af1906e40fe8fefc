/*
 * Immutable holder of one flag telling whether text was committed by the input method editor, with
 * equality, hashing and a readable string all based only on that flag.
 */
package unnamed;

public final class InputTextSuggestionState {
    public final boolean committedByInputMethodEditor;

    public InputTextSuggestionState(boolean committedByInputMethodEditor) {
        this.committedByInputMethodEditor = committedByInputMethodEditor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputTextSuggestionState)) {
            return false;
        }
        return this.committedByInputMethodEditor == ((InputTextSuggestionState) obj).committedByInputMethodEditor;
    }

    @Override
    public final int hashCode() {
        // Equal instances hash alike: true gives Boolean.hashCode 1231 times 31, which is 38161,
        // and false gives 1237 times 31, which is 38347.
        return Boolean.hashCode(this.committedByInputMethodEditor) * 31;
    }

    @Override
    public final String toString() {
        return "InputTextSuggestionState(isCommittedByInputMethodEditor=" + this.committedByInputMethodEditor + ")";
    }
}
