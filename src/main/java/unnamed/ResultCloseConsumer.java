/*
 * Closes each ResultHolder it receives; any other type throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class ResultCloseConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((ResultHolder) obj).close();
    }
}
