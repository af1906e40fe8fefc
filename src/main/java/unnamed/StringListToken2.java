/*
 * Captures the generic type List<? extends String> as a Gson TypeToken for use in deserialisation.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class StringListToken2 extends TypeToken<List<? extends String>> {
}
