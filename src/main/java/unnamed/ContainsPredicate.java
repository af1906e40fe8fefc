/*
 * Predicate that holds a needle string and asks each tested PrePostExtensionImpl whether it
 * contains that string.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.xmlbeans.impl.config.PrePostExtensionImpl;

public final class ContainsPredicate implements Predicate {
    public final String needle;

    public ContainsPredicate(String str) {
        this.needle = str;
    }

    @Override
    public final boolean test(Object obj) {
        String str = this.needle;
        // Input of any other type throws ClassCastException.
        return ((PrePostExtensionImpl) obj).contains(str);
    }
}
