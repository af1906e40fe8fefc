package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Date;
import java.util.List;

/**
 * The database's date conversions: a date is stored as its epoch milliseconds, and null stays null
 * both ways. A list of strings (tags, ids) is stored as a JSON array, which the queries read with
 * json_each.
 */
public final class Converters {
    private final Gson gson = new Gson();

    public String encodeTags(List<String> tags) {
        return gson.toJson(tags);
    }

    public List<String> decodeTags(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /** A JSON column's value (todos, message parts) as the JSON text stored. */
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, java.lang.reflect.Type type) {
        return gson.fromJson(json, type);
    }

    /** A chat message's stored parts. */
    public AgentSessionMessageParts toParts(String json) {
        return json == null ? null : gson.fromJson(json, AgentSessionMessageParts.class);
    }

    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
