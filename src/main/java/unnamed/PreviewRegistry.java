/*
 * Holds one pair, built when the class loads, that links the Kotlin class of RotatingTileDecoder
 * to the content lambda from PreviewLambdas.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PreviewRegistry {
    public static final Pair<KClass<? extends Object>, QuadFunction<Object, ContentScope, Composer, Integer, Unit>> registry;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(RotatingTileDecoder.class);
        ContentLambda content = PreviewLambdas.content;
        registry = new Pair<>(orCreateKotlinClass, content);
    }
}
