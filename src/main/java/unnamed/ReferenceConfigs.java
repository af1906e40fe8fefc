/*
 * Holds two composable blocks, each built once at class load with its own key and content.
 */
package unnamed;

public final class ReferenceConfigs {
    public static final ComposableBlock FIRST_CONFIG = new ComposableBlock(954879418, new FirstConfigContent(), false);
    public static final ComposableBlock SECOND_CONFIG = new ComposableBlock(1918065384, new SecondConfigContent(),
            false);
}
