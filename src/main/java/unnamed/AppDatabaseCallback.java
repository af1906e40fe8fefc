package unnamed;

import com.lorleto.prirelia.common.data.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import androidx.room.util.TableInfo;

/**
 * Opens, creates, drops and checks the schema of the app database at schema version 24. Each table
 * appears three times: its CREATE statement in createAllTables, its DROP in dropAllTables and its
 * expected shape in onValidateSchema. A column, default or index changed in one place must be
 * changed the same way in the other two, or validation fails on every fresh install.
 */
public final class AppDatabaseCallback extends OpenHelperDelegate {
    /**
     * Receives the onOpen callback. Nothing else in this class reads it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database) {
        // schema version, identity hash, legacy identity hash
        super(24, "830a91d41c38082f9d32595a3cfe2549", "d0c672858d940284fcce69279880abaf");
        this.database = database;
    }

    @Override
    public void createAllTables(SupportDatabase connection) {
        // id is a TEXT primary key. SQLite lets a non-INTEGER primary key hold NULL unless NOT
        // NULL is written out, so the NOT NULL on id is what keeps it non-null. SQLite has no
        // boolean type, so the is_ flags are INTEGER NOT NULL, and duration and play_position are
        // REAL. file_version defaults to 0, so an insert may leave it out.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `duration` REAL, `size` INTEGER, `path` TEXT, `text` TEXT, `summary` TEXT, `is_long` INTEGER NOT NULL, `audio_content_type` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `title` TEXT, `markers` TEXT, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `url` TEXT, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // The column order (uid, note_id) matters. This index serves lookups by uid, or by uid and
        // note_id together, but not by note_id alone. The image, memo, chat, link and like tables
        // follow the same pattern.
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_audio_uid_note_id` ON `audio` (`uid`, `note_id`)");
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `image` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `width` INTEGER, `height` INTEGER, `size` INTEGER, `ocr` TEXT, `path` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `source` TEXT NOT NULL, `data` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `url` TEXT, `text` TEXT, `summary` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_image_uid_note_id` ON `image` (`uid`, `note_id`)");
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `memo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `state` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `content` TEXT NOT NULL, `original_content` TEXT, `source` TEXT, `source_device` TEXT, `text` TEXT, `summary` TEXT, `color` TEXT, `tags` TEXT, `ai_tags` TEXT, `duration` REAL, `size` INTEGER, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `title` TEXT, `markers` TEXT, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `is_long` INTEGER NOT NULL, `audio_content_type` TEXT, `url` TEXT, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_memo_uid_note_id` ON `memo` (`uid`, `note_id`)");
        // In note, title, content, type and source are NOT NULL with no default, so every insert
        // must supply them. The four is_ flags, tokens and chat_count are NOT NULL with no default
        // either.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `note` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `tokens` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `events` TEXT, `images` TEXT, `audios` TEXT, `memos` TEXT, `tags` TEXT, `ai_tags` TEXT, `color` TEXT, `source` TEXT NOT NULL, `source_device` TEXT, `location` TEXT, `weather` TEXT, `is_archived` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, `draft_chat_id` TEXT, `trash_time` INTEGER, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `meta_data` TEXT, `parent_id` TEXT, `links` TEXT, `documents` TEXT, `publish_url` TEXT, PRIMARY KEY(`id`))");
        // Both note indexes lead with uid. The second one adds create_time, so a user's notes can
        // be walked in creation order through the index.
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_uid` ON `note` (`uid`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_uid_create_time` ON `note` (`uid`, `create_time`)");
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `position` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `tokens` INTEGER NOT NULL, `sender` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `prompt_id` TEXT, `card` TEXT, `card_type` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT, `state` INTEGER, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `duration` REAL, `file_hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `todos` TEXT, `todo_notification` INTEGER NOT NULL, `reasoning` TEXT, `reasoning_content` TEXT, `pre_session_id` TEXT, `pre_state` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `attachment` TEXT, `publish_url` TEXT, `metadata` TEXT, `tool_displays` TEXT, `agent_attachments` TEXT, `agent_citations` TEXT, `feedback` INTEGER, `run_id` TEXT, `parent_message_id` TEXT, `sibling_count` INTEGER, `active_sibling_index` INTEGER, `parts` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_uid_note_id` ON `chat` (`uid`, `note_id`)");
        // (session_id, position) lets one session's rows be read in position order.
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_session_id_position` ON `chat` (`session_id`, `position`)");
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `emoji` TEXT, `tags` TEXT, `list_style` INTEGER NOT NULL, `sort_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `type` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `display_notes` INTEGER NOT NULL, `display_weblinks` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_topic_uid` ON `topic` (`uid`)");
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `todo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `chat_id` TEXT, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` TEXT, `date` INTEGER, `is_visible` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `completed_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT, `is_alarm_enabled` INTEGER, `agent_session_id` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_todo_uid` ON `todo` (`uid`)");
        // server_accepted defaults to 0, so an insert that omits it gets 0, not an error.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `transcription` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `source` TEXT NOT NULL, `source_id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `result` TEXT NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `server_accepted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transcription_uid_session_id` ON `transcription` (`uid`, `session_id`)");
        // photo is NOT NULL with no default, so a contact cannot be inserted without one.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `remark` TEXT, `num` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_contact_uid` ON `contact` (`uid`)");
        // link carries defaults the other tables lack: version 1, note_id '', type 'article', and
        // 0 for is_long, is_compressed and file_version. note_id has a default but no NOT NULL, so
        // an explicit NULL is still stored as NULL. The default only applies when the column is
        // left out.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `link` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `note_id` TEXT DEFAULT '', `state` INTEGER NOT NULL, `type` TEXT NOT NULL DEFAULT 'article', `link` TEXT NOT NULL, `author` TEXT, `reader` TEXT, `subtitle` TEXT, `url` TEXT, `name` TEXT, `path` TEXT, `size` INTEGER, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `text` TEXT, `duration` REAL, `title` TEXT, `summary` TEXT, `images` TEXT, `is_long` INTEGER NOT NULL DEFAULT 0, `audio_content_type` TEXT, `is_compressed` INTEGER NOT NULL DEFAULT 0, `markers` TEXT, `create_time` INTEGER, `update_time` INTEGER, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_link_uid_note_id` ON `link` (`uid`, `note_id`)");
        // `like` is an SQL keyword, so the name only parses because of the backticks. Every
        // statement that names this table, including DROP, must quote it the same way.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `like` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `note_id` TEXT DEFAULT '', `chat_id` TEXT NOT NULL DEFAULT '', `session_id` TEXT NOT NULL, `type` TEXT NOT NULL, `sender` TEXT NOT NULL, `card` TEXT, `card_type` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `prompt_id` TEXT, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `file_hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `duration` REAL, `state` INTEGER DEFAULT 0, `todos` TEXT, `todo_notification` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `update_time` INTEGER, `attachment` TEXT, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_like_uid_note_id` ON `like` (`uid`, `note_id`)");
        // document lists version as its last column and note_id before uid. onValidateSchema
        // records the same columns in the same order.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `note_id` TEXT, `uid` TEXT NOT NULL, `name` TEXT, `type` TEXT, `title` TEXT, `author` TEXT, `summary` TEXT, `content` TEXT, `size` INTEGER, `path` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `metadata` TEXT, `remark` TEXT, `create_time` INTEGER, `update_time` INTEGER, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_document_uid` ON `document` (`uid`)");
        // Unlike most tables here, uid is nullable in file_sync, while note_id, status and both
        // times are NOT NULL. bytes_downloaded defaults to 0 so an insert may omit it.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `file_sync` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `sync_id` TEXT NOT NULL, `uid` TEXT, `note_id` TEXT NOT NULL, `item_id` TEXT, `file_key` TEXT, `file_id` TEXT, `note_version` INTEGER, `file_version` INTEGER, `retry_count` INTEGER NOT NULL, `max_retries` INTEGER NOT NULL, `status` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_attempt_time` INTEGER, `bytes_downloaded` INTEGER NOT NULL DEFAULT 0, `etag` TEXT, `last_modified` TEXT, PRIMARY KEY(`id`))");
        // Unique on sync_id, so two rows can never share a sync_id. A duplicate insert violates
        // the index and fails unless the statement states another conflict policy.
        SupportSqlUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_file_sync_sync_id` ON `file_sync` (`sync_id`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_note_id` ON `file_sync` (`note_id`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_uid` ON `file_sync` (`uid`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_status` ON `file_sync` (`status`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_uid_status` ON `file_sync` (`uid`, `status`)");
        // Every column of note_sync is NOT NULL and none has a default, so an insert must supply
        // every column.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `note_sync` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `uid` TEXT NOT NULL, `remote_synced` INTEGER NOT NULL, `pending_file_count` INTEGER NOT NULL, `force_pull` INTEGER NOT NULL, `pending_push` INTEGER NOT NULL, `remote_status` TEXT NOT NULL, `suppress_miss_count` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique on note_id, so there is at most one note_sync row per note. A second row for the
        // same note violates the index.
        SupportSqlUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_note_sync_note_id` ON `note_sync` (`note_id`)");
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_sync_uid` ON `note_sync` (`uid`)");
        // channel is NOT NULL with no default. last_active_time is nullable even though it is part
        // of the index below.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `agent_session` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT, `summary` TEXT, `last_assistant_reply` TEXT, `model_name` TEXT, `channel` TEXT NOT NULL, `note_id` TEXT, `chat_count` INTEGER NOT NULL, `version` INTEGER NOT NULL, `last_active_time` INTEGER, `is_pinned` INTEGER NOT NULL, `state` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `delete_time` INTEGER, `local_messages_synced` INTEGER NOT NULL, `local_sync_time` INTEGER, `has_unread_done` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        // The three-column index (uid, is_pinned, last_active_time) serves listing one user's
        // sessions split by pinned state and ordered by last activity. A query must filter on uid
        // to use it.
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_agent_session_uid_is_pinned_last_active_time` ON `agent_session` (`uid`, `is_pinned`, `last_active_time`)");
        // The primary key spans three columns in the order uid, target_type, target_id. A row is
        // identified by that triple, and id is a plain nullable column with no uniqueness.
        // onValidateSchema records the same order as key positions 1, 2 and 3.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav` (`uid` TEXT NOT NULL, `target_type` TEXT NOT NULL, `target_id` TEXT NOT NULL, `id` TEXT, `state` TEXT NOT NULL, `title` TEXT, `fav_time` INTEGER NOT NULL, `sort_order` INTEGER, `folder_type` INTEGER, `emoji` TEXT, PRIMARY KEY(`uid`, `target_type`, `target_id`))");
        // seq is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out strictly increasing values
        // and never reuses one after a delete. That keeps a later row's seq above any earlier one
        // for the same uid, even once rows have been removed.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav_sync` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `mutation_id` TEXT NOT NULL, `payload` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `batch_id` TEXT)");
        // (uid, seq) lets one user's rows be read in seq order through the index. uid comes first,
        // so a query filtering by seq alone cannot seek on this index.
        SupportSqlUtil.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_fav_sync_uid_seq` ON `fav_sync` (`uid`, `seq`)");
        // Unique on (uid, mutation_id). A second row with the same mutation_id for the same uid
        // violates this index, while the same mutation_id under a different uid is allowed.
        SupportSqlUtil.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_fav_sync_uid_mutation_id` ON `fav_sync` (`uid`, `mutation_id`)");
        // Keyed by uid alone, so this table holds at most one row per uid.
        SupportSqlUtil.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav_state` (`uid` TEXT NOT NULL, `revision` INTEGER NOT NULL, `order_initialized` INTEGER NOT NULL, `has_snapshot` INTEGER NOT NULL, `initialize_enqueued` INTEGER NOT NULL, `legacy_order` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // room_master_table is the only table here without backtick quoting, and it is the only
        // one dropAllTables leaves in place. The INSERT OR REPLACE on the next line overwrites its
        // row after a drop and recreate.
        SupportSqlUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 on an INTEGER PRIMARY KEY keeps room_master_table
        // at one row. Rerunning replaces the stored hash and never adds a second row. This literal
        // must equal the first hash given to super in the constructor.
        SupportSqlUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '830a91d41c38082f9d32595a3cfe2549')");
    }

    @Override
    public void dropAllTables(SupportDatabase connection) {
        // The order of these drops does not matter, because none of the tables declares a foreign
        // key.
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `audio`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `image`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `memo`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `note`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `chat`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `topic`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `todo`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `transcription`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `contact`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `link`");
        // Backticks are required because `like` is an SQL keyword.
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `like`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `document`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `file_sync`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `note_sync`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `agent_session`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `fav`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `fav_sync`");
        SupportSqlUtil.execSQL(connection, "DROP TABLE IF EXISTS `fav_state`");
    }

    @Override
    public void onCreate(SupportDatabase connection) {
    }

    @Override
    public void onOpen(SupportDatabase connection) {
        this.database.onDatabaseOpened(connection);
    }

    @Override
    public void onPreMigrate(SupportDatabase connection) {
    }

    @Override
    public void onPostMigrate(SupportDatabase connection) {
        MigrationSupport.afterMigrate(connection);
    }

    @Override
    public OpenHelperDelegate.ValidationResult onValidateSchema(SupportDatabase connection) {
        // Keys are column names. Each Column takes the key position, an argument that is always 1
        // here, the name, the SQL type, the default text and the not-null flag, in that order.
        Map audioColumns = new LinkedHashMap<>();
        // Key position 1 marks id as the only primary key column. Every other column carries 0.
        // The not-null flag true mirrors the NOT NULL on id in the CREATE statement.
        audioColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        audioColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        audioColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        audioColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        audioColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        audioColumns.put("duration", new TableInfo.Column(0, 1, "duration", "REAL", null, false));
        audioColumns.put("size", new TableInfo.Column(0, 1, "size", "INTEGER", null, false));
        audioColumns.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        audioColumns.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, false));
        audioColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        audioColumns.put("is_long", new TableInfo.Column(0, 1, "is_long", "INTEGER", null, true));
        audioColumns.put("audio_content_type", new TableInfo.Column(0, 1, "audio_content_type", "TEXT", null, false));
        audioColumns.put("hash", new TableInfo.Column(0, 1, "hash", "TEXT", null, false));
        // The default is compared as SQL text, so "0" must match the DEFAULT 0 written in
        // createAllTables. A column that gains or loses a default in one place only fails
        // validation.
        audioColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        audioColumns.put("is_compressed", new TableInfo.Column(0, 1, "is_compressed", "INTEGER", null, true));
        audioColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        audioColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        audioColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        audioColumns.put("markers", new TableInfo.Column(0, 1, "markers", "TEXT", null, false));
        audioColumns.put("modified_text", new TableInfo.Column(0, 1, "modified_text", "TEXT", null, false));
        audioColumns.put("sentences", new TableInfo.Column(0, 1, "sentences", "TEXT", null, false));
        audioColumns.put("modified_sentences", new TableInfo.Column(0, 1, "modified_sentences", "TEXT", null, false));
        audioColumns.put("speakers", new TableInfo.Column(0, 1, "speakers", "TEXT", null, false));
        audioColumns.put("translated_sentences", new TableInfo.Column(0, 1, "translated_sentences", "TEXT", null, false));
        audioColumns.put("translate_language", new TableInfo.Column(0, 1, "translate_language", "TEXT", null, false));
        audioColumns.put("translate_status", new TableInfo.Column(0, 1, "translate_status", "TEXT", null, false));
        audioColumns.put("play_position", new TableInfo.Column(0, 1, "play_position", "REAL", null, false));
        audioColumns.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, false));
        audioColumns.put("summary_prompt_id", new TableInfo.Column(0, 1, "summary_prompt_id", "TEXT", null, false));
        audioColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        // An empty set means the table is expected to declare no foreign keys. A live table that
        // has one would not match.
        Set audioForeignKeys = new LinkedHashSet();
        Set audioIndices = new LinkedHashSet();
        // Index entries give the columns in order, one sort direction per column, the index name
        // and the unique flag. The name and column order must match the CREATE INDEX statement
        // exactly.
        audioIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_audio_uid_note_id", false));
        TableInfo expectedAudio = new TableInfo("audio", audioColumns, audioForeignKeys, audioIndices);
        // Reads the table as it exists on disk through this connection, so the comparison uses the
        // real schema rather than this code's idea of it.
        TableInfo foundAudio = TableInfo.Companion.read(connection, "audio");
        // Any difference in columns, types, defaults, nullability, key positions, foreign keys or
        // indexes fails the whole validation here.
        if (!expectedAudio.equals(foundAudio)) {
            // The message names the table and its record class, then prints the expected and found
            // shapes one after the other so the difference can be read off directly.
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("audio(com.lorleto.prirelia.common.data.db.AudioRecord).\n Expected:\n", expectedAudio, "\n Found:\n", foundAudio));
        }
        Map imageColumns = new LinkedHashMap<>();
        imageColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        imageColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        imageColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        imageColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        imageColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        imageColumns.put("width", new TableInfo.Column(0, 1, "width", "INTEGER", null, false));
        imageColumns.put("height", new TableInfo.Column(0, 1, "height", "INTEGER", null, false));
        imageColumns.put("size", new TableInfo.Column(0, 1, "size", "INTEGER", null, false));
        imageColumns.put("ocr", new TableInfo.Column(0, 1, "ocr", "TEXT", null, false));
        imageColumns.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        imageColumns.put("hash", new TableInfo.Column(0, 1, "hash", "TEXT", null, false));
        imageColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        imageColumns.put("source", new TableInfo.Column(0, 1, "source", "TEXT", null, true));
        imageColumns.put("data", new TableInfo.Column(0, 1, "data", "TEXT", null, false));
        imageColumns.put("is_compressed", new TableInfo.Column(0, 1, "is_compressed", "INTEGER", null, true));
        imageColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        imageColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        imageColumns.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, false));
        imageColumns.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, false));
        imageColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        imageColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        Set imageForeignKeys = new LinkedHashSet();
        Set imageIndices = new LinkedHashSet();
        imageIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_image_uid_note_id", false));
        TableInfo expectedImage = new TableInfo("image", imageColumns, imageForeignKeys, imageIndices);
        TableInfo foundImage = TableInfo.Companion.read(connection, "image");
        if (!expectedImage.equals(foundImage)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("image(com.lorleto.prirelia.common.data.db.ImageRecord).\n Expected:\n", expectedImage, "\n Found:\n", foundImage));
        }
        Map memoColumns = new LinkedHashMap<>();
        memoColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        memoColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        memoColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        memoColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        memoColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", null, true));
        memoColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        memoColumns.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        memoColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, true));
        memoColumns.put("original_content", new TableInfo.Column(0, 1, "original_content", "TEXT", null, false));
        memoColumns.put("source", new TableInfo.Column(0, 1, "source", "TEXT", null, false));
        memoColumns.put("source_device", new TableInfo.Column(0, 1, "source_device", "TEXT", null, false));
        memoColumns.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, false));
        memoColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        memoColumns.put("color", new TableInfo.Column(0, 1, "color", "TEXT", null, false));
        memoColumns.put("tags", new TableInfo.Column(0, 1, "tags", "TEXT", null, false));
        memoColumns.put("ai_tags", new TableInfo.Column(0, 1, "ai_tags", "TEXT", null, false));
        memoColumns.put("duration", new TableInfo.Column(0, 1, "duration", "REAL", null, false));
        memoColumns.put("size", new TableInfo.Column(0, 1, "size", "INTEGER", null, false));
        memoColumns.put("hash", new TableInfo.Column(0, 1, "hash", "TEXT", null, false));
        memoColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        memoColumns.put("edit_time", new TableInfo.Column(0, 1, "edit_time", "INTEGER", null, false));
        memoColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        memoColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        memoColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        memoColumns.put("markers", new TableInfo.Column(0, 1, "markers", "TEXT", null, false));
        memoColumns.put("modified_text", new TableInfo.Column(0, 1, "modified_text", "TEXT", null, false));
        memoColumns.put("sentences", new TableInfo.Column(0, 1, "sentences", "TEXT", null, false));
        memoColumns.put("modified_sentences", new TableInfo.Column(0, 1, "modified_sentences", "TEXT", null, false));
        memoColumns.put("speakers", new TableInfo.Column(0, 1, "speakers", "TEXT", null, false));
        memoColumns.put("translated_sentences", new TableInfo.Column(0, 1, "translated_sentences", "TEXT", null, false));
        memoColumns.put("translate_language", new TableInfo.Column(0, 1, "translate_language", "TEXT", null, false));
        memoColumns.put("translate_status", new TableInfo.Column(0, 1, "translate_status", "TEXT", null, false));
        memoColumns.put("play_position", new TableInfo.Column(0, 1, "play_position", "REAL", null, false));
        memoColumns.put("is_long", new TableInfo.Column(0, 1, "is_long", "INTEGER", null, true));
        memoColumns.put("audio_content_type", new TableInfo.Column(0, 1, "audio_content_type", "TEXT", null, false));
        memoColumns.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, false));
        memoColumns.put("summary_prompt_id", new TableInfo.Column(0, 1, "summary_prompt_id", "TEXT", null, false));
        memoColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        Set memoForeignKeys = new LinkedHashSet();
        Set memoIndices = new LinkedHashSet();
        memoIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_memo_uid_note_id", false));
        TableInfo expectedMemo = new TableInfo("memo", memoColumns, memoForeignKeys, memoIndices);
        TableInfo foundMemo = TableInfo.Companion.read(connection, "memo");
        if (!expectedMemo.equals(foundMemo)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("memo(com.lorleto.prirelia.common.data.db.MemoRecord).\n Expected:\n", expectedMemo, "\n Found:\n", foundMemo));
        }
        Map noteColumns = new LinkedHashMap<>();
        noteColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        noteColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        noteColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        noteColumns.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, true));
        noteColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", null, true));
        noteColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
        noteColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, true));
        noteColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        noteColumns.put("tokens", new TableInfo.Column(0, 1, "tokens", "INTEGER", null, true));
        noteColumns.put("chat_count", new TableInfo.Column(0, 1, "chat_count", "INTEGER", null, true));
        noteColumns.put("events", new TableInfo.Column(0, 1, "events", "TEXT", null, false));
        noteColumns.put("images", new TableInfo.Column(0, 1, "images", "TEXT", null, false));
        noteColumns.put("audios", new TableInfo.Column(0, 1, "audios", "TEXT", null, false));
        noteColumns.put("memos", new TableInfo.Column(0, 1, "memos", "TEXT", null, false));
        noteColumns.put("tags", new TableInfo.Column(0, 1, "tags", "TEXT", null, false));
        noteColumns.put("ai_tags", new TableInfo.Column(0, 1, "ai_tags", "TEXT", null, false));
        noteColumns.put("color", new TableInfo.Column(0, 1, "color", "TEXT", null, false));
        noteColumns.put("source", new TableInfo.Column(0, 1, "source", "TEXT", null, true));
        noteColumns.put("source_device", new TableInfo.Column(0, 1, "source_device", "TEXT", null, false));
        noteColumns.put("location", new TableInfo.Column(0, 1, "location", "TEXT", null, false));
        noteColumns.put("weather", new TableInfo.Column(0, 1, "weather", "TEXT", null, false));
        noteColumns.put("is_archived", new TableInfo.Column(0, 1, "is_archived", "INTEGER", null, true));
        noteColumns.put("is_pinned", new TableInfo.Column(0, 1, "is_pinned", "INTEGER", null, true));
        noteColumns.put("is_trashed", new TableInfo.Column(0, 1, "is_trashed", "INTEGER", null, true));
        noteColumns.put("is_starred", new TableInfo.Column(0, 1, "is_starred", "INTEGER", null, true));
        noteColumns.put("draft_chat_id", new TableInfo.Column(0, 1, "draft_chat_id", "TEXT", null, false));
        noteColumns.put("trash_time", new TableInfo.Column(0, 1, "trash_time", "INTEGER", null, false));
        noteColumns.put("edit_time", new TableInfo.Column(0, 1, "edit_time", "INTEGER", null, false));
        noteColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        noteColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        noteColumns.put("meta_data", new TableInfo.Column(0, 1, "meta_data", "TEXT", null, false));
        noteColumns.put("parent_id", new TableInfo.Column(0, 1, "parent_id", "TEXT", null, false));
        noteColumns.put("links", new TableInfo.Column(0, 1, "links", "TEXT", null, false));
        noteColumns.put("documents", new TableInfo.Column(0, 1, "documents", "TEXT", null, false));
        noteColumns.put("publish_url", new TableInfo.Column(0, 1, "publish_url", "TEXT", null, false));
        Set noteForeignKeys = new LinkedHashSet();
        Set noteIndices = new LinkedHashSet();
        // A single-column index uses singletonList for both the column and its direction.
        // Multi-column indexes use listOf with one "ASC" per column, for example two columns need
        // two entries.
        noteIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_note_uid", false));
        noteIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "create_time"), ListFactory.listOf("ASC", "ASC"), "index_note_uid_create_time", false));
        TableInfo expectedNote = new TableInfo("note", noteColumns, noteForeignKeys, noteIndices);
        TableInfo foundNote = TableInfo.Companion.read(connection, "note");
        if (!expectedNote.equals(foundNote)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("note(com.lorleto.prirelia.common.data.db.NoteRecord).\n Expected:\n", expectedNote, "\n Found:\n", foundNote));
        }
        Map chatColumns = new LinkedHashMap<>();
        chatColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        chatColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        chatColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        chatColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        chatColumns.put("position", new TableInfo.Column(0, 1, "position", "INTEGER", null, true));
        chatColumns.put("session_id", new TableInfo.Column(0, 1, "session_id", "TEXT", null, true));
        chatColumns.put("tokens", new TableInfo.Column(0, 1, "tokens", "INTEGER", null, true));
        chatColumns.put("sender", new TableInfo.Column(0, 1, "sender", "TEXT", null, true));
        chatColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, true));
        chatColumns.put("prompt", new TableInfo.Column(0, 1, "prompt", "TEXT", null, false));
        chatColumns.put("prompt_id", new TableInfo.Column(0, 1, "prompt_id", "TEXT", null, false));
        chatColumns.put("card", new TableInfo.Column(0, 1, "card", "TEXT", null, false));
        chatColumns.put("card_type", new TableInfo.Column(0, 1, "card_type", "TEXT", null, true));
        chatColumns.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, true));
        chatColumns.put("source", new TableInfo.Column(0, 1, "source", "TEXT", null, false));
        chatColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", null, false));
        chatColumns.put("file_name", new TableInfo.Column(0, 1, "file_name", "TEXT", null, false));
        chatColumns.put("file_path", new TableInfo.Column(0, 1, "file_path", "TEXT", null, false));
        chatColumns.put("file_size", new TableInfo.Column(0, 1, "file_size", "INTEGER", null, false));
        chatColumns.put("duration", new TableInfo.Column(0, 1, "duration", "REAL", null, false));
        chatColumns.put("file_hash", new TableInfo.Column(0, 1, "file_hash", "TEXT", null, false));
        chatColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        chatColumns.put("todos", new TableInfo.Column(0, 1, "todos", "TEXT", null, false));
        chatColumns.put("todo_notification", new TableInfo.Column(0, 1, "todo_notification", "INTEGER", null, true));
        chatColumns.put("reasoning", new TableInfo.Column(0, 1, "reasoning", "TEXT", null, false));
        chatColumns.put("reasoning_content", new TableInfo.Column(0, 1, "reasoning_content", "TEXT", null, false));
        chatColumns.put("pre_session_id", new TableInfo.Column(0, 1, "pre_session_id", "TEXT", null, false));
        chatColumns.put("pre_state", new TableInfo.Column(0, 1, "pre_state", "INTEGER", null, false));
        chatColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        chatColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        chatColumns.put("attachment", new TableInfo.Column(0, 1, "attachment", "TEXT", null, false));
        chatColumns.put("publish_url", new TableInfo.Column(0, 1, "publish_url", "TEXT", null, false));
        chatColumns.put("metadata", new TableInfo.Column(0, 1, "metadata", "TEXT", null, false));
        chatColumns.put("tool_displays", new TableInfo.Column(0, 1, "tool_displays", "TEXT", null, false));
        chatColumns.put("agent_attachments", new TableInfo.Column(0, 1, "agent_attachments", "TEXT", null, false));
        chatColumns.put("agent_citations", new TableInfo.Column(0, 1, "agent_citations", "TEXT", null, false));
        chatColumns.put("feedback", new TableInfo.Column(0, 1, "feedback", "INTEGER", null, false));
        chatColumns.put("run_id", new TableInfo.Column(0, 1, "run_id", "TEXT", null, false));
        chatColumns.put("parent_message_id", new TableInfo.Column(0, 1, "parent_message_id", "TEXT", null, false));
        chatColumns.put("sibling_count", new TableInfo.Column(0, 1, "sibling_count", "INTEGER", null, false));
        chatColumns.put("active_sibling_index", new TableInfo.Column(0, 1, "active_sibling_index", "INTEGER", null, false));
        chatColumns.put("parts", new TableInfo.Column(0, 1, "parts", "TEXT", null, false));
        Set chatForeignKeys = new LinkedHashSet();
        Set chatIndices = new LinkedHashSet();
        chatIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_chat_uid_note_id", false));
        chatIndices.add(new TableInfo.Index(ListFactory.listOf("session_id", "position"), ListFactory.listOf("ASC", "ASC"), "index_chat_session_id_position", false));
        TableInfo expectedChat = new TableInfo("chat", chatColumns, chatForeignKeys, chatIndices);
        TableInfo foundChat = TableInfo.Companion.read(connection, "chat");
        if (!expectedChat.equals(foundChat)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("chat(com.lorleto.prirelia.common.data.db.ChatRecord).\n Expected:\n", expectedChat, "\n Found:\n", foundChat));
        }
        Map topicColumns = new LinkedHashMap<>();
        topicColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        topicColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        topicColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        topicColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
        topicColumns.put("emoji", new TableInfo.Column(0, 1, "emoji", "TEXT", null, false));
        topicColumns.put("tags", new TableInfo.Column(0, 1, "tags", "TEXT", null, false));
        topicColumns.put("list_style", new TableInfo.Column(0, 1, "list_style", "INTEGER", null, true));
        topicColumns.put("sort_type", new TableInfo.Column(0, 1, "sort_type", "INTEGER", null, true));
        topicColumns.put("position", new TableInfo.Column(0, 1, "position", "INTEGER", null, true));
        topicColumns.put("type", new TableInfo.Column(0, 1, "type", "INTEGER", null, true));
        topicColumns.put("is_pinned", new TableInfo.Column(0, 1, "is_pinned", "INTEGER", null, true));
        topicColumns.put("is_archived", new TableInfo.Column(0, 1, "is_archived", "INTEGER", null, true));
        topicColumns.put("display_notes", new TableInfo.Column(0, 1, "display_notes", "INTEGER", null, true));
        topicColumns.put("display_weblinks", new TableInfo.Column(0, 1, "display_weblinks", "INTEGER", null, true));
        topicColumns.put("pin_time", new TableInfo.Column(0, 1, "pin_time", "INTEGER", null, false));
        topicColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        topicColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        Set topicForeignKeys = new LinkedHashSet();
        Set topicIndices = new LinkedHashSet();
        topicIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_topic_uid", false));
        TableInfo expectedTopic = new TableInfo("topic", topicColumns, topicForeignKeys, topicIndices);
        TableInfo foundTopic = TableInfo.Companion.read(connection, "topic");
        if (!expectedTopic.equals(foundTopic)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("topic(com.lorleto.prirelia.common.data.db.TopicRecord).\n Expected:\n", expectedTopic, "\n Found:\n", foundTopic));
        }
        Map todoColumns = new LinkedHashMap<>();
        todoColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        todoColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        todoColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        todoColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, true));
        todoColumns.put("chat_id", new TableInfo.Column(0, 1, "chat_id", "TEXT", null, false));
        todoColumns.put("type", new TableInfo.Column(0, 1, "type", "INTEGER", null, true));
        todoColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, true));
        todoColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, true));
        todoColumns.put("time", new TableInfo.Column(0, 1, "time", "TEXT", null, false));
        todoColumns.put("date", new TableInfo.Column(0, 1, "date", "INTEGER", null, false));
        todoColumns.put("is_visible", new TableInfo.Column(0, 1, "is_visible", "INTEGER", null, true));
        todoColumns.put("is_completed", new TableInfo.Column(0, 1, "is_completed", "INTEGER", null, true));
        todoColumns.put("completed_time", new TableInfo.Column(0, 1, "completed_time", "INTEGER", null, false));
        todoColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        todoColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        todoColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        todoColumns.put("is_alarm_enabled", new TableInfo.Column(0, 1, "is_alarm_enabled", "INTEGER", null, false));
        todoColumns.put("agent_session_id", new TableInfo.Column(0, 1, "agent_session_id", "TEXT", null, false));
        Set todoForeignKeys = new LinkedHashSet();
        Set todoIndices = new LinkedHashSet();
        todoIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_todo_uid", false));
        TableInfo expectedTodo = new TableInfo("todo", todoColumns, todoForeignKeys, todoIndices);
        TableInfo foundTodo = TableInfo.Companion.read(connection, "todo");
        if (!expectedTodo.equals(foundTodo)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("todo(com.lorleto.prirelia.common.data.db.TodoRecord).\n Expected:\n", expectedTodo, "\n Found:\n", foundTodo));
        }
        Map transcriptionColumns = new LinkedHashMap<>();
        transcriptionColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        transcriptionColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        transcriptionColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        transcriptionColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, true));
        transcriptionColumns.put("source", new TableInfo.Column(0, 1, "source", "TEXT", null, true));
        transcriptionColumns.put("source_id", new TableInfo.Column(0, 1, "source_id", "TEXT", null, true));
        transcriptionColumns.put("session_id", new TableInfo.Column(0, 1, "session_id", "TEXT", null, true));
        transcriptionColumns.put("status", new TableInfo.Column(0, 1, "status", "INTEGER", null, true));
        transcriptionColumns.put("result", new TableInfo.Column(0, 1, "result", "TEXT", null, true));
        transcriptionColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        transcriptionColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        // The default "0" and not-null true both have to match server_accepted INTEGER NOT NULL
        // DEFAULT 0 in the CREATE statement.
        transcriptionColumns.put("server_accepted", new TableInfo.Column(0, 1, "server_accepted", "INTEGER", "0", true));
        Set transcriptionForeignKeys = new LinkedHashSet();
        Set transcriptionIndices = new LinkedHashSet();
        transcriptionIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "session_id"), ListFactory.listOf("ASC", "ASC"), "index_transcription_uid_session_id", false));
        TableInfo expectedTranscription = new TableInfo("transcription", transcriptionColumns, transcriptionForeignKeys, transcriptionIndices);
        TableInfo foundTranscription = TableInfo.Companion.read(connection, "transcription");
        if (!expectedTranscription.equals(foundTranscription)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("transcription(com.lorleto.prirelia.common.data.db.TranscriptionRecord).\n Expected:\n", expectedTranscription, "\n Found:\n", foundTranscription));
        }
        Map contactColumns = new LinkedHashMap<>();
        contactColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        contactColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        contactColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        contactColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
        contactColumns.put("photo", new TableInfo.Column(0, 1, "photo", "TEXT", null, true));
        contactColumns.put("email", new TableInfo.Column(0, 1, "email", "TEXT", null, false));
        contactColumns.put("phone", new TableInfo.Column(0, 1, "phone", "TEXT", null, false));
        contactColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        contactColumns.put("num", new TableInfo.Column(0, 1, "num", "INTEGER", null, true));
        contactColumns.put("is_pinned", new TableInfo.Column(0, 1, "is_pinned", "INTEGER", null, true));
        contactColumns.put("is_archived", new TableInfo.Column(0, 1, "is_archived", "INTEGER", null, true));
        contactColumns.put("pin_time", new TableInfo.Column(0, 1, "pin_time", "INTEGER", null, false));
        contactColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        contactColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        Set contactForeignKeys = new LinkedHashSet();
        Set contactIndices = new LinkedHashSet();
        contactIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_contact_uid", false));
        TableInfo expectedContact = new TableInfo("contact", contactColumns, contactForeignKeys, contactIndices);
        TableInfo foundContact = TableInfo.Companion.read(connection, "contact");
        if (!expectedContact.equals(foundContact)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("contact(com.lorleto.prirelia.common.data.db.ContactRecord).\n Expected:\n", expectedContact, "\n Found:\n", foundContact));
        }
        Map linkColumns = new LinkedHashMap<>();
        linkColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        linkColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        // The link defaults are recorded as SQL literals. Numbers appear bare, like "1" and "0",
        // and text keeps its quotes, like "''" and "'article'". Dropping the quotes would no
        // longer match the stored default.
        linkColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", "1", true));
        // The default is "''" and the not-null flag is false, matching note_id TEXT DEFAULT ''
        // with no NOT NULL.
        linkColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", "''", false));
        linkColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", null, true));
        linkColumns.put("type", new TableInfo.Column(0, 1, "type", "TEXT", "'article'", true));
        linkColumns.put("link", new TableInfo.Column(0, 1, "link", "TEXT", null, true));
        linkColumns.put("author", new TableInfo.Column(0, 1, "author", "TEXT", null, false));
        linkColumns.put("reader", new TableInfo.Column(0, 1, "reader", "TEXT", null, false));
        linkColumns.put("subtitle", new TableInfo.Column(0, 1, "subtitle", "TEXT", null, false));
        linkColumns.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, false));
        linkColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        linkColumns.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        linkColumns.put("size", new TableInfo.Column(0, 1, "size", "INTEGER", null, false));
        linkColumns.put("hash", new TableInfo.Column(0, 1, "hash", "TEXT", null, false));
        linkColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        linkColumns.put("text", new TableInfo.Column(0, 1, "text", "TEXT", null, false));
        linkColumns.put("duration", new TableInfo.Column(0, 1, "duration", "REAL", null, false));
        linkColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        linkColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        linkColumns.put("images", new TableInfo.Column(0, 1, "images", "TEXT", null, false));
        linkColumns.put("is_long", new TableInfo.Column(0, 1, "is_long", "INTEGER", "0", true));
        linkColumns.put("audio_content_type", new TableInfo.Column(0, 1, "audio_content_type", "TEXT", null, false));
        linkColumns.put("is_compressed", new TableInfo.Column(0, 1, "is_compressed", "INTEGER", "0", true));
        linkColumns.put("markers", new TableInfo.Column(0, 1, "markers", "TEXT", null, false));
        linkColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        linkColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        linkColumns.put("modified_text", new TableInfo.Column(0, 1, "modified_text", "TEXT", null, false));
        linkColumns.put("sentences", new TableInfo.Column(0, 1, "sentences", "TEXT", null, false));
        linkColumns.put("modified_sentences", new TableInfo.Column(0, 1, "modified_sentences", "TEXT", null, false));
        linkColumns.put("speakers", new TableInfo.Column(0, 1, "speakers", "TEXT", null, false));
        linkColumns.put("translated_sentences", new TableInfo.Column(0, 1, "translated_sentences", "TEXT", null, false));
        linkColumns.put("translate_language", new TableInfo.Column(0, 1, "translate_language", "TEXT", null, false));
        linkColumns.put("translate_status", new TableInfo.Column(0, 1, "translate_status", "TEXT", null, false));
        linkColumns.put("play_position", new TableInfo.Column(0, 1, "play_position", "REAL", null, false));
        linkColumns.put("summary_prompt_id", new TableInfo.Column(0, 1, "summary_prompt_id", "TEXT", null, false));
        linkColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        Set linkForeignKeys = new LinkedHashSet();
        Set linkIndices = new LinkedHashSet();
        linkIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_link_uid_note_id", false));
        TableInfo expectedLink = new TableInfo("link", linkColumns, linkForeignKeys, linkIndices);
        TableInfo foundLink = TableInfo.Companion.read(connection, "link");
        if (!expectedLink.equals(foundLink)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("link(com.lorleto.prirelia.common.data.db.LinkRecord).\n Expected:\n", expectedLink, "\n Found:\n", foundLink));
        }
        Map likeColumns = new LinkedHashMap<>();
        likeColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        likeColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        likeColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", "1", true));
        likeColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", "''", false));
        // chat_id in like is both NOT NULL and DEFAULT '', unlike note_id in the line above, which
        // only has the default.
        likeColumns.put("chat_id", new TableInfo.Column(0, 1, "chat_id", "TEXT", "''", true));
        likeColumns.put("session_id", new TableInfo.Column(0, 1, "session_id", "TEXT", null, true));
        likeColumns.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, true));
        likeColumns.put("sender", new TableInfo.Column(0, 1, "sender", "TEXT", null, true));
        likeColumns.put("card", new TableInfo.Column(0, 1, "card", "TEXT", null, false));
        likeColumns.put("card_type", new TableInfo.Column(0, 1, "card_type", "TEXT", null, true));
        likeColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, true));
        likeColumns.put("prompt", new TableInfo.Column(0, 1, "prompt", "TEXT", null, false));
        likeColumns.put("prompt_id", new TableInfo.Column(0, 1, "prompt_id", "TEXT", null, false));
        likeColumns.put("file_name", new TableInfo.Column(0, 1, "file_name", "TEXT", null, false));
        likeColumns.put("file_path", new TableInfo.Column(0, 1, "file_path", "TEXT", null, false));
        likeColumns.put("file_size", new TableInfo.Column(0, 1, "file_size", "INTEGER", null, false));
        likeColumns.put("file_hash", new TableInfo.Column(0, 1, "file_hash", "TEXT", null, false));
        likeColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        likeColumns.put("duration", new TableInfo.Column(0, 1, "duration", "REAL", null, false));
        // state is nullable with a default of "0", matching `state` INTEGER DEFAULT 0 in the
        // CREATE statement.
        likeColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", "0", false));
        likeColumns.put("todos", new TableInfo.Column(0, 1, "todos", "TEXT", null, false));
        likeColumns.put("todo_notification", new TableInfo.Column(0, 1, "todo_notification", "INTEGER", "0", true));
        likeColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        likeColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        likeColumns.put("attachment", new TableInfo.Column(0, 1, "attachment", "TEXT", null, false));
        Set likeForeignKeys = new LinkedHashSet();
        Set likeIndices = new LinkedHashSet();
        likeIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "note_id"), ListFactory.listOf("ASC", "ASC"), "index_like_uid_note_id", false));
        TableInfo expectedLike = new TableInfo("like", likeColumns, likeForeignKeys, likeIndices);
        TableInfo foundLike = TableInfo.Companion.read(connection, "like");
        if (!expectedLike.equals(foundLike)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("like(com.lorleto.prirelia.common.data.db.LikeRecord).\n Expected:\n", expectedLike, "\n Found:\n", foundLike));
        }
        Map documentColumns = new LinkedHashMap<>();
        documentColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        documentColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        documentColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        documentColumns.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, false));
        documentColumns.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, false));
        documentColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        documentColumns.put("author", new TableInfo.Column(0, 1, "author", "TEXT", null, false));
        documentColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        documentColumns.put("content", new TableInfo.Column(0, 1, "content", "TEXT", null, false));
        documentColumns.put("size", new TableInfo.Column(0, 1, "size", "INTEGER", null, false));
        documentColumns.put("path", new TableInfo.Column(0, 1, "path", "TEXT", null, false));
        documentColumns.put("hash", new TableInfo.Column(0, 1, "hash", "TEXT", null, false));
        documentColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", "0", true));
        documentColumns.put("metadata", new TableInfo.Column(0, 1, "metadata", "TEXT", null, false));
        documentColumns.put("remark", new TableInfo.Column(0, 1, "remark", "TEXT", null, false));
        documentColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        documentColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        documentColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        Set documentForeignKeys = new LinkedHashSet();
        Set documentIndices = new LinkedHashSet();
        documentIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_document_uid", false));
        TableInfo expectedDocument = new TableInfo("document", documentColumns, documentForeignKeys, documentIndices);
        TableInfo foundDocument = TableInfo.Companion.read(connection, "document");
        if (!expectedDocument.equals(foundDocument)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("document(com.lorleto.prirelia.common.data.db.DocumentRecord).\n Expected:\n", expectedDocument, "\n Found:\n", foundDocument));
        }
        Map fileSyncColumns = new LinkedHashMap<>();
        fileSyncColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        fileSyncColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        fileSyncColumns.put("sync_id", new TableInfo.Column(0, 1, "sync_id", "TEXT", null, true));
        // file_sync.uid is nullable, so the not-null flag is false here, unlike uid in every other
        // table.
        fileSyncColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, false));
        fileSyncColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, true));
        fileSyncColumns.put("item_id", new TableInfo.Column(0, 1, "item_id", "TEXT", null, false));
        fileSyncColumns.put("file_key", new TableInfo.Column(0, 1, "file_key", "TEXT", null, false));
        fileSyncColumns.put("file_id", new TableInfo.Column(0, 1, "file_id", "TEXT", null, false));
        fileSyncColumns.put("note_version", new TableInfo.Column(0, 1, "note_version", "INTEGER", null, false));
        fileSyncColumns.put("file_version", new TableInfo.Column(0, 1, "file_version", "INTEGER", null, false));
        fileSyncColumns.put("retry_count", new TableInfo.Column(0, 1, "retry_count", "INTEGER", null, true));
        fileSyncColumns.put("max_retries", new TableInfo.Column(0, 1, "max_retries", "INTEGER", null, true));
        fileSyncColumns.put("status", new TableInfo.Column(0, 1, "status", "TEXT", null, true));
        fileSyncColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, true));
        fileSyncColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, true));
        fileSyncColumns.put("last_attempt_time", new TableInfo.Column(0, 1, "last_attempt_time", "INTEGER", null, false));
        fileSyncColumns.put("bytes_downloaded", new TableInfo.Column(0, 1, "bytes_downloaded", "INTEGER", "0", true));
        fileSyncColumns.put("etag", new TableInfo.Column(0, 1, "etag", "TEXT", null, false));
        fileSyncColumns.put("last_modified", new TableInfo.Column(0, 1, "last_modified", "TEXT", null, false));
        Set fileSyncForeignKeys = new LinkedHashSet();
        Set fileSyncIndices = new LinkedHashSet();
        // The final true marks index_file_sync_sync_id as unique. It must agree with CREATE UNIQUE
        // INDEX in createAllTables.
        fileSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("sync_id"), ListFactory.singletonList("ASC"), "index_file_sync_sync_id", true));
        fileSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("note_id"), ListFactory.singletonList("ASC"), "index_file_sync_note_id", false));
        fileSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_file_sync_uid", false));
        fileSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("status"), ListFactory.singletonList("ASC"), "index_file_sync_status", false));
        fileSyncIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "status"), ListFactory.listOf("ASC", "ASC"), "index_file_sync_uid_status", false));
        TableInfo expectedFileSync = new TableInfo("file_sync", fileSyncColumns, fileSyncForeignKeys, fileSyncIndices);
        TableInfo foundFileSync = TableInfo.Companion.read(connection, "file_sync");
        if (!expectedFileSync.equals(foundFileSync)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("file_sync(com.lorleto.prirelia.common.data.db.FileSyncRecord).\n Expected:\n", expectedFileSync, "\n Found:\n", foundFileSync));
        }
        Map noteSyncColumns = new LinkedHashMap<>();
        noteSyncColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        noteSyncColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        noteSyncColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, true));
        noteSyncColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        noteSyncColumns.put("remote_synced", new TableInfo.Column(0, 1, "remote_synced", "INTEGER", null, true));
        noteSyncColumns.put("pending_file_count", new TableInfo.Column(0, 1, "pending_file_count", "INTEGER", null, true));
        noteSyncColumns.put("force_pull", new TableInfo.Column(0, 1, "force_pull", "INTEGER", null, true));
        noteSyncColumns.put("pending_push", new TableInfo.Column(0, 1, "pending_push", "INTEGER", null, true));
        noteSyncColumns.put("remote_status", new TableInfo.Column(0, 1, "remote_status", "TEXT", null, true));
        noteSyncColumns.put("suppress_miss_count", new TableInfo.Column(0, 1, "suppress_miss_count", "INTEGER", null, true));
        noteSyncColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, true));
        noteSyncColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, true));
        Set noteSyncForeignKeys = new LinkedHashSet();
        Set noteSyncIndices = new LinkedHashSet();
        // Unique, matching the CREATE UNIQUE INDEX on note_sync.note_id.
        noteSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("note_id"), ListFactory.singletonList("ASC"), "index_note_sync_note_id", true));
        noteSyncIndices.add(new TableInfo.Index(ListFactory.singletonList("uid"), ListFactory.singletonList("ASC"), "index_note_sync_uid", false));
        TableInfo expectedNoteSync = new TableInfo("note_sync", noteSyncColumns, noteSyncForeignKeys, noteSyncIndices);
        TableInfo foundNoteSync = TableInfo.Companion.read(connection, "note_sync");
        if (!expectedNoteSync.equals(foundNoteSync)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("note_sync(com.lorleto.prirelia.common.data.db.NoteSyncRecord).\n Expected:\n", expectedNoteSync, "\n Found:\n", foundNoteSync));
        }
        Map agentSessionColumns = new LinkedHashMap<>();
        agentSessionColumns.put("id", new TableInfo.Column(1, 1, "id", "TEXT", null, true));
        agentSessionColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        agentSessionColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        agentSessionColumns.put("summary", new TableInfo.Column(0, 1, "summary", "TEXT", null, false));
        agentSessionColumns.put("last_assistant_reply", new TableInfo.Column(0, 1, "last_assistant_reply", "TEXT", null, false));
        agentSessionColumns.put("model_name", new TableInfo.Column(0, 1, "model_name", "TEXT", null, false));
        agentSessionColumns.put("channel", new TableInfo.Column(0, 1, "channel", "TEXT", null, true));
        agentSessionColumns.put("note_id", new TableInfo.Column(0, 1, "note_id", "TEXT", null, false));
        agentSessionColumns.put("chat_count", new TableInfo.Column(0, 1, "chat_count", "INTEGER", null, true));
        agentSessionColumns.put("version", new TableInfo.Column(0, 1, "version", "INTEGER", null, true));
        agentSessionColumns.put("last_active_time", new TableInfo.Column(0, 1, "last_active_time", "INTEGER", null, false));
        agentSessionColumns.put("is_pinned", new TableInfo.Column(0, 1, "is_pinned", "INTEGER", null, true));
        agentSessionColumns.put("state", new TableInfo.Column(0, 1, "state", "INTEGER", null, true));
        agentSessionColumns.put("is_deleted", new TableInfo.Column(0, 1, "is_deleted", "INTEGER", null, true));
        agentSessionColumns.put("delete_time", new TableInfo.Column(0, 1, "delete_time", "INTEGER", null, false));
        agentSessionColumns.put("local_messages_synced", new TableInfo.Column(0, 1, "local_messages_synced", "INTEGER", null, true));
        agentSessionColumns.put("local_sync_time", new TableInfo.Column(0, 1, "local_sync_time", "INTEGER", null, false));
        agentSessionColumns.put("has_unread_done", new TableInfo.Column(0, 1, "has_unread_done", "INTEGER", null, true));
        agentSessionColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, false));
        agentSessionColumns.put("update_time", new TableInfo.Column(0, 1, "update_time", "INTEGER", null, false));
        Set agentSessionForeignKeys = new LinkedHashSet();
        Set agentSessionIndices = new LinkedHashSet();
        agentSessionIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "is_pinned", "last_active_time"), ListFactory.listOf("ASC", "ASC", "ASC"), "index_agent_session_uid_is_pinned_last_active_time", false));
        TableInfo expectedAgentSession = new TableInfo("agent_session", agentSessionColumns, agentSessionForeignKeys, agentSessionIndices);
        TableInfo foundAgentSession = TableInfo.Companion.read(connection, "agent_session");
        if (!expectedAgentSession.equals(foundAgentSession)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("agent_session(com.lorleto.prirelia.common.data.db.AgentSessionRecord).\n Expected:\n", expectedAgentSession, "\n Found:\n", foundAgentSession));
        }
        Map favColumns = new LinkedHashMap<>();
        // fav has a composite primary key, so uid, target_type and target_id take key positions 1,
        // 2 and 3. Those positions must follow the PRIMARY KEY(`uid`, `target_type`, `target_id`)
        // order.
        favColumns.put("uid", new TableInfo.Column(1, 1, "uid", "TEXT", null, true));
        favColumns.put("target_type", new TableInfo.Column(2, 1, "target_type", "TEXT", null, true));
        favColumns.put("target_id", new TableInfo.Column(3, 1, "target_id", "TEXT", null, true));
        // id in fav is a plain nullable column with key position 0, because the primary key is the
        // triple above it.
        favColumns.put("id", new TableInfo.Column(0, 1, "id", "TEXT", null, false));
        favColumns.put("state", new TableInfo.Column(0, 1, "state", "TEXT", null, true));
        favColumns.put("title", new TableInfo.Column(0, 1, "title", "TEXT", null, false));
        favColumns.put("fav_time", new TableInfo.Column(0, 1, "fav_time", "INTEGER", null, true));
        favColumns.put("sort_order", new TableInfo.Column(0, 1, "sort_order", "INTEGER", null, false));
        favColumns.put("folder_type", new TableInfo.Column(0, 1, "folder_type", "INTEGER", null, false));
        favColumns.put("emoji", new TableInfo.Column(0, 1, "emoji", "TEXT", null, false));
        Set favForeignKeys = new LinkedHashSet();
        // fav declares no indexes of its own beyond its primary key, so the expected index set
        // stays empty.
        Set favIndices = new LinkedHashSet();
        TableInfo expectedFav = new TableInfo("fav", favColumns, favForeignKeys, favIndices);
        TableInfo foundFav = TableInfo.Companion.read(connection, "fav");
        if (!expectedFav.equals(foundFav)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("fav(com.lorleto.prirelia.common.data.db.FavRecord).\n Expected:\n", expectedFav, "\n Found:\n", foundFav));
        }
        Map favSyncColumns = new LinkedHashMap<>();
        // seq is key position 1 and not null, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        favSyncColumns.put("seq", new TableInfo.Column(1, 1, "seq", "INTEGER", null, true));
        favSyncColumns.put("uid", new TableInfo.Column(0, 1, "uid", "TEXT", null, true));
        favSyncColumns.put("mutation_id", new TableInfo.Column(0, 1, "mutation_id", "TEXT", null, true));
        favSyncColumns.put("payload", new TableInfo.Column(0, 1, "payload", "TEXT", null, true));
        favSyncColumns.put("create_time", new TableInfo.Column(0, 1, "create_time", "INTEGER", null, true));
        favSyncColumns.put("batch_id", new TableInfo.Column(0, 1, "batch_id", "TEXT", null, false));
        Set favSyncForeignKeys = new LinkedHashSet();
        Set favSyncIndices = new LinkedHashSet();
        favSyncIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "seq"), ListFactory.listOf("ASC", "ASC"), "index_fav_sync_uid_seq", false));
        // Unique, matching index_fav_sync_uid_mutation_id in createAllTables. The index before it
        // is not unique.
        favSyncIndices.add(new TableInfo.Index(ListFactory.listOf("uid", "mutation_id"), ListFactory.listOf("ASC", "ASC"), "index_fav_sync_uid_mutation_id", true));
        TableInfo expectedFavSync = new TableInfo("fav_sync", favSyncColumns, favSyncForeignKeys, favSyncIndices);
        TableInfo foundFavSync = TableInfo.Companion.read(connection, "fav_sync");
        if (!expectedFavSync.equals(foundFavSync)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("fav_sync(com.lorleto.prirelia.common.data.db.FavSyncRecord).\n Expected:\n", expectedFavSync, "\n Found:\n", foundFavSync));
        }
        Map favStateColumns = new LinkedHashMap<>();
        // uid is the only key column, so fav_state has one row per uid.
        favStateColumns.put("uid", new TableInfo.Column(1, 1, "uid", "TEXT", null, true));
        favStateColumns.put("revision", new TableInfo.Column(0, 1, "revision", "INTEGER", null, true));
        favStateColumns.put("order_initialized", new TableInfo.Column(0, 1, "order_initialized", "INTEGER", null, true));
        favStateColumns.put("has_snapshot", new TableInfo.Column(0, 1, "has_snapshot", "INTEGER", null, true));
        favStateColumns.put("initialize_enqueued", new TableInfo.Column(0, 1, "initialize_enqueued", "INTEGER", null, true));
        favStateColumns.put("legacy_order", new TableInfo.Column(0, 1, "legacy_order", "TEXT", null, true));
        Set favStateForeignKeys = new LinkedHashSet();
        // fav_state has no indexes besides its primary key.
        Set favStateIndices = new LinkedHashSet();
        TableInfo expectedFavState = new TableInfo("fav_state", favStateColumns, favStateForeignKeys, favStateIndices);
        TableInfo foundFavState = TableInfo.Companion.read(connection, "fav_state");
        if (!expectedFavState.equals(foundFavState)) {
            return new OpenHelperDelegate.ValidationResult(false, StringConcat.join("fav_state(com.lorleto.prirelia.common.data.db.FavStateRecord).\n Expected:\n", expectedFavState, "\n Found:\n", foundFavState));
        }
        // Reached only when all eighteen tables matched. A null message means success.
        return new OpenHelperDelegate.ValidationResult(true, null);
    }
}
