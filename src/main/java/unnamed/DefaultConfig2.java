/*
 * Shared default MissingMethodReporter, built once from a KindResolver and a DialogActionMapper.
 */
package unnamed;

public final class DefaultConfig2 {
    public static final MissingMethodReporter DEFAULT = new MissingMethodReporter(new KindResolver(0), new DialogActionMapper(1));
}
