package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TopicListLoader implements Function1 {
    public final String userId;
    public final TopicDaoImpl converter;

    public TopicListLoader(String str, TopicDaoImpl topicDaoImpl) {
        this.userId = str;
        this.converter = topicDaoImpl;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        String userId = this.userId;
        SupportDatabase __db = (SupportDatabase) obj;
        String sql = "SELECT * FROM `topic` WHERE `uid` = ? ORDER BY `create_time` DESC";
        __db.getClass();
        DbStatement statement = __db.compileStatement(sql);
        try {
            statement.bindText(1, userId);
            int idIndex = SqlStatement.getColumnIndex(statement, "");
            int uidIndex = SqlStatement.getColumnIndex(statement, "uid");
            int versionIndex = SqlStatement.getColumnIndex(statement, "version");
            int nameIndex = SqlStatement.getColumnIndex(statement, "name");
            int descriptionIndex = SqlStatement.getColumnIndex(statement, "");
            int tagsIndex = SqlStatement.getColumnIndex(statement, "tags");
            int listStyleIndex = SqlStatement.getColumnIndex(statement, "list_style");
            int sortTypeIndex = SqlStatement.getColumnIndex(statement, "sort_type");
            int positionIndex = SqlStatement.getColumnIndex(statement, "position");
            int typeIndex = SqlStatement.getColumnIndex(statement, "type");
            int isPinnedIndex = SqlStatement.getColumnIndex(statement, "is_pinned");
            int isArchivedIndex = SqlStatement.getColumnIndex(statement, "is_archived");
            int displayNotesIndex = SqlStatement.getColumnIndex(statement, "display_notes");
            int displayWeblinksIndex = SqlStatement.getColumnIndex(statement, "display_weblinks");
            int pinTimeIndex = SqlStatement.getColumnIndex(statement, "pin_time");
            int createTimeIndex = SqlStatement.getColumnIndex(statement, "create_time");
            int updateTimeIndex = SqlStatement.getColumnIndex(statement, "update_time");
            ArrayList records = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                String uid = statement.getText(uidIndex);
                int version = (int) statement.getLong(versionIndex);
                String name = statement.getText(nameIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String tagsText = statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex);
                TopicDaoImpl dao = this.converter;
                List tags = tagsText == null ? null : dao.converters.toTags(tagsText);
                int listStyle = (int) statement.getLong(listStyleIndex);
                int sortType = (int) statement.getLong(sortTypeIndex);
                int position = (int) statement.getLong(positionIndex);
                int type = (int) statement.getLong(typeIndex);
                boolean isPinned = (int) statement.getLong(isPinnedIndex) != 0;
                boolean isArchived = (int) statement.getLong(isArchivedIndex) != 0;
                boolean displayNotes = (int) statement.getLong(displayNotesIndex) != 0;
                boolean displayWeblinks = (int) statement.getLong(displayWeblinksIndex) != 0;
                Long pinTime = statement.isNull(pinTimeIndex) ? null : Long.valueOf(statement.getLong(pinTimeIndex));
                Date pinDate = TopicConverters.toDate(pinTime);
                Date createDate = TopicConverters.toDate(statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)));
                Long updateTime = null;
                if (!statement.isNull(updateTimeIndex)) {
                    updateTime = statement.getLong(updateTimeIndex);
                }
                Date updateDate = TopicConverters.toDate(updateTime);
                TopicRecord topic = new TopicRecord(id, uid, version, name, description, tags, listStyle, sortType, position, type, isPinned, isArchived, displayNotes, displayWeblinks, pinDate, createDate, updateDate);
                records.add(topic);
            }
            return records;
        } finally {
            statement.close();
        }
    }
}
