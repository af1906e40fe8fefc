/*
 * Supplies Room with the complete SQLite schema for the app database at version 24, plus the hooks
 * Room calls while opening it. createAllTables builds eighteen tables and their indices, then
 * writes the schema identity hash into room_master_table. dropAllTables removes the same eighteen
 * tables. onValidateSchema builds the expected layout of each table and compares it with what the
 * live connection reports. The CREATE statements, the expected layouts and the hash describe one
 * schema, so they have to change together. The only shared state is the database object, which
 * receives each opened connection.
 */
package unnamed;

import com.lorleto.prirelia.common.data.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;

/**
 * Extends Room's open delegate, so the library rather than application code decides when each
 * override runs. It calls createAllTables for a database with no schema yet, dropAllTables when
 * tables are discarded, the pre- and post-migration hooks around migrations, and onValidateSchema
 * to compare the real tables with the expected ones. Every method works only on the connection
 * Room passes in, and no method keeps a reference to it after returning.
 */
public final class AppDatabaseCallback extends RoomOpenDelegate {
    /**
     * Database implementation that receives each opened connection in onOpen. It is the only state
     * this delegate holds. It is set once in the constructor, and because it is final it cannot be
     * reassigned afterwards.
     */
    public final AppDatabase_Impl database;

    /**
     * Passes the schema version and two identity hashes to Room. The first hash is the same string
     * that createAllTables writes into room_master_table, and Room compares the stored value with
     * the expected one when an existing database is opened. Changing the schema while leaving
     * either copy of the hash unchanged puts the two out of step. Raising the version number is
     * what makes Room look for migrations from an older file.
     */
    public AppDatabaseCallback(AppDatabase_Impl database) {
        // schema version, identity hash, legacy identity hash
        super(24, "830a91d41c38082f9d32595a3cfe2549", "d09d8890c44f5aa2fbcf0daed0748c01");
        // Must be non-null, because onOpen calls straight through this field with no check.
        this.database = database;
    }

