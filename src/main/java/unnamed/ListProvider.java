package unnamed;

import java.util.ArrayList;

public final class ListProvider implements gpv {
    public final ArrayList items;

    public ListProvider(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object get() {
        // reading the field makes sure dl30 is loaded first
        Object unused = dl30.j;
        return new gg40(items);
    }
}
