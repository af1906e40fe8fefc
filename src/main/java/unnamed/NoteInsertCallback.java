package unnamed;

public final class NoteInsertCallback implements bbh {
    public final NoteDaoImpl dao;
    public final NoteRecord record;

    public NoteInsertCallback(NoteDaoImpl dao, NoteRecord noteRecord) {
        this.dao = dao;
        this.record = noteRecord;
    }

    @Override
    public final Object invoke(Object _connection) {
        yxr connection = (yxr) _connection;
        connection.getClass();
        return dao.insertAdapter.c(connection, record);
    }
}
