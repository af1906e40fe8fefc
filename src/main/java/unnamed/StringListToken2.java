package unnamed;

import java.util.List;

public final class StringListToken2 extends zrx<List<? extends String>> {
}
