/*
 * LiteFieldDescriptor whose methods, compareTo included, each throw NullPointerException through
 * throw null, so any call on an instance fails.
 */
package unnamed;

public final class StubComparableDescriptor implements LiteFieldDescriptor {
    @Override
    public final int compareTo(Object obj) {
        throw null;
    }

    @Override
    public final LiteInfo getLiteInfo() {
        throw null;
    }

    @Override
    public final ParserInfo getParserInfo() {
        throw null;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }
}
