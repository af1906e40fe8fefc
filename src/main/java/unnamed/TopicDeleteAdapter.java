/*
 * A Room delete adapter that removes a topic row matched by its id, binding only the id and
 * ignoring every other field of the record.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class TopicDeleteAdapter extends EntityDeleteOrUpdateAdapter<TopicRecord> {

    public TopicDeleteAdapter() {
    }

    @Override
    protected final void bind(
            SQLiteStatement statement, TopicRecord entity
    ) {
        TopicRecord topic = entity;
        String id = topic.getId();
        // The only parameter is the WHERE id, so two records with the same id delete the same row.
        statement.bindText(1, id);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `topic` WHERE `id` = ?";
    }
}
