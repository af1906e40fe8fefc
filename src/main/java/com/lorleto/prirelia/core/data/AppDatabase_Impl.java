package com.lorleto.prirelia.core.data;




import Z6.l_2;

import android.content.Context;

import dao.AudioDao;
import dao.AudioDao_Impl;
import dao.AuxiliaryDao;
import dao.ChatDao;
import dao.ChatDao_Impl;
import dao.FolderDao;
import dao.FolderDao_Impl;
import dao.NoteDao;
import dao.NoteDao_Impl;
import dao.SyncDao;
import dao.SyncDao_Impl;
import dao.TagDao;
import dao.TagDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room subclass of AppDatabase that supplies the schema, the open helper, the tracker and the DAO
 * singletons; the annotation silences the raw HashSet and unchecked generic uses below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Cached TagDao implementation, null until tagDao() first runs; volatile so a thread that
    // skips the lock still sees a fully built object once another thread has published it.
    public volatile TagDao_Impl tagDao;

    // Cached AudioDao implementation, filled lazily by audioDao() under the same publication rule
    // as tagDao.
    public volatile AudioDao_Impl audioDao;

    // Cached NoteDao implementation, filled lazily by noteDao().
    public volatile NoteDao_Impl noteDao;

    // Cached FolderDao implementation, filled lazily by folderDao().
    public volatile FolderDao_Impl folderDao;

    // Cached ChatDao implementation, filled lazily by chatDao().
    public volatile ChatDao_Impl chatDao;

    // Cached SyncDao implementation, filled lazily by syncDao().
    public volatile SyncDao_Impl syncDao;

    // Builds a fresh InvalidationTracker over this database for the seven tables created in the
    // delegate; a table missing from this list would not be tracked even though it exists.
    @Override
    public final InvalidationTracker d() {
        // Left empty because none of the tables created below declares a shadow table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Left empty because the schema creates no views, so no view depends on any base table.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These seven names must match the table names in the CREATE statements exactly, including
        // case, or change tracking for that table is lost.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audio","image","memo","note","chat","topic","todo");
    }

    // Builds the SupportSQLiteOpenHelper for the given configuration, wiring in a RoomOpenHelper
    // whose anonymous delegate owns create, drop, open and validation logic for the schema.
    @Override
    public final SupportSQLiteOpenHelper e(final DatabaseConfiguration config) {
        // The delegate is built with schema version 2, and two hash strings follow it in the
        // RoomOpenHelper arguments; the first one is the same literal that a writes into
        // room_master_table, so the two copies must stay identical.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            // Creates all seven tables and their indexes, then the master table; IF NOT EXISTS on
            // every statement lets it run against a file where some of these objects already exist
            // without failing.
            @Override
            public void a(final SupportSQLiteDatabase db) {
                // Audio rows: 15 columns, with id, uid, version, is_long and is_compressed NOT
                // NULL and the rest nullable, matching the expected columns checked in f.
                db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `duration` REAL, `size` INTEGER, `path` TEXT, `text` TEXT, `summary` TEXT, `is_long` INTEGER NOT NULL, `hash` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                // Composite index on (uid, note_id); f expects exactly this name, column order and
                // ascending order, so renaming it here alone fails validation.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_uid_note_id` ON `audio` (`uid`, `note_id`)");
                // Image rows: 16 columns; source and is_compressed are NOT NULL besides the id,
                // uid and version columns shared by every table here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `width` INTEGER, `height` INTEGER, `size` INTEGER, `ocr` TEXT, `path` TEXT, `hash` TEXT, `source` TEXT NOT NULL, `data` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_uid_note_id` ON `image` (`uid`, `note_id`)");
                // Memo rows: 19 columns; state and content are NOT NULL in addition to the shared
                // key columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `memo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `state` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `content` TEXT NOT NULL, `text` TEXT, `summary` TEXT, `color` TEXT, `tags` TEXT, `ai_tags` TEXT, `duration` REAL, `size` INTEGER, `hash` TEXT, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_memo_uid_note_id` ON `memo` (`uid`, `note_id`)");
                // Note rows: 27 columns, the widest table; type, state, title, content, tokens,
                // chat_count, source and the three is_ flags are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `tokens` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `images` TEXT, `audios` TEXT, `memos` TEXT, `tags` TEXT, `ai_tags` TEXT, `color` TEXT, `source` TEXT NOT NULL, `location` TEXT, `weather` TEXT, `is_archived` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `draft_chat_id` TEXT, `trash_time` INTEGER, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_uid` ON `note` (`uid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `position` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `tokens` INTEGER NOT NULL, `sender` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `card` TEXT, `card_type` TEXT NOT NULL, `type` TEXT NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `duration` REAL, `file_hash` TEXT, `todos` TEXT, `todo_notification` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_uid_note_id` ON `chat` (`uid`, `note_id`)");
                // Topic rows: 14 columns and no note_id column, which is why its index covers uid
                // only.
                db.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `emoji` TEXT, `tags` TEXT, `list_style` INTEGER NOT NULL, `sort_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_uid` ON `topic` (`uid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `chat_id` TEXT, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` TEXT, `date` INTEGER, `is_visible` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `completed_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_todo_uid` ON `todo` (`uid`)");
                // Master table holding one row with the identity hash for this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42, so running a again overwrites the
                // stored hash instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39d9a3ce1ce482627ae41a70eba3d158')");
            }

            // Drops the seven tables, then walks the callback list; the room_master_table is left
            // in place by this method.
            @Override
            public void b(final SupportSQLiteDatabase db) {
                // Dropping a table in SQLite also removes its indexes, so the seven CREATE INDEX
                // objects need no separate DROP INDEX.
                db.execSQL("DROP TABLE IF EXISTS `audio`");
                db.execSQL("DROP TABLE IF EXISTS `image`");
                db.execSQL("DROP TABLE IF EXISTS `memo`");
                db.execSQL("DROP TABLE IF EXISTS `note`");
                db.execSQL("DROP TABLE IF EXISTS `chat`");
                db.execSQL("DROP TABLE IF EXISTS `topic`");
                db.execSQL("DROP TABLE IF EXISTS `todo`");
                // Reads the callback list held in field g; when it is null the loop is skipped,
                // and for each element only getClass is called, so nothing else is handed to the
                // callbacks here.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            // Walks the callback list from g with no SQL of its own; each element is only touched
            // through getClass and then l_2.f is called with the label "db" and the database.
            @Override
            public void c(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                        l_2.f("db", db);
                    }
                }
            }

            // Runs once a connection is ready: stores db into field a first, then calls k(db),
            // then passes db to a on each callback in list order, so the field is set before
            // either of the later steps runs.
            @Override
            public void d(final SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            // Delegates to DBUtil.dropFtsSyncTriggers on the database; no FTS table is created in
            // a.
            @Override
            public void e(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult f(final SupportSQLiteDatabase db) {
                // The map capacity of 15 equals the number of audio columns put below; each Column
                // entry gives name, SQL type, NOT NULL flag, primary-key position, default value
                // (null here) and a trailing 1.
                final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(15);
                // id is the only column with primary-key position 1; every other column has 0,
                // matching PRIMARY KEY(`id`) in the CREATE statement.
                _columnsAudio.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAudio.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsAudio.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
                _columnsAudio.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAudio.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
                _columnsAudio.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsAudio.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsAudio.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsAudio.put("is_long", new TableInfo.Column("is_long", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
                _columnsAudio.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                // No foreign keys are declared on any table, so each foreign-key set is empty and
                // compares equal only to a table with none.
                final HashSet _foreignKeysAudio = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(1);
                // Expected index: name index_audio_uid_note_id, not unique, columns uid then
                // note_id, both ascending; it must agree with the CREATE INDEX in a.
                _indicesAudio.add(new TableInfo.Index("index_audio_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                // TableInfo.a is called with the open database and the table name, and its result
                // is the layout compared against the expected one.
                final TableInfo _existingAudio = TableInfo.a(db, "audio");
                // On any difference the result is false plus a message naming the table, its
                // record class, and the expected and found layouts printed one after the other.
                if (!_infoAudio.equals(_existingAudio)) {
                    return new RoomOpenHelper.ValidationResult(false, "audio(com.lorleto.prirelia.core.data.AudioRecord).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // Image check: capacity 16 for 16 columns, following the same pattern as audio.
                final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(16);
                _columnsImage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsImage.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsImage.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsImage.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
                _columnsImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsImage.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
                _columnsImage.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
                _columnsImage.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsImage.put("ocr", new TableInfo.Column("ocr", "TEXT", false, 0, null, 1));
                _columnsImage.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsImage.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
                _columnsImage.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsImage.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsImage.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, 1));
                _columnsImage.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsImage.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysImage = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(1);
                _indicesImage.add(new TableInfo.Index("index_image_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
                final TableInfo _existingImage = TableInfo.a(db, "image");
                if (!_infoImage.equals(_existingImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "image(com.lorleto.prirelia.core.data.ImageRecord).\n"
                            + " Expected:\n" + _infoImage + "\n"
                            + " Found:\n" + _existingImage);
                }
                // Memo check: capacity 19 for 19 columns.
                final HashMap<String, TableInfo.Column> _columnsMemo = new HashMap<String, TableInfo.Column>(19);
                _columnsMemo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMemo.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsMemo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsMemo.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
                _columnsMemo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsMemo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsMemo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsMemo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsMemo.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMemo.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsMemo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                _columnsMemo.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsMemo.put("ai_tags", new TableInfo.Column("ai_tags", "TEXT", false, 0, null, 1));
                _columnsMemo.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
                _columnsMemo.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
                _columnsMemo.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysMemo = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMemo = new HashSet<TableInfo.Index>(1);
                _indicesMemo.add(new TableInfo.Index("index_memo_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoMemo = new TableInfo("memo", _columnsMemo, _foreignKeysMemo, _indicesMemo);
                final TableInfo _existingMemo = TableInfo.a(db, "memo");
                if (!_infoMemo.equals(_existingMemo)) {
                    return new RoomOpenHelper.ValidationResult(false, "memo(com.lorleto.prirelia.core.data.MemoRecord).\n"
                            + " Expected:\n" + _infoMemo + "\n"
                            + " Found:\n" + _existingMemo);
                }
                // Note check: capacity 27 for 27 columns; for example, making title nullable in
                // the CREATE would flip its NOT NULL flag and the comparison would fail on the
                // next open.
                final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(27);
                _columnsNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNote.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsNote.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsNote.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsNote.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsNote.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsNote.put("tokens", new TableInfo.Column("tokens", "INTEGER", true, 0, null, 1));
                _columnsNote.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, 1));
                _columnsNote.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                _columnsNote.put("audios", new TableInfo.Column("audios", "TEXT", false, 0, null, 1));
                _columnsNote.put("memos", new TableInfo.Column("memos", "TEXT", false, 0, null, 1));
                _columnsNote.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsNote.put("ai_tags", new TableInfo.Column("ai_tags", "TEXT", false, 0, null, 1));
                _columnsNote.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                _columnsNote.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsNote.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsNote.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, 1));
                _columnsNote.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_trashed", new TableInfo.Column("is_trashed", "INTEGER", true, 0, null, 1));
                _columnsNote.put("draft_chat_id", new TableInfo.Column("draft_chat_id", "TEXT", false, 0, null, 1));
                _columnsNote.put("trash_time", new TableInfo.Column("trash_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysNote = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(1);
                // Single-column uid index for note, matching index_note_uid in a.
                _indicesNote.add(new TableInfo.Index("index_note_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
                final TableInfo _existingNote = TableInfo.a(db, "note");
                if (!_infoNote.equals(_existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "note(com.lorleto.prirelia.core.data.NoteRecord).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                // Chat check: capacity 22 for 22 columns.
                final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(22);
                _columnsChat.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsChat.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsChat.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsChat.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, 1));
                _columnsChat.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsChat.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
                _columnsChat.put("tokens", new TableInfo.Column("tokens", "INTEGER", true, 0, null, 1));
                _columnsChat.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                _columnsChat.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsChat.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
                _columnsChat.put("card", new TableInfo.Column("card", "TEXT", false, 0, null, 1));
                _columnsChat.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, 1));
                _columnsChat.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsChat.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
                _columnsChat.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
                _columnsChat.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, 1));
                _columnsChat.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
                _columnsChat.put("file_hash", new TableInfo.Column("file_hash", "TEXT", false, 0, null, 1));
                _columnsChat.put("todos", new TableInfo.Column("todos", "TEXT", false, 0, null, 1));
                _columnsChat.put("todo_notification", new TableInfo.Column("todo_notification", "INTEGER", true, 0, null, 1));
                _columnsChat.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsChat.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysChat = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(1);
                _indicesChat.add(new TableInfo.Index("index_chat_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
                final TableInfo _existingChat = TableInfo.a(db, "chat");
                if (!_infoChat.equals(_existingChat)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat(com.lorleto.prirelia.core.data.ChatRecord).\n"
                            + " Expected:\n" + _infoChat + "\n"
                            + " Found:\n" + _existingChat);
                }
                // Topic check: capacity 14 for 14 columns.
                final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(14);
                _columnsTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTopic.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsTopic.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTopic.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, 1));
                _columnsTopic.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsTopic.put("list_style", new TableInfo.Column("list_style", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("sort_type", new TableInfo.Column("sort_type", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("pin_time", new TableInfo.Column("pin_time", "INTEGER", false, 0, null, 1));
                _columnsTopic.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsTopic.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTopic = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(1);
                _indicesTopic.add(new TableInfo.Index("index_topic_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final TableInfo _infoTopic = new TableInfo("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
                final TableInfo _existingTopic = TableInfo.a(db, "topic");
                if (!_infoTopic.equals(_existingTopic)) {
                    return new RoomOpenHelper.ValidationResult(false, "topic(com.lorleto.prirelia.core.data.TopicRecord).\n"
                            + " Expected:\n" + _infoTopic + "\n"
                            + " Found:\n" + _existingTopic);
                }
                final HashMap<String, TableInfo.Column> _columnsTodo = new HashMap<String, TableInfo.Column>(15);
                _columnsTodo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTodo.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                _columnsTodo.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 0, null, 1));
                _columnsTodo.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, 1));
                _columnsTodo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTodo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsTodo.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                _columnsTodo.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("completed_time", new TableInfo.Column("completed_time", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTodo = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTodo = new HashSet<TableInfo.Index>(1);
                _indicesTodo.add(new TableInfo.Index("index_todo_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final TableInfo _infoTodo = new TableInfo("todo", _columnsTodo, _foreignKeysTodo, _indicesTodo);
                final TableInfo _existingTodo = TableInfo.a(db, "todo");
                if (!_infoTodo.equals(_existingTodo)) {
                    return new RoomOpenHelper.ValidationResult(false, "todo(com.lorleto.prirelia.core.data.TodoRecord).\n"
                            + " Expected:\n" + _infoTodo + "\n"
                            + " Found:\n" + _existingTodo);
                }
                // Reached only when all seven tables matched; true with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "39d9a3ce1ce482627ae41a70eba3d158", "10c2833179ea4d6c7f32218bdbe3e6b6");
        // The context is read from config.a and passed to l_2.f with the label "context" before
        // the helper configuration is built.
        final Context _context = config.a;
        l_2.f("context", _context);
        // The configuration bundles the context, config.b, the RoomOpenHelper built above as the
        // callback, and two false flags.
        final SupportSQLiteOpenHelper.b_2 _sqliteConfig = new SupportSQLiteOpenHelper.b_2(_context, config.b, _openCallback, false, false);
        // The helper comes from calling create on config.c with that configuration, and it is
        // returned unchanged.
        final SupportSQLiteOpenHelper _helper = config.c.create(_sqliteConfig);
        return _helper;
    }

    // Ignores the given map and returns a new empty list, so this database supplies no automatic
    // migrations.
    @Override
    public final List f(final LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    // Returns a new empty set, so no auto-migration spec classes are required.
    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<Class<Object>>();
    }

    // Maps seven DAO interfaces, AuxiliaryDao among them, to empty lists, meaning none of them
    // declares a type converter class.
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TagDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FolderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AudioDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SyncDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AuxiliaryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // Double-checked lazy getter: the first unlocked read avoids locking once the DAO exists, and
    // the second read inside synchronized(this) stops two threads from each building an instance.
    @Override
    public final ChatDao chatDao() {
        if (this.chatDao != null) {
            return this.chatDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock because another thread may have created the DAO
                // between the first read and acquiring the monitor.
                if(this.chatDao == null) {
                    this.chatDao = new ChatDao_Impl(this);
                }
                return this.chatDao;
            }
        }
    }

    // Same lazy pattern as chatDao, locking on this database instance and returning the shared
    // AudioDao_Impl.
    @Override
    public final AudioDao audioDao() {
        if (this.audioDao != null) {
            return this.audioDao;
        } else {
            synchronized(this) {
                if(this.audioDao == null) {
                    this.audioDao = new AudioDao_Impl(this);
                }
                return this.audioDao;
            }
        }
    }

    // Same lazy pattern, returning the single NoteDao_Impl built with this database.
    @Override
    public final NoteDao noteDao() {
        if (this.noteDao != null) {
            return this.noteDao;
        } else {
            synchronized(this) {
                if(this.noteDao == null) {
                    this.noteDao = new NoteDao_Impl(this);
                }
                return this.noteDao;
            }
        }
    }

    // Same lazy pattern, returning the single FolderDao_Impl built with this database.
    @Override
    public final FolderDao folderDao() {
        if (this.folderDao != null) {
            return this.folderDao;
        } else {
            synchronized(this) {
                if(this.folderDao == null) {
                    this.folderDao = new FolderDao_Impl(this);
                }
                return this.folderDao;
            }
        }
    }

    // Same lazy pattern, returning the single TagDao_Impl built with this database.
    @Override
    public final TagDao tagDao() {
        if (this.tagDao != null) {
            return this.tagDao;
        } else {
            synchronized(this) {
                if(this.tagDao == null) {
                    this.tagDao = new TagDao_Impl(this);
                }
                return this.tagDao;
            }
        }
    }

    // Same lazy pattern, returning the single SyncDao_Impl built with this database; all six
    // getters share one monitor, so first-time creation of different DAOs is serialized.
    @Override
    public final SyncDao syncDao() {
        if (this.syncDao != null) {
            return this.syncDao;
        } else {
            synchronized(this) {
                if(this.syncDao == null) {
                    this.syncDao = new SyncDao_Impl(this);
                }
                return this.syncDao;
            }
        }
    }
}
