/*
 * A Gson type token that captures List<? extends String>, so the generic type is kept at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