    /**
     * Issues one CREATE statement per table and per index on the given connection, then creates
     * and fills Room's master table. Every statement uses IF NOT EXISTS. A table that already
     * exists under the same name is therefore left untouched even if its columns differ, and only
     * onValidateSchema later notices such a difference. Statements run in the written order, and
     * an exception from execSQL skips every later statement, including the identity row at the
     * end.
     */
    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Audio rows are keyed by a text id. NOT NULL columns without a default (uid, version,
        // is_long, is_compressed) must be supplied on every insert, otherwise the insert fails
        // instead of storing null. file_version is the only column here with a default, so an
        // insert that omits it stores 0. This column list must match audioColumns in
        // onValidateSchema name for name, type for type and nullability for nullability.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `duration` REAL, `size` INTEGER, `path` TEXT, `text` TEXT, `summary` TEXT, `is_long` INTEGER NOT NULL, `audio_content_type` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `title` TEXT, `markers` TEXT, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `url` TEXT, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // Non-unique composite index on uid then note_id. SQLite can use it for lookups on uid
        // alone or on uid and note_id together, but not on note_id alone, because the leftmost
        // indexed column must be constrained.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_audio_uid_note_id` ON `audio` (`uid`, `note_id`)");
        // Image rows share the id, uid, version, note_id, hash and file_version DEFAULT 0 columns
        // with audio, and add width, height, ocr and data. source is NOT NULL with no default, so
        // every insert must name a source explicitly.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `image` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `width` INTEGER, `height` INTEGER, `size` INTEGER, `ocr` TEXT, `path` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `source` TEXT NOT NULL, `data` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `url` TEXT, `text` TEXT, `summary` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // Same uid-then-note_id shape as the audio index, so the same leftmost-column rule decides
        // which queries it can serve.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_image_uid_note_id` ON `image` (`uid`, `note_id`)");
        // Memo rows combine transcript-style columns (sentences, speakers, the translate_ columns)
        // with note-style ones (state, content, tags, color). state, content and is_long are NOT
        // NULL without defaults, so an insert lacking any of them fails. note_id stays nullable,
        // so a memo row may carry no note_id at all.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `memo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `state` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `content` TEXT NOT NULL, `original_content` TEXT, `source` TEXT, `source_device` TEXT, `text` TEXT, `summary` TEXT, `color` TEXT, `tags` TEXT, `ai_tags` TEXT, `duration` REAL, `size` INTEGER, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `title` TEXT, `markers` TEXT, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `is_long` INTEGER NOT NULL, `audio_content_type` TEXT, `url` TEXT, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // Uid-then-note_id index for memo, matching index_memo_uid_note_id in memoIndices.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_memo_uid_note_id` ON `memo` (`uid`, `note_id`)");
        // Note rows have the largest set of NOT NULL columns without defaults: type, state, title,
        // content, tokens, chat_count, source and the four is_ flags must all be given. images,
        // audios, memos, links and documents are plain TEXT columns, not join tables. Nothing in
        // the schema therefore ties them to rows in the image, audio, memo, link or document
        // tables.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `note` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `tokens` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `events` TEXT, `images` TEXT, `audios` TEXT, `memos` TEXT, `tags` TEXT, `ai_tags` TEXT, `color` TEXT, `source` TEXT NOT NULL, `source_device` TEXT, `location` TEXT, `weather` TEXT, `is_archived` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `is_starred` INTEGER NOT NULL, `draft_chat_id` TEXT, `trash_time` INTEGER, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `meta_data` TEXT, `parent_id` TEXT, `links` TEXT, `documents` TEXT, `publish_url` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_uid` ON `note` (`uid`)");
        // Serves queries that filter on uid and order by, or range over, create_time. With uid
        // fixed, the index entries are already sorted by create_time, so such a query can skip a
        // separate sort step.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_uid_create_time` ON `note` (`uid`, `create_time`)");
        // Chat rows always carry a session_id and may carry a note_id. file_version again defaults
        // to 0. state and pre_state are nullable INTEGERs here, unlike the NOT NULL state of memo
        // and note, so code reading this table must expect null in both.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `position` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `tokens` INTEGER NOT NULL, `sender` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `prompt_id` TEXT, `card` TEXT, `card_type` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT, `state` INTEGER, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `duration` REAL, `file_hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `todos` TEXT, `todo_notification` INTEGER NOT NULL, `reasoning` TEXT, `reasoning_content` TEXT, `pre_session_id` TEXT, `pre_state` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `attachment` TEXT, `publish_url` TEXT, `metadata` TEXT, `tool_displays` TEXT, `agent_attachments` TEXT, `agent_citations` TEXT, `feedback` INTEGER, `run_id` TEXT, `parent_message_id` TEXT, `sibling_count` INTEGER, `active_sibling_index` INTEGER, `parts` TEXT, PRIMARY KEY(`id`))");
        // Uid-then-note_id index, matching index_chat_uid_note_id in chatIndices.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_uid_note_id` ON `chat` (`uid`, `note_id`)");
        // Orders the messages of one session by position: equality on session_id plus a range or
        // ORDER BY on position can be served from this index alone. It is not unique, so two rows
        // may share both a session_id and a position.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_session_id_position` ON `chat` (`session_id`, `position`)");
        // Every topic column except emoji, tags, pin_time and the two times is NOT NULL without a
        // default. That includes the integer settings list_style, sort_type, position and type, so
        // inserts must supply each of them.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `emoji` TEXT, `tags` TEXT, `list_style` INTEGER NOT NULL, `sort_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `type` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `display_notes` INTEGER NOT NULL, `display_weblinks` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_topic_uid` ON `topic` (`uid`)");
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `todo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `chat_id` TEXT, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` TEXT, `date` INTEGER, `is_visible` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `completed_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT, `is_alarm_enabled` INTEGER, `agent_session_id` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_todo_uid` ON `todo` (`uid`)");
        // Every transcription column except create_time and update_time is NOT NULL.
        // server_accepted is the only one with a default, so rows inserted without it start at 0.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `transcription` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `source` TEXT NOT NULL, `source_id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `result` TEXT NOT NULL, `create_time` INTEGER, `update_time` INTEGER, `server_accepted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Leads with uid, then session_id, so it serves lookups by uid alone or by uid and
        // session_id together.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transcription_uid_session_id` ON `transcription` (`uid`, `session_id`)");
        // photo is NOT NULL with no default, so a contact row without a photo still needs an
        // explicit value, such as an empty string. email, phone and remark may be null.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `remark` TEXT, `num` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_contact_uid` ON `contact` (`uid`)");
        // link depends on defaults more than any other table: version is 1, note_id is the empty
        // string, type is the text article, and file_version, is_long and is_compressed are 0.
        // Defaults apply only when an INSERT omits the column. Because note_id is nullable, an
        // explicit null stored into it stays null. The same defaults appear as quoted SQL text in
        // linkColumns, and both places must change together.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `link` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `note_id` TEXT DEFAULT '', `state` INTEGER NOT NULL, `type` TEXT NOT NULL DEFAULT 'article', `link` TEXT NOT NULL, `author` TEXT, `reader` TEXT, `subtitle` TEXT, `url` TEXT, `name` TEXT, `path` TEXT, `size` INTEGER, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `text` TEXT, `duration` REAL, `title` TEXT, `summary` TEXT, `images` TEXT, `is_long` INTEGER NOT NULL DEFAULT 0, `audio_content_type` TEXT, `is_compressed` INTEGER NOT NULL DEFAULT 0, `markers` TEXT, `create_time` INTEGER, `update_time` INTEGER, `modified_text` TEXT, `sentences` TEXT, `modified_sentences` TEXT, `speakers` TEXT, `translated_sentences` TEXT, `translate_language` TEXT, `translate_status` TEXT, `play_position` REAL, `summary_prompt_id` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_link_uid_note_id` ON `link` (`uid`, `note_id`)");
        // The table name like is an SQL keyword, which is why every statement naming it, here and
        // in dropAllTables, wraps it in backticks; an unquoted reference would be a syntax error.
        // chat_id is NOT NULL but defaults to the empty string. state is nullable yet defaults to
        // 0, so an omitted state becomes 0 while an explicit null stays null.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `like` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL DEFAULT 1, `note_id` TEXT DEFAULT '', `chat_id` TEXT NOT NULL DEFAULT '', `session_id` TEXT NOT NULL, `type` TEXT NOT NULL, `sender` TEXT NOT NULL, `card` TEXT, `card_type` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `prompt_id` TEXT, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `file_hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `duration` REAL, `state` INTEGER DEFAULT 0, `todos` TEXT, `todo_notification` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER, `update_time` INTEGER, `attachment` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_like_uid_note_id` ON `like` (`uid`, `note_id`)");
        // In document, version is the last column, whereas most tables put it third. Column
        // position in the CREATE statement does not affect validation, because the expected
        // columns are compared as a map keyed by name. type and content are nullable here, unlike
        // in note.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `document` (`id` TEXT NOT NULL, `note_id` TEXT, `uid` TEXT NOT NULL, `name` TEXT, `type` TEXT, `title` TEXT, `author` TEXT, `summary` TEXT, `content` TEXT, `size` INTEGER, `path` TEXT, `hash` TEXT, `file_version` INTEGER NOT NULL DEFAULT 0, `metadata` TEXT, `remark` TEXT, `create_time` INTEGER, `update_time` INTEGER, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_document_uid` ON `document` (`uid`)");
        // file_sync rows carry retry counters, a status text and an etag and last_modified pair.
        // retry_count, max_retries, status, create_time and update_time are required. uid,
        // note_version and file_version may be null. This file_version is nullable with no
        // default, unlike the NOT NULL DEFAULT 0 file_version of the content tables, so the two
        // cannot be read the same way. bytes_downloaded defaults to 0.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `file_sync` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `sync_id` TEXT NOT NULL, `uid` TEXT, `note_id` TEXT NOT NULL, `item_id` TEXT, `file_key` TEXT, `file_id` TEXT, `note_version` INTEGER, `file_version` INTEGER, `retry_count` INTEGER NOT NULL, `max_retries` INTEGER NOT NULL, `status` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `last_attempt_time` INTEGER, `bytes_downloaded` INTEGER NOT NULL DEFAULT 0, `etag` TEXT, `last_modified` TEXT, PRIMARY KEY(`id`))");
        // Unique index: inserting a second row with an existing sync_id fails with a constraint
        // error unless the statement uses a conflict clause such as REPLACE. In practice sync_id
        // acts as a second key beside id. Because it is declared UNIQUE here, its expected Index
        // in onValidateSchema carries true.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_file_sync_sync_id` ON `file_sync` (`sync_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_note_id` ON `file_sync` (`note_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_uid` ON `file_sync` (`uid`)");
        // status is indexed alone here and again inside the uid-then-status pair on the next line.
        // The pair serves filters on uid and status together; this one serves status on its own.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_status` ON `file_sync` (`status`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_file_sync_uid_status` ON `file_sync` (`uid`, `status`)");
        // Every note_sync column is NOT NULL and none has a default, so each insert must give all
        // twelve values.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `note_sync` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `uid` TEXT NOT NULL, `remote_synced` INTEGER NOT NULL, `pending_file_count` INTEGER NOT NULL, `force_pull` INTEGER NOT NULL, `pending_push` INTEGER NOT NULL, `remote_status` TEXT NOT NULL, `suppress_miss_count` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique on note_id, so at most one note_sync row exists per note_id even though id is the
        // primary key. A second row for the same note_id is rejected unless a conflict clause
        // replaces the old one.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_note_sync_note_id` ON `note_sync` (`note_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_note_sync_uid` ON `note_sync` (`uid`)");
        // In agent_session, version sits in the middle of the column list. channel, chat_count,
        // is_pinned, state, is_deleted, local_messages_synced and has_unread_done are required,
        // while last_active_time, delete_time and local_sync_time may be null.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `agent_session` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT, `summary` TEXT, `last_assistant_reply` TEXT, `model_name` TEXT, `channel` TEXT NOT NULL, `note_id` TEXT, `chat_count` INTEGER NOT NULL, `version` INTEGER NOT NULL, `last_active_time` INTEGER, `is_pinned` INTEGER NOT NULL, `state` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `delete_time` INTEGER, `local_messages_synced` INTEGER NOT NULL, `local_sync_time` INTEGER, `has_unread_done` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
        // Three-column index on uid, is_pinned, last_active_time. With uid fixed, entries are
        // grouped by is_pinned and, within each group, sorted by last_active_time, so a listing
        // filtered on uid and ordered by those two columns can read it in order. Ascending SQLite
        // order places null last_active_time values first.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_agent_session_uid_is_pinned_last_active_time` ON `agent_session` (`uid`, `is_pinned`, `last_active_time`)");
        // fav has no single id key. Its primary key is the triple uid, target_type, target_id, so
        // only one row can exist per combination, and id is an ordinary nullable column. No
        // explicit index is created for it, which matches the empty favIndices set in
        // onValidateSchema.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav` (`uid` TEXT NOT NULL, `target_type` TEXT NOT NULL, `target_id` TEXT NOT NULL, `id` TEXT, `state` TEXT NOT NULL, `title` TEXT, `fav_time` INTEGER NOT NULL, `sort_order` INTEGER, `folder_type` INTEGER, `emoji` TEXT, PRIMARY KEY(`uid`, `target_type`, `target_id`))");
        // seq is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid. SQLite assigns
        // increasing values that are not reused after deletes, which keeps insertion order stable
        // across the table's life. AUTOINCREMENT also makes SQLite keep a counter for this table
        // in sqlite_sequence. batch_id is the only nullable column.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav_sync` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `mutation_id` TEXT NOT NULL, `payload` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `batch_id` TEXT)");
        // Lets the rows of one uid be read in seq order straight from the index.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_fav_sync_uid_seq` ON `fav_sync` (`uid`, `seq`)");
        // Unique on uid plus mutation_id. The same mutation_id may appear under different uids,
        // but only once per uid, and a repeated insert fails with a constraint error unless the
        // statement uses IGNORE or REPLACE.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_fav_sync_uid_mutation_id` ON `fav_sync` (`uid`, `mutation_id`)");
        // Keyed by uid alone, so there is at most one fav_state row per uid. All six columns are
        // NOT NULL without defaults, including the text column legacy_order.
        SQLite.execSQL(
                connection, "CREATE TABLE IF NOT EXISTS `fav_state` (`uid` TEXT NOT NULL, `revision` INTEGER NOT NULL, `order_initialized` INTEGER NOT NULL, `has_snapshot` INTEGER NOT NULL, `initialize_enqueued` INTEGER NOT NULL, `legacy_order` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // Room's own bookkeeping table, created last, so it appears only after every statement
        // above has run on this connection. It is not one of the eighteen app tables, and
        // dropAllTables leaves it in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the single fixed row keyed 42. INSERT OR REPLACE overwrites
        // an earlier row with that key instead of failing, so running createAllTables again still
        // leaves one row for key 42. The literal must equal the first hash passed to super in the
        // constructor, or the stored and expected identities differ.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '830a91d41c38082f9d32595a3cfe2549')");
    }

    /**
     * Drops the eighteen app tables in the same order they are created. IF EXISTS turns each
     * statement into a no-op when the table is absent, so a partial schema is cleared without
     * errors. Indices are removed together with their tables, so none are dropped separately. A
     * table created in createAllTables but not listed here would survive a drop, and the next IF
     * NOT EXISTS create would then skip it, keeping its old layout.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `audio`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `image`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `memo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `note`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `topic`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `todo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transcription`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contact`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `link`");
        // Backticks are required here as well, because like is an SQL keyword.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `like`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `file_sync`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `note_sync`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `agent_session`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fav`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fav_sync`");
        // room_master_table is deliberately absent from this list; the next createAllTables
        // overwrites its row instead.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fav_state`");
    }

    /**
     * Left empty: the tables and the identity row are already written by createAllTables, and no
     * further setup runs for a newly created database.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    /**
     * Hands the opened connection to the database object each time Room opens the database,
     * whether the file was just created, migrated or already current. Work that must happen on
     * every open belongs behind this call rather than in onCreate, which only runs for a new
     * database.
     */
    @Override
    public void onOpen(SQLiteConnection connection) {
        this.database.onDatabaseOpened(connection);
    }

    /**
     * Nothing runs before migrations. Preparation that a migration step depends on would go here,
     * ahead of the migration steps themselves.
     */
    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs after migrations and drops the full-text content-sync triggers that Room maintains.
     * None of the tables created above is a virtual full-text table.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column arguments, in order: name, declared type, whether the column is NOT NULL, its
        // 1-based position in the primary key (0 when not part of it), the default as SQL text or
        // null, and a trailing 1 that every column in this method passes. LinkedHashMap keeps
        // insertion order, so the Expected dump in a failure message lists columns as written; map
        // equality itself ignores order.
        Map audioColumns = new LinkedHashMap<>();
        // id is the only primary-key column, at position 1, matching PRIMARY KEY(`id`) in the
        // audio CREATE statement.
        audioColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        audioColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        audioColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        audioColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        audioColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        audioColumns.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        audioColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        audioColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        audioColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        audioColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        audioColumns.put("is_long", new TableInfo.Column("is_long", "INTEGER", true, 0, null, 1));
        audioColumns.put("audio_content_type", new TableInfo.Column("audio_content_type", "TEXT", false, 0, null, 1));
        audioColumns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        // The default is the SQL text 0, matching DEFAULT 0 in the CREATE statement. Columns that
        // have no default pass null in this slot instead.
        audioColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        audioColumns.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, 1));
        audioColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        audioColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        audioColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        audioColumns.put("markers", new TableInfo.Column("markers", "TEXT", false, 0, null, 1));
        audioColumns.put("modified_text", new TableInfo.Column("modified_text", "TEXT", false, 0, null, 1));
        audioColumns.put("sentences", new TableInfo.Column("sentences", "TEXT", false, 0, null, 1));
        audioColumns.put("modified_sentences", new TableInfo.Column("modified_sentences", "TEXT", false, 0, null, 1));
        audioColumns.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0, null, 1));
        audioColumns.put("translated_sentences", new TableInfo.Column("translated_sentences", "TEXT", false, 0, null, 1));
        audioColumns.put("translate_language", new TableInfo.Column("translate_language", "TEXT", false, 0, null, 1));
        audioColumns.put("translate_status", new TableInfo.Column("translate_status", "TEXT", false, 0, null, 1));
        audioColumns.put("play_position", new TableInfo.Column("play_position", "REAL", false, 0, null, 1));
        audioColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        audioColumns.put("summary_prompt_id", new TableInfo.Column("summary_prompt_id", "TEXT", false, 0, null, 1));
        audioColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        // No table in this schema declares foreign keys, so each foreign-key set in this method
        // stays empty, and the table read from the connection must report none for the comparison
        // to pass.
        Set audioForeignKeys = new LinkedHashSet();
        Set audioIndices = new LinkedHashSet();
        // Index arguments: name, unique flag, column list, and one sort order per column, so two
        // columns need two ASC entries. false matches the plain CREATE INDEX used for this index
        // in createAllTables.
        audioIndices.add(new TableInfo.Index("index_audio_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        // Combines the table name, expected columns, foreign keys and indices into one description
        // for comparison.
        TableInfo expectedAudio = new TableInfo("audio", audioColumns, audioForeignKeys, audioIndices);
        // Reads the real structure of audio through the connection, so the check reflects the
        // database file as it is, not the SQL in createAllTables.
        TableInfo foundAudio = TableInfo.Companion.read(connection, "audio");
        // TableInfo equality compares table name, columns, foreign keys and indices. For example,
        // a column with a different type, nullability or primary-key position, or an extra or
        // absent column, makes this false.
        if (!expectedAudio.equals(foundAudio)) {
            // The message names the table and its record class and prints both descriptions side
            // by side. The early return skips every later table.
            return new RoomOpenDelegate.ValidationResult(false, "audio(com.lorleto.prirelia.common.data.db.AudioRecord).\n Expected:\n" + expectedAudio + "\n Found:\n" + foundAudio);
        }
        // image follows the audio pattern. Apart from id and uid, source is the only text column
        // expected NOT NULL, so its flag is true.
        Map imageColumns = new LinkedHashMap<>();
        imageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        imageColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        imageColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        imageColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        imageColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        imageColumns.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        imageColumns.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        imageColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        imageColumns.put("ocr", new TableInfo.Column("ocr", "TEXT", false, 0, null, 1));
        imageColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        imageColumns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        imageColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        imageColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        imageColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        imageColumns.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, 1));
        imageColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        imageColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        imageColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        imageColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        imageColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        imageColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        Set imageForeignKeys = new LinkedHashSet();
        Set imageIndices = new LinkedHashSet();
        imageIndices.add(new TableInfo.Index("index_image_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedImage = new TableInfo("image", imageColumns, imageForeignKeys, imageIndices);
        TableInfo foundImage = TableInfo.Companion.read(connection, "image");
        if (!expectedImage.equals(foundImage)) {
            return new RoomOpenDelegate.ValidationResult(false, "image(com.lorleto.prirelia.common.data.db.ImageRecord).\n Expected:\n" + expectedImage + "\n Found:\n" + foundImage);
        }
        // memo expects state, content and is_long as NOT NULL, and is_long has no default here,
        // unlike in link, where it defaults to 0.
        Map memoColumns = new LinkedHashMap<>();
        memoColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        memoColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        memoColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        memoColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        memoColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        memoColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        memoColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        memoColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        memoColumns.put("original_content", new TableInfo.Column("original_content", "TEXT", false, 0, null, 1));
        memoColumns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        memoColumns.put("source_device", new TableInfo.Column("source_device", "TEXT", false, 0, null, 1));
        memoColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        memoColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        memoColumns.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        memoColumns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        memoColumns.put("ai_tags", new TableInfo.Column("ai_tags", "TEXT", false, 0, null, 1));
        memoColumns.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        memoColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        memoColumns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        memoColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        memoColumns.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, 1));
        memoColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        memoColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        memoColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        memoColumns.put("markers", new TableInfo.Column("markers", "TEXT", false, 0, null, 1));
        memoColumns.put("modified_text", new TableInfo.Column("modified_text", "TEXT", false, 0, null, 1));
        memoColumns.put("sentences", new TableInfo.Column("sentences", "TEXT", false, 0, null, 1));
        memoColumns.put("modified_sentences", new TableInfo.Column("modified_sentences", "TEXT", false, 0, null, 1));
        memoColumns.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0, null, 1));
        memoColumns.put("translated_sentences", new TableInfo.Column("translated_sentences", "TEXT", false, 0, null, 1));
        memoColumns.put("translate_language", new TableInfo.Column("translate_language", "TEXT", false, 0, null, 1));
        memoColumns.put("translate_status", new TableInfo.Column("translate_status", "TEXT", false, 0, null, 1));
        memoColumns.put("play_position", new TableInfo.Column("play_position", "REAL", false, 0, null, 1));
        memoColumns.put("is_long", new TableInfo.Column("is_long", "INTEGER", true, 0, null, 1));
        memoColumns.put("audio_content_type", new TableInfo.Column("audio_content_type", "TEXT", false, 0, null, 1));
        memoColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        memoColumns.put("summary_prompt_id", new TableInfo.Column("summary_prompt_id", "TEXT", false, 0, null, 1));
        memoColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        Set memoForeignKeys = new LinkedHashSet();
        Set memoIndices = new LinkedHashSet();
        memoIndices.add(new TableInfo.Index("index_memo_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedMemo = new TableInfo("memo", memoColumns, memoForeignKeys, memoIndices);
        TableInfo foundMemo = TableInfo.Companion.read(connection, "memo");
        if (!expectedMemo.equals(foundMemo)) {
            return new RoomOpenDelegate.ValidationResult(false, "memo(com.lorleto.prirelia.common.data.db.MemoRecord).\n Expected:\n" + expectedMemo + "\n Found:\n" + foundMemo);
        }
        // note declares two indices and both must be listed. The order of the add calls does not
        // matter, because sets are compared by membership.
        Map noteColumns = new LinkedHashMap<>();
        noteColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        noteColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        noteColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        noteColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        noteColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        noteColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        noteColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        noteColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        noteColumns.put("tokens", new TableInfo.Column("tokens", "INTEGER", true, 0, null, 1));
        noteColumns.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, 1));
        noteColumns.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, 1));
        noteColumns.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        noteColumns.put("audios", new TableInfo.Column("audios", "TEXT", false, 0, null, 1));
        noteColumns.put("memos", new TableInfo.Column("memos", "TEXT", false, 0, null, 1));
        noteColumns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        noteColumns.put("ai_tags", new TableInfo.Column("ai_tags", "TEXT", false, 0, null, 1));
        noteColumns.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        noteColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        noteColumns.put("source_device", new TableInfo.Column("source_device", "TEXT", false, 0, null, 1));
        noteColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        noteColumns.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, 1));
        noteColumns.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
        noteColumns.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
        noteColumns.put("is_trashed", new TableInfo.Column("is_trashed", "INTEGER", true, 0, null, 1));
        noteColumns.put("is_starred", new TableInfo.Column("is_starred", "INTEGER", true, 0, null, 1));
        noteColumns.put("draft_chat_id", new TableInfo.Column("draft_chat_id", "TEXT", false, 0, null, 1));
        noteColumns.put("trash_time", new TableInfo.Column("trash_time", "INTEGER", false, 0, null, 1));
        noteColumns.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, 1));
        noteColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        noteColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        noteColumns.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0, null, 1));
        noteColumns.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        noteColumns.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, 1));
        noteColumns.put("documents", new TableInfo.Column("documents", "TEXT", false, 0, null, 1));
        noteColumns.put("publish_url", new TableInfo.Column("publish_url", "TEXT", false, 0, null, 1));
        Set noteForeignKeys = new LinkedHashSet();
        Set noteIndices = new LinkedHashSet();
        noteIndices.add(new TableInfo.Index("index_note_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        noteIndices.add(new TableInfo.Index("index_note_uid_create_time", false, CollectionsKt.listOf("uid", "create_time"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedNote = new TableInfo("note", noteColumns, noteForeignKeys, noteIndices);
        TableInfo foundNote = TableInfo.Companion.read(connection, "note");
        if (!expectedNote.equals(foundNote)) {
            return new RoomOpenDelegate.ValidationResult(false, "note(com.lorleto.prirelia.common.data.db.NoteRecord).\n Expected:\n" + expectedNote + "\n Found:\n" + foundNote);
        }
        Map chatColumns = new LinkedHashMap<>();
        chatColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        chatColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        chatColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        chatColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        chatColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        chatColumns.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        chatColumns.put("tokens", new TableInfo.Column("tokens", "INTEGER", true, 0, null, 1));
        chatColumns.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        chatColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        chatColumns.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
        chatColumns.put("prompt_id", new TableInfo.Column("prompt_id", "TEXT", false, 0, null, 1));
        chatColumns.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, 1));
        chatColumns.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, 1));
        chatColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        chatColumns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        // state is nullable here (false), mirroring `state` INTEGER without NOT NULL in the chat
        // CREATE statement.
        chatColumns.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        chatColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        chatColumns.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        chatColumns.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, 1));
        chatColumns.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        chatColumns.put("file_hash", new TableInfo.Column("file_hash", "TEXT", false, 0, null, 1));
        chatColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        chatColumns.put("todos", new TableInfo.Column("todos", "TEXT", false, 0, null, 1));
        chatColumns.put("todo_notification", new TableInfo.Column("todo_notification", "INTEGER", true, 0, null, 1));
        chatColumns.put("reasoning", new TableInfo.Column("reasoning", "TEXT", false, 0, null, 1));
        chatColumns.put("reasoning_content", new TableInfo.Column("reasoning_content", "TEXT", false, 0, null, 1));
        chatColumns.put("pre_session_id", new TableInfo.Column("pre_session_id", "TEXT", false, 0, null, 1));
        chatColumns.put("pre_state", new TableInfo.Column("pre_state", "INTEGER", false, 0, null, 1));
        chatColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        chatColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        chatColumns.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        chatColumns.put("publish_url", new TableInfo.Column("publish_url", "TEXT", false, 0, null, 1));
        chatColumns.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        chatColumns.put("tool_displays", new TableInfo.Column("tool_displays", "TEXT", false, 0, null, 1));
        chatColumns.put("agent_attachments", new TableInfo.Column("agent_attachments", "TEXT", false, 0, null, 1));
        chatColumns.put("agent_citations", new TableInfo.Column("agent_citations", "TEXT", false, 0, null, 1));
        chatColumns.put("feedback", new TableInfo.Column("feedback", "INTEGER", false, 0, null, 1));
        chatColumns.put("run_id", new TableInfo.Column("run_id", "TEXT", false, 0, null, 1));
        chatColumns.put("parent_message_id", new TableInfo.Column("parent_message_id", "TEXT", false, 0, null, 1));
        chatColumns.put("sibling_count", new TableInfo.Column("sibling_count", "INTEGER", false, 0, null, 1));
        chatColumns.put("active_sibling_index", new TableInfo.Column("active_sibling_index", "INTEGER", false, 0, null, 1));
        chatColumns.put("parts", new TableInfo.Column("parts", "TEXT", false, 0, null, 1));
        Set chatForeignKeys = new LinkedHashSet();
        Set chatIndices = new LinkedHashSet();
        chatIndices.add(new TableInfo.Index("index_chat_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        // Second chat index: session_id then position, each ascending, non-unique.
        chatIndices.add(new TableInfo.Index("index_chat_session_id_position", false, CollectionsKt.listOf("session_id", "position"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedChat = new TableInfo("chat", chatColumns, chatForeignKeys, chatIndices);
        TableInfo foundChat = TableInfo.Companion.read(connection, "chat");
        if (!expectedChat.equals(foundChat)) {
            return new RoomOpenDelegate.ValidationResult(false, "chat(com.lorleto.prirelia.common.data.db.ChatRecord).\n Expected:\n" + expectedChat + "\n Found:\n" + foundChat);
        }
        Map topicColumns = new LinkedHashMap<>();
        topicColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        topicColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        topicColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        topicColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        topicColumns.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
        topicColumns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        topicColumns.put("list_style", new TableInfo.Column("list_style", "INTEGER", true, 0, null, 1));
        topicColumns.put("sort_type", new TableInfo.Column("sort_type", "INTEGER", true, 0, null, 1));
        topicColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        topicColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        topicColumns.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
        topicColumns.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
        topicColumns.put("display_notes", new TableInfo.Column("display_notes", "INTEGER", true, 0, null, 1));
        topicColumns.put("display_weblinks", new TableInfo.Column("display_weblinks", "INTEGER", true, 0, null, 1));
        topicColumns.put("pin_time", new TableInfo.Column("pin_time", "INTEGER", false, 0, null, 1));
        topicColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        topicColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        Set topicForeignKeys = new LinkedHashSet();
        Set topicIndices = new LinkedHashSet();
        topicIndices.add(new TableInfo.Index("index_topic_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        TableInfo expectedTopic = new TableInfo("topic", topicColumns, topicForeignKeys, topicIndices);
        TableInfo foundTopic = TableInfo.Companion.read(connection, "topic");
        if (!expectedTopic.equals(foundTopic)) {
            return new RoomOpenDelegate.ValidationResult(false, "topic(com.lorleto.prirelia.common.data.db.TopicRecord).\n Expected:\n" + expectedTopic + "\n Found:\n" + foundTopic);
        }
        Map todoColumns = new LinkedHashMap<>();
        todoColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        todoColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        todoColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        // note_id is expected NOT NULL here (true), unlike the audio, image, memo and chat
        // expectations, where it is false.
        todoColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, 1));
        todoColumns.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, 1));
        todoColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        todoColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        todoColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        todoColumns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        todoColumns.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        todoColumns.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
        todoColumns.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
        todoColumns.put("completed_time", new TableInfo.Column("completed_time", "INTEGER", false, 0, null, 1));
        todoColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        todoColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        todoColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        todoColumns.put("is_alarm_enabled", new TableInfo.Column("is_alarm_enabled", "INTEGER", false, 0, null, 1));
        todoColumns.put("agent_session_id", new TableInfo.Column("agent_session_id", "TEXT", false, 0, null, 1));
        Set todoForeignKeys = new LinkedHashSet();
        Set todoIndices = new LinkedHashSet();
        todoIndices.add(new TableInfo.Index("index_todo_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        TableInfo expectedTodo = new TableInfo("todo", todoColumns, todoForeignKeys, todoIndices);
        TableInfo foundTodo = TableInfo.Companion.read(connection, "todo");
        if (!expectedTodo.equals(foundTodo)) {
            return new RoomOpenDelegate.ValidationResult(false, "todo(com.lorleto.prirelia.common.data.db.TodoRecord).\n Expected:\n" + expectedTodo + "\n Found:\n" + foundTodo);
        }
        Map transcriptionColumns = new LinkedHashMap<>();
        transcriptionColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        transcriptionColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        transcriptionColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        transcriptionColumns.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
        transcriptionColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        transcriptionColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        // server_accepted is the only transcription column with a default, given as the text 0.
        transcriptionColumns.put("server_accepted", new TableInfo.Column("server_accepted", "INTEGER", true, 0, "0", 1));
        Set transcriptionForeignKeys = new LinkedHashSet();
        Set transcriptionIndices = new LinkedHashSet();
        transcriptionIndices.add(new TableInfo.Index("index_transcription_uid_session_id", false, CollectionsKt.listOf("uid", "session_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedTranscription = new TableInfo("transcription", transcriptionColumns, transcriptionForeignKeys, transcriptionIndices);
        TableInfo foundTranscription = TableInfo.Companion.read(connection, "transcription");
        if (!expectedTranscription.equals(foundTranscription)) {
            return new RoomOpenDelegate.ValidationResult(false, "transcription(com.lorleto.prirelia.common.data.db.TranscriptionRecord).\n Expected:\n" + expectedTranscription + "\n Found:\n" + foundTranscription);
        }
        Map contactColumns = new LinkedHashMap<>();
        contactColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        contactColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        contactColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        contactColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        contactColumns.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
        contactColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        contactColumns.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        contactColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        contactColumns.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        contactColumns.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
        contactColumns.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
        contactColumns.put("pin_time", new TableInfo.Column("pin_time", "INTEGER", false, 0, null, 1));
        contactColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        contactColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        Set contactForeignKeys = new LinkedHashSet();
        Set contactIndices = new LinkedHashSet();
        contactIndices.add(new TableInfo.Index("index_contact_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        TableInfo expectedContact = new TableInfo("contact", contactColumns, contactForeignKeys, contactIndices);
        TableInfo foundContact = TableInfo.Companion.read(connection, "contact");
        if (!expectedContact.equals(foundContact)) {
            return new RoomOpenDelegate.ValidationResult(false, "contact(com.lorleto.prirelia.common.data.db.ContactRecord).\n Expected:\n" + expectedContact + "\n Found:\n" + foundContact);
        }
        Map linkColumns = new LinkedHashMap<>();
        linkColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        // link defaults are stored as SQL literal text with their quotes kept. version is 1,
        // note_id is two single quotes for the empty string, and type is 'article' including its
        // quotes. Writing article without quotes would not be the same text as the declared
        // default.
        linkColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, "1", 1));
        linkColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, "''", 1));
        linkColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        linkColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'article'", 1));
        linkColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        linkColumns.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        linkColumns.put("reader", new TableInfo.Column("reader", "TEXT", false, 0, null, 1));
        linkColumns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        linkColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        linkColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        linkColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        linkColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        linkColumns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        linkColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        linkColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        linkColumns.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        linkColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        linkColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        linkColumns.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        // Here is_long and is_compressed default to 0. By contrast, is_long has no default in
        // audio and memo, and is_compressed has none in audio and image, so the expectations
        // differ from table to table.
        linkColumns.put("is_long", new TableInfo.Column("is_long", "INTEGER", true, 0, "0", 1));
        linkColumns.put("audio_content_type", new TableInfo.Column("audio_content_type", "TEXT", false, 0, null, 1));
        linkColumns.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, "0", 1));
        linkColumns.put("markers", new TableInfo.Column("markers", "TEXT", false, 0, null, 1));
        linkColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        linkColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        linkColumns.put("modified_text", new TableInfo.Column("modified_text", "TEXT", false, 0, null, 1));
        linkColumns.put("sentences", new TableInfo.Column("sentences", "TEXT", false, 0, null, 1));
        linkColumns.put("modified_sentences", new TableInfo.Column("modified_sentences", "TEXT", false, 0, null, 1));
        linkColumns.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0, null, 1));
        linkColumns.put("translated_sentences", new TableInfo.Column("translated_sentences", "TEXT", false, 0, null, 1));
        linkColumns.put("translate_language", new TableInfo.Column("translate_language", "TEXT", false, 0, null, 1));
        linkColumns.put("translate_status", new TableInfo.Column("translate_status", "TEXT", false, 0, null, 1));
        linkColumns.put("play_position", new TableInfo.Column("play_position", "REAL", false, 0, null, 1));
        linkColumns.put("summary_prompt_id", new TableInfo.Column("summary_prompt_id", "TEXT", false, 0, null, 1));
        linkColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        Set linkForeignKeys = new LinkedHashSet();
        Set linkIndices = new LinkedHashSet();
        linkIndices.add(new TableInfo.Index("index_link_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedLink = new TableInfo("link", linkColumns, linkForeignKeys, linkIndices);
        TableInfo foundLink = TableInfo.Companion.read(connection, "link");
        if (!expectedLink.equals(foundLink)) {
            return new RoomOpenDelegate.ValidationResult(false, "link(com.lorleto.prirelia.common.data.db.LinkRecord).\n Expected:\n" + expectedLink + "\n Found:\n" + foundLink);
        }
        Map likeColumns = new LinkedHashMap<>();
        likeColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        likeColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        likeColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, "1", 1));
        likeColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, "''", 1));
        // chat_id is NOT NULL with default '', so an omitted chat_id becomes an empty string
        // rather than null.
        likeColumns.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, "''", 1));
        likeColumns.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
        likeColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        likeColumns.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        likeColumns.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, 1));
        likeColumns.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, 1));
        likeColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        likeColumns.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
        likeColumns.put("prompt_id", new TableInfo.Column("prompt_id", "TEXT", false, 0, null, 1));
        likeColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        likeColumns.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        likeColumns.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, 1));
        likeColumns.put("file_hash", new TableInfo.Column("file_hash", "TEXT", false, 0, null, 1));
        likeColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        likeColumns.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
        // Like note_id in this table, state is nullable yet has a default (text 0), so the flag is
        // false while the default slot is filled.
        likeColumns.put("state", new TableInfo.Column("state", "INTEGER", false, 0, "0", 1));
        likeColumns.put("todos", new TableInfo.Column("todos", "TEXT", false, 0, null, 1));
        likeColumns.put("todo_notification", new TableInfo.Column("todo_notification", "INTEGER", true, 0, "0", 1));
        likeColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        likeColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        likeColumns.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, 1));
        Set likeForeignKeys = new LinkedHashSet();
        Set likeIndices = new LinkedHashSet();
        likeIndices.add(new TableInfo.Index("index_like_uid_note_id", false, CollectionsKt.listOf("uid", "note_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedLike = new TableInfo("like", likeColumns, likeForeignKeys, likeIndices);
        TableInfo foundLike = TableInfo.Companion.read(connection, "like");
        if (!expectedLike.equals(foundLike)) {
            return new RoomOpenDelegate.ValidationResult(false, "like(com.lorleto.prirelia.common.data.db.LikeRecord).\n Expected:\n" + expectedLike + "\n Found:\n" + foundLike);
        }
        Map documentColumns = new LinkedHashMap<>();
        documentColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        documentColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        documentColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        documentColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        documentColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        documentColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        documentColumns.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        documentColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        documentColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        documentColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        documentColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        documentColumns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        documentColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", true, 0, "0", 1));
        documentColumns.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        documentColumns.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        documentColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        documentColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        // version is added last to mirror the CREATE statement, although map equality would accept
        // any insertion order.
        documentColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        Set documentForeignKeys = new LinkedHashSet();
        Set documentIndices = new LinkedHashSet();
        documentIndices.add(new TableInfo.Index("index_document_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        TableInfo expectedDocument = new TableInfo("document", documentColumns, documentForeignKeys, documentIndices);
        TableInfo foundDocument = TableInfo.Companion.read(connection, "document");
        if (!expectedDocument.equals(foundDocument)) {
            return new RoomOpenDelegate.ValidationResult(false, "document(com.lorleto.prirelia.common.data.db.DocumentRecord).\n Expected:\n" + expectedDocument + "\n Found:\n" + foundDocument);
        }
        Map fileSyncColumns = new LinkedHashMap<>();
        fileSyncColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        fileSyncColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        fileSyncColumns.put("sync_id", new TableInfo.Column("sync_id", "TEXT", true, 0, null, 1));
        // uid is nullable in file_sync, so its flag is false; uid is NOT NULL in every other table
        // of this schema.
        fileSyncColumns.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        fileSyncColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, 1));
        fileSyncColumns.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        fileSyncColumns.put("file_key", new TableInfo.Column("file_key", "TEXT", false, 0, null, 1));
        fileSyncColumns.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0, null, 1));
        fileSyncColumns.put("note_version", new TableInfo.Column("note_version", "INTEGER", false, 0, null, 1));
        // file_version here passes false and null, rather than the true and 0 used for the content
        // tables, matching its nullable, default-free declaration.
        fileSyncColumns.put("file_version", new TableInfo.Column("file_version", "INTEGER", false, 0, null, 1));
        fileSyncColumns.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        fileSyncColumns.put("max_retries", new TableInfo.Column("max_retries", "INTEGER", true, 0, null, 1));
        fileSyncColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        fileSyncColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        fileSyncColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        fileSyncColumns.put("last_attempt_time", new TableInfo.Column("last_attempt_time", "INTEGER", false, 0, null, 1));
        fileSyncColumns.put("bytes_downloaded", new TableInfo.Column("bytes_downloaded", "INTEGER", true, 0, "0", 1));
        fileSyncColumns.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, 1));
        fileSyncColumns.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, 1));
        Set fileSyncForeignKeys = new LinkedHashSet();
        Set fileSyncIndices = new LinkedHashSet();
        // The unique flag is true only for the sync_id index, matching CREATE UNIQUE INDEX. The
        // other four file_sync indices are plain.
        fileSyncIndices.add(new TableInfo.Index("index_file_sync_sync_id", true, CollectionsKt.listOf("sync_id"), CollectionsKt.listOf("ASC")));
        fileSyncIndices.add(new TableInfo.Index("index_file_sync_note_id", false, CollectionsKt.listOf("note_id"), CollectionsKt.listOf("ASC")));
        fileSyncIndices.add(new TableInfo.Index("index_file_sync_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        fileSyncIndices.add(new TableInfo.Index("index_file_sync_status", false, CollectionsKt.listOf("status"), CollectionsKt.listOf("ASC")));
        fileSyncIndices.add(new TableInfo.Index("index_file_sync_uid_status", false, CollectionsKt.listOf("uid", "status"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedFileSync = new TableInfo("file_sync", fileSyncColumns, fileSyncForeignKeys, fileSyncIndices);
        TableInfo foundFileSync = TableInfo.Companion.read(connection, "file_sync");
        if (!expectedFileSync.equals(foundFileSync)) {
            return new RoomOpenDelegate.ValidationResult(false, "file_sync(com.lorleto.prirelia.common.data.db.FileSyncRecord).\n Expected:\n" + expectedFileSync + "\n Found:\n" + foundFileSync);
        }
        Map noteSyncColumns = new LinkedHashMap<>();
        noteSyncColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        noteSyncColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, 1));
        noteSyncColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        noteSyncColumns.put("remote_synced", new TableInfo.Column("remote_synced", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("pending_file_count", new TableInfo.Column("pending_file_count", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("force_pull", new TableInfo.Column("force_pull", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("pending_push", new TableInfo.Column("pending_push", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("remote_status", new TableInfo.Column("remote_status", "TEXT", true, 0, null, 1));
        noteSyncColumns.put("suppress_miss_count", new TableInfo.Column("suppress_miss_count", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        noteSyncColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        Set noteSyncForeignKeys = new LinkedHashSet();
        Set noteSyncIndices = new LinkedHashSet();
        // Unique for note_id and non-unique for uid, matching the two note_sync CREATE INDEX
        // statements.
        noteSyncIndices.add(new TableInfo.Index("index_note_sync_note_id", true, CollectionsKt.listOf("note_id"), CollectionsKt.listOf("ASC")));
        noteSyncIndices.add(new TableInfo.Index("index_note_sync_uid", false, CollectionsKt.listOf("uid"), CollectionsKt.listOf("ASC")));
        TableInfo expectedNoteSync = new TableInfo("note_sync", noteSyncColumns, noteSyncForeignKeys, noteSyncIndices);
        TableInfo foundNoteSync = TableInfo.Companion.read(connection, "note_sync");
        if (!expectedNoteSync.equals(foundNoteSync)) {
            return new RoomOpenDelegate.ValidationResult(false, "note_sync(com.lorleto.prirelia.common.data.db.NoteSyncRecord).\n Expected:\n" + expectedNoteSync + "\n Found:\n" + foundNoteSync);
        }
        Map agentSessionColumns = new LinkedHashMap<>();
        agentSessionColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        agentSessionColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        agentSessionColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        agentSessionColumns.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        agentSessionColumns.put("last_assistant_reply", new TableInfo.Column("last_assistant_reply", "TEXT", false, 0, null, 1));
        agentSessionColumns.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, 1));
        agentSessionColumns.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, 1));
        agentSessionColumns.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
        agentSessionColumns.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, 1));
        agentSessionColumns.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", false, 0, null, 1));
        agentSessionColumns.put("local_messages_synced", new TableInfo.Column("local_messages_synced", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("local_sync_time", new TableInfo.Column("local_sync_time", "INTEGER", false, 0, null, 1));
        agentSessionColumns.put("has_unread_done", new TableInfo.Column("has_unread_done", "INTEGER", true, 0, null, 1));
        agentSessionColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        agentSessionColumns.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        Set agentSessionForeignKeys = new LinkedHashSet();
        Set agentSessionIndices = new LinkedHashSet();
        // Three indexed columns need three sort entries, one per column, in the same order as the
        // column list.
        agentSessionIndices.add(new TableInfo.Index("index_agent_session_uid_is_pinned_last_active_time", false, CollectionsKt.listOf("uid", "is_pinned", "last_active_time"), CollectionsKt.listOf("ASC", "ASC", "ASC")));
        TableInfo expectedAgentSession = new TableInfo("agent_session", agentSessionColumns, agentSessionForeignKeys, agentSessionIndices);
        TableInfo foundAgentSession = TableInfo.Companion.read(connection, "agent_session");
        if (!expectedAgentSession.equals(foundAgentSession)) {
            return new RoomOpenDelegate.ValidationResult(false, "agent_session(com.lorleto.prirelia.common.data.db.AgentSessionRecord).\n Expected:\n" + expectedAgentSession + "\n Found:\n" + foundAgentSession);
        }
        Map favColumns = new LinkedHashMap<>();
        // uid, target_type and target_id carry primary-key positions 1, 2 and 3, matching PRIMARY
        // KEY(`uid`, `target_type`, `target_id`). Swapping two positions would describe a
        // different key order and fail validation.
        favColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        favColumns.put("target_type", new TableInfo.Column("target_type", "TEXT", true, 2, null, 1));
        favColumns.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 3, null, 1));
        // id has position 0 and is nullable: in fav it is an ordinary column, not the key.
        favColumns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        favColumns.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        favColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        favColumns.put("fav_time", new TableInfo.Column("fav_time", "INTEGER", true, 0, null, 1));
        favColumns.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", false, 0, null, 1));
        favColumns.put("folder_type", new TableInfo.Column("folder_type", "INTEGER", false, 0, null, 1));
        favColumns.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
        Set favForeignKeys = new LinkedHashSet();
        // No indices are added for fav, matching the absence of any CREATE INDEX for it. Its key
        // is described only through the column positions above.
        Set favIndices = new LinkedHashSet();
        TableInfo expectedFav = new TableInfo("fav", favColumns, favForeignKeys, favIndices);
        TableInfo foundFav = TableInfo.Companion.read(connection, "fav");
        if (!expectedFav.equals(foundFav)) {
            return new RoomOpenDelegate.ValidationResult(false, "fav(com.lorleto.prirelia.common.data.db.FavRecord).\n Expected:\n" + expectedFav + "\n Found:\n" + foundFav);
        }
        Map favSyncColumns = new LinkedHashMap<>();
        // seq is the primary key at position 1 with type INTEGER. AUTOINCREMENT has no place in a
        // column description, so this check does not verify it.
        favSyncColumns.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
        favSyncColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        favSyncColumns.put("mutation_id", new TableInfo.Column("mutation_id", "TEXT", true, 0, null, 1));
        favSyncColumns.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        favSyncColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        favSyncColumns.put("batch_id", new TableInfo.Column("batch_id", "TEXT", false, 0, null, 1));
        Set favSyncForeignKeys = new LinkedHashSet();
        Set favSyncIndices = new LinkedHashSet();
        favSyncIndices.add(new TableInfo.Index("index_fav_sync_uid_seq", false, CollectionsKt.listOf("uid", "seq"), CollectionsKt.listOf("ASC", "ASC")));
        // The unique flag is true for uid plus mutation_id and false for uid plus seq, matching
        // the two CREATE statements for fav_sync.
        favSyncIndices.add(new TableInfo.Index("index_fav_sync_uid_mutation_id", true, CollectionsKt.listOf("uid", "mutation_id"), CollectionsKt.listOf("ASC", "ASC")));
        TableInfo expectedFavSync = new TableInfo("fav_sync", favSyncColumns, favSyncForeignKeys, favSyncIndices);
        TableInfo foundFavSync = TableInfo.Companion.read(connection, "fav_sync");
        if (!expectedFavSync.equals(foundFavSync)) {
            return new RoomOpenDelegate.ValidationResult(false, "fav_sync(com.lorleto.prirelia.common.data.db.FavSyncRecord).\n Expected:\n" + expectedFavSync + "\n Found:\n" + foundFavSync);
        }
        Map favStateColumns = new LinkedHashMap<>();
        favStateColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        favStateColumns.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
        favStateColumns.put("order_initialized", new TableInfo.Column("order_initialized", "INTEGER", true, 0, null, 1));
        favStateColumns.put("has_snapshot", new TableInfo.Column("has_snapshot", "INTEGER", true, 0, null, 1));
        favStateColumns.put("initialize_enqueued", new TableInfo.Column("initialize_enqueued", "INTEGER", true, 0, null, 1));
        favStateColumns.put("legacy_order", new TableInfo.Column("legacy_order", "TEXT", true, 0, null, 1));
        Set favStateForeignKeys = new LinkedHashSet();
        // fav_state has no explicit indices. Its uid key appears only as primary-key position 1 in
        // the columns.
        Set favStateIndices = new LinkedHashSet();
        TableInfo expectedFavState = new TableInfo("fav_state", favStateColumns, favStateForeignKeys, favStateIndices);
        TableInfo foundFavState = TableInfo.Companion.read(connection, "fav_state");
        if (!expectedFavState.equals(foundFavState)) {
            return new RoomOpenDelegate.ValidationResult(false, "fav_state(com.lorleto.prirelia.common.data.db.FavStateRecord).\n Expected:\n" + expectedFavState + "\n Found:\n" + foundFavState);
        }
        // Reached only after all eighteen comparisons succeed; a valid result carries a null
        // message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
