package unnamed

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * An in-memory database with the app's note and todo tables (their schema as AppDatabaseCallback
 * creates it), for the repositories' tests until AppDatabase is in the build.
 */
class NotesTestDatabase : RoomDatabase() {
    /**
     * The delegate is built with version 1 and the identity strings passed here. onValidateSchema
     * always reports a valid schema, so no entity definition is ever compared against these
     * tables.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1, "test", "test") {
        // Runs each CREATE statement in list order; IF NOT EXISTS makes a second run against
        // existing tables do nothing.
        override fun createAllTables(connection: SQLiteConnection) = TABLES.forEach { connection.execSQL(it) }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        // Hands the open connection to the tracker built in createInvalidationTracker; it runs as
        // each connection opens.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "note", "todo")

    /**
     * false says the tables have no foreign keys, so clearing deletes from both tables without
     * touching foreign key enforcement.
     */
    override fun clearAllTables() = performClear(false, "note", "todo")

    companion object {
        // Each table is keyed by its TEXT id alone. Flags such as is_pinned or is_completed are
        // INTEGER NOT NULL, while the time columns are nullable INTEGER.
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `note` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `tokens` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `events` TEXT, `images` TEXT, `audios` TEXT, `memos` TEXT, `tags` TEXT, `ai_tags` TEXT, `color` TEXT, `source` TEXT NOT NULL, `source_device` TEXT, `location` TEXT, `weather` TEXT, `is_archived` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, `draft_chat_id` TEXT, `trash_time` INTEGER, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `meta_data` TEXT, `parent_id` TEXT, `links` TEXT, `documents` TEXT, `publish_url` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `todo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `chat_id` TEXT, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` TEXT, `date` INTEGER, `is_visible` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `completed_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT, `is_alarm_enabled` INTEGER, `agent_session_id` TEXT, PRIMARY KEY(`id`))",
        )

        // Each call builds a new, empty in-memory database that is lost when closed; the lambda
        // gives Room this class's constructor.
        fun create(context: Context) = Room.inMemoryDatabaseBuilder(context) { NotesTestDatabase() }.build()
    }
}
