/*
 * Casts its input to List and always returns null, whatever the list holds.
 */
package unnamed;

import java.util.List;

public final class NullListFunction implements ValueMapper {
    @Override
    public final Object apply(Object object) {
        List list = (List) object;
        return null;
    }
}
