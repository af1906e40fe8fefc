/*
 * Accepts a value only when it is a String or null.
 */
package unnamed;

public final class NullOrStringPredicate implements nhz.a<Object, Boolean> {

    @Override
    public final Boolean a(Object channelData) {
        return channelData instanceof String || channelData == null;
    }
}
