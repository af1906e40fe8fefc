package unnamed;

/**
 * Binds only the id, so the record's other fields have no effect on which row is deleted.
 */
public final class TopicDeleteAdapter extends EntityDeleteOrUpdateAdapter {

    public TopicDeleteAdapter() {
    }

    @Override
    public final void bind(
            SqlStatement statement, Object entity
    ) {
        TopicRecord topic = (TopicRecord) entity;
        String id = topic.getId();
        statement.bindString(1, id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `topic` WHERE `id` = ?";
    }
}
