/*
 * Stores contacts in the contact table through Room's SQLite driver API. Every write runs in
 * performSuspending as a writable transaction, through one of three adapters whose statements
 * bindContact fills in a fixed column order. Reads run read-only and outside a transaction, either
 * through prepared statements read by readContacts or, for selectById, through ContactByUidQuery.
 * By what the code does, queryItems deletes, syncItems and updateItem insert or replace, and
 * fetchItems and countItems update.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The contact DAO on Room's driver API: writes through Room's adapters, reads through prepared
 * statements with their values bound.
 */
class ItemMapper(val database: RoomDatabase) : ContactDao() {
    /**
     * With INSERT OR REPLACE, a row that clashes on a uniqueness constraint is replaced by the new
     * one instead of failing the insert.
     */
    private val insertAdapter = object : EntityInsertAdapter<ContactRecord>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `contact` (`id`,`uid`,`version`,`name`,`photo`,`email`,`phone`,`remark`,`num`,`is_pinned`,`is_archived`,`pin_time`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ContactRecord) = bindContact(statement, entity)
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<ContactRecord>() {
        // The SET list repeats the insert's fourteen columns in the same order, so bindContact
        // fills placeholders 1 to 14 and the WHERE id takes placeholder 15.
        override fun createQuery(): String = "UPDATE OR ABORT `contact` SET `id` = ?,`uid` = ?,`version` = ?,`name` = ?,`photo` = ?,`email` = ?,`phone` = ?,`remark` = ?,`num` = ?,`is_pinned` = ?,`is_archived` = ?,`pin_time` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ContactRecord) {
            bindContact(statement, entity)
            // Binds the WHERE id. Because SET also writes id from the same entity, the key is
            // rewritten to its own value.
            statement.bindText(15, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ContactRecord>() {
        override fun createQuery(): String = "DELETE FROM `contact` WHERE `id` = ?"

        // Only the id decides which row is deleted; the entity's other fields are ignored.
        override fun bind(statement: SQLiteStatement, entity: ContactRecord) = statement.bindText(1, entity.id)
    }

    /**
     * handleMultiple runs the delete once per item and sums the changed rows, so ids missing from
     * the table add 0 to the count.
     */
    override suspend fun queryItems(items: List<ContactRecord>): Int =
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }

    /**
     * Returns one row id per item, in the items' order.
     */
    override suspend fun syncItems(items: List<ContactRecord>): List<Long> =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnIdsList(it, items) }

    override suspend fun fetchItems(items: List<ContactRecord>): Int =
        performSuspending(database, false, true) { updateAdapter.handleMultiple(it, items) }

    override suspend fun countItems(item: ContactRecord): Int =
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }

    /**
     * The item is cast to ContactRecord, so any other AttachmentRef throws ClassCastException; the
     * result is 1 whatever the insert changed.
     */
    override suspend fun updateItem(item: AttachmentRef): Int =
        performSuspending(database, false, true) { insertAdapter.insert(it, item as ContactRecord); 1 }

    @Suppress("UNCHECKED_CAST")
    override suspend fun selectById(id: String): List<ContactRecord> =
        performSuspending(database, true, false, ContactByUidQuery(id, this)) as List<ContactRecord>

    override suspend fun selectByIds(ids: List<String>): List<ContactRecord> {
        val sql = StringBuilder("SELECT * FROM `contact` WHERE `id` in (")
        // Adds one ? per id, joined by commas; three ids give IN (?,?,?), which readContacts binds
        // in list order.
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        return performSuspending(database, true, false) { readContacts(it, sql.toString(), ids) }
    }

    override suspend fun findByKey(name: String): ContactRecord? =
        performSuspending(database, true, false) {
            // Returns the first matching row, or null when none match.
            readContacts(it, "SELECT * FROM `contact` WHERE `id` = ?", listOf(name)).firstOrNull()
        }

    override suspend fun selectByOwner(owner: String): List<ContactVersion> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT `id`, `version` FROM `contact` WHERE `uid` = ?").use { statement ->
                statement.bindText(1, owner)
                val versions = ArrayList<ContactVersion>()
                while (statement.step()) {
                    // Column 0 is id and column 1 is version, as in the SELECT; the version is
                    // read as a long and narrowed to Int.
                    versions += ContactVersion(statement.getText(0), statement.getLong(1).toInt())
                }
                versions
            }
        }

    /**
     * Placeholders follow the insert's column list: 1 to 5 hold id, uid, version, name and photo;
     * 6 to 8 hold nullable text; 9 holds num; 10 and 11 hold the flags as 1 or 0; and 12 to 14
     * hold timestamps.
     */
    private fun bindContact(statement: SQLiteStatement, contact: ContactRecord) {
        statement.bindText(1, contact.id)
        statement.bindText(2, contact.uid)
        statement.bindLong(3, contact.version.toLong())
        statement.bindText(4, contact.name)
        statement.bindText(5, contact.photo)
        bindNullable(statement, 6, contact.email)
        bindNullable(statement, 7, contact.phone)
        bindNullable(statement, 8, contact.remark)
        statement.bindLong(9, contact.num.toLong())
        statement.bindLong(10, if (contact.isPinned) 1L else 0L)
        statement.bindLong(11, if (contact.isArchived) 1L else 0L)
        // The three dates map to placeholders 12, 13 and 14 by list index; createTime, at index 1,
        // goes to 13. A date that Converters turns into null is bound as NULL.
        listOf(contact.pinTime, contact.createTime, contact.updateTime).forEachIndexed { index, date ->
            val time = Converters.toTimestamp(date)
            if (time == null) statement.bindNull(12 + index) else statement.bindLong(12 + index, time)
        }
    }

    private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun readContacts(connection: SQLiteConnection, sql: String, args: List<String>): List<ContactRecord> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { index, arg -> statement.bindText(index + 1, arg) }
            // Positions are looked up by name, so the result's column order need not match this
            // list, and a missing column throws. text(i) and date(i) take an index into this list
            // rather than a column index; text(5), for example, reads email.
            val columns = listOf(
                "id", "uid", "version", "name", "photo", "email", "phone", "remark", "num", "is_pinned",
                "is_archived", "pin_time", "create_time", "update_time",
            ).map { getColumnIndexOrThrow(statement, it) }
            fun text(i: Int) = if (statement.isNull(columns[i])) null else statement.getText(columns[i])
            fun date(i: Int) = Converters.toDate(if (statement.isNull(columns[i])) null else statement.getLong(columns[i]))
            val contacts = ArrayList<ContactRecord>()
            // Each step moves to the next row. Non-null columns are read directly, and any
            // non-zero value counts as true for the two flags.
            while (statement.step()) {
                contacts += ContactRecord(
                    statement.getText(columns[0]), statement.getText(columns[1]), statement.getLong(columns[2]).toInt(),
                    statement.getText(columns[3]), statement.getText(columns[4]), text(5), text(6), text(7),
                    statement.getLong(columns[8]).toInt(), statement.getLong(columns[9]) != 0L,
                    statement.getLong(columns[10]) != 0L, date(11), date(12), date(13),
                )
            }
            contacts
        }
}
