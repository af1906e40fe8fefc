/*
 * Predicate over XML schema Group elements that accepts every non-null group and rejects null, for
 * use as a filter.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.xmlbeans.impl.xb.xsdschema.Group;

public final class NonNullGroupPredicate implements Predicate<Group> {
    @Override
    public final boolean test(Group group) {
        return Objects.nonNull(group);
    }
}
