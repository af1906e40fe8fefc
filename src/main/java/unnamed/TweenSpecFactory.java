/*
 * Builds a Modifier from three ValueTween specs. createDefaultSpec passes buildSpec three springs
 * of 0 and 400; the middle one differs in carrying a LongValue2 and a different last argument.
 */
package unnamed;

import java.util.Map;
import androidx.compose.ui.Modifier;

public interface TweenSpecFactory {
    Modifier buildSpec(ValueTween first, ValueTween second, ValueTween third);

    static Modifier createDefaultSpec(TweenSpecFactory factory) {
        ValueTween first = ScrollDeltaFactory.spring(0.0f, 400.0f, (LongValue2) null, 5);
        Map weights = DefaultWeights.weights;
        return factory.buildSpec(first,
                ScrollDeltaFactory.spring(0.0f, 400.0f, new LongValue2(4294967297L), 1), ScrollDeltaFactory.spring(0.0f, 400.0f, (LongValue2) null, 5));
    }
}
