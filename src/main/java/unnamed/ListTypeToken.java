/*
 * Captures the full generic type, a List of AskAttachmentItem subtypes, for Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ListTypeToken extends TypeToken<List<? extends AskAttachmentItem>> {}
