package unnamed;

import java.util.LinkedHashMap;

/** NotificationHelper's notification ids by tag: the last id given and the tags, oldest first. */
public final class TagIdCache {
    public int lastId;
    public final LinkedHashMap<String, Integer> idsByTag = new LinkedHashMap<>();
}
