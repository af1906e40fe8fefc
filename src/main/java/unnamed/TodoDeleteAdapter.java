package unnamed;

public final class TodoDeleteAdapter extends cqf {
    @Override
    public final void a(SqlStatement sqlStatement, Object obj) {
        TodoRecord e = (TodoRecord) obj;
        // Only the id is bound. Every other field of the record is ignored by the delete.
        sqlStatement.bindText(1, e.getId());
    }

    @Override
    public final String b() {
        return "DELETE FROM `todo` WHERE `id` = ?";
    }
}
