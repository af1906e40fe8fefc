/*
 * Base source node of BASIC kind and PLAIN mode that holds no content: writeTo writes nothing,
 * size is 0, withKey always throws, and withIndex delegates through withValue.
 */
package unnamed;

public abstract class UnsupportedSourceBase extends SourceNode {
    public UnsupportedSourceBase(SourceContext context) {
        super(SourceKind.BASIC, context, SourceMode.PLAIN);
    }

    @Override
    public final void writeTo(SourceWriter writer) {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public SourceNode withIndex(int i) {
        return withValue(dispatcher.forIndex(i));
    }

    @Override
    public final SourceNode withKey(SourceKey key) {
        throw new RuntimeException("unsupported");
    }
}
