package unnamed;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
