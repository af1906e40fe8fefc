/*
 * Adds the URI string of each audio file in items to the shared state's names, skips any name
 * already present, and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NameCollector implements Function0 {
    public final List<UsbRecorderAudioFile> items;
    public final CollectorState state;

    public NameCollector(List<UsbRecorderAudioFile> items, CollectorState state) {
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        for (var item : items) {
            var name = item.uri.toString();
            // Throws NullPointerException if toString returned null.
            name.getClass();

            var state = this.state;
            // The contains check also keeps out repeats that occur within items itself.
            if (!state.names.contains(name)) {
                state.names.add(name);
            }
        }
        return Unit.INSTANCE;
    }
}
