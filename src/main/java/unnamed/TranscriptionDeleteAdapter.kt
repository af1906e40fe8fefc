/*
 * Room adapter that deletes transcription rows matched by id alone; the DAO's batch delete uses
 * it.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

class TranscriptionDeleteAdapter : EntityDeleteOrUpdateAdapter<TranscriptionRecord>() {
    protected override fun createQuery(): String = "DELETE FROM `transcription` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TranscriptionRecord) {
        statement.bindText(1, entity.id)
    }
}
