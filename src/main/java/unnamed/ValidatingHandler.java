/*
 * accepts defaults to true for every list, so implementers override it only to reject; handle does
 * the work.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.Measurable;

public interface ValidatingHandler {
    default boolean accepts(List<? extends Measurable> list) {
        return true;
    }

    void handle(TimedValueHolder timedValueHolder, List<? extends Measurable> list);
}
