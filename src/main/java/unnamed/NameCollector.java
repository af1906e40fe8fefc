package unnamed;

import java.util.List;

public final class NameCollector implements ThunkCallback {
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
            name.getClass();

            var state = this.state;
            if (!state.names.contains(name)) {
                state.names.add(name);
            }
        }
        return Unit.INSTANCE;
    }
}
