/*
 * Long-typed MutableState whose boxed getValue and setValue delegate to the primitive getLongValue
 * and setLongValue.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public interface LongStateValue extends MutableState, ValueHolder7<Long> {
    default void setLong(long value) {
        setLongValue(value);
    }

    @Override
    default void setValue(Object obj) {
        // Any Number is accepted and truncated by longValue(), so 3.9 stores 3; null or a
        // non-Number throws.
        setLong(((Number) obj).longValue());
    }

    long getLongValue();

    @Override
    default Long getValue() {
        return getLongValue();
    }

    void setLongValue(long value);
}
