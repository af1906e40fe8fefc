package unnamed;

import java.util.List;

public final class ListTypeToken2 extends TypeToken<List<? extends ActionCard>> {
}
