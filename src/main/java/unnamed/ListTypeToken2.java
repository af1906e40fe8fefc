/*
 * Gson type token that captures the generic type List of ActionCard subtypes.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ListTypeToken2 extends TypeToken<List<? extends ActionCard>> {
}
