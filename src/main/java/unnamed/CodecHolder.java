/*
 * Holds two composable lambdas built once at class load, one wrapping SettingsSectionContent and
 * one wrapping LayoutContentLambda2(0), each with its own fixed integer key and not tracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CodecHolder {
    public static final ComposableLambdaImpl FIRST_CODEC;
    public static final ComposableLambdaImpl SECOND_CODEC;

    static {
        SettingsSectionContent settingsSectionContent = new SettingsSectionContent();
        FIRST_CODEC = new ComposableLambdaImpl(468872253, false, settingsSectionContent);
        LayoutContentLambda2 layoutContentLambda2 = new LayoutContentLambda2(0);
        SECOND_CODEC = new ComposableLambdaImpl(-1197972080, false, layoutContentLambda2);
    }
}
