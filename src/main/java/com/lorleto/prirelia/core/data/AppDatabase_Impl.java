package com.lorleto.prirelia.core.data;

import E0.j_2;
import E0.m_2;
import E0.n_2;

import G0.d_2;

import I0.b_2;
import I0.c_2;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // The DAO fields are volatile because the accessors read them outside the lock. Without it, a
    // thread could see a non-null reference before construction is visible.
    public volatile TagDao_Impl tagDao;

    public volatile AudioDao_Impl audioDao;

    public volatile NoteDao_Impl noteDao;

    public volatile FolderDao_Impl folderDao;

    public volatile ChatDao_Impl chatDao;

    public volatile SyncDao_Impl syncDao;

    // The seven names passed here must be exactly the tables created in a and checked in f. A
    // table added to one place and not the others is left out of this list. Both maps are empty.
    @Override
    public final j_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new j_2(this, _shadowTablesMap, _viewTables, "audio","image","memo","note","chat","topic","todo");
    }

    @Override
    public final c_2 e(final E0.d_2 config) {
        // The first string after the callback must equal the identity hash that a writes into
        // room_master_table. If they diverge, the stored row and the expected value no longer
        // agree.
        final n_2 _openCallback = new n_2(config, new n_2.a_2(2) {
            @Override
            public void a(final b_2 db) {
                // Every table keys on a TEXT id and carries non-null uid and version columns. No
                // table declares a foreign key. IF NOT EXISTS lets a run again on a file that
                // already has the tables without failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `duration` REAL, `size` INTEGER, `path` TEXT, `text` TEXT, `summary` TEXT, `is_long` INTEGER NOT NULL, `hash` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_uid_note_id` ON `audio` (`uid`, `note_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `name` TEXT, `width` INTEGER, `height` INTEGER, `size` INTEGER, `ocr` TEXT, `path` TEXT, `hash` TEXT, `source` TEXT NOT NULL, `data` TEXT, `is_compressed` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_uid_note_id` ON `image` (`uid`, `note_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `memo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `state` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `content` TEXT NOT NULL, `text` TEXT, `summary` TEXT, `color` TEXT, `tags` TEXT, `ai_tags` TEXT, `duration` REAL, `size` INTEGER, `hash` TEXT, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_memo_uid_note_id` ON `memo` (`uid`, `note_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `type` TEXT NOT NULL, `state` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `tokens` INTEGER NOT NULL, `chat_count` INTEGER NOT NULL, `images` TEXT, `audios` TEXT, `memos` TEXT, `tags` TEXT, `ai_tags` TEXT, `color` TEXT, `source` TEXT NOT NULL, `location` TEXT, `weather` TEXT, `is_archived` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `draft_chat_id` TEXT, `trash_time` INTEGER, `edit_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_note_uid` ON `note` (`uid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT, `position` INTEGER NOT NULL, `session_id` TEXT NOT NULL, `tokens` INTEGER NOT NULL, `sender` TEXT NOT NULL, `content` TEXT NOT NULL, `prompt` TEXT, `card` TEXT, `card_type` TEXT NOT NULL, `type` TEXT NOT NULL, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `duration` REAL, `file_hash` TEXT, `todos` TEXT, `todo_notification` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_uid_note_id` ON `chat` (`uid`, `note_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `emoji` TEXT, `tags` TEXT, `list_style` INTEGER NOT NULL, `sort_type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `is_archived` INTEGER NOT NULL, `pin_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_uid` ON `topic` (`uid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`id` TEXT NOT NULL, `uid` TEXT NOT NULL, `version` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `chat_id` TEXT, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `time` TEXT, `date` INTEGER, `is_visible` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `completed_time` INTEGER, `create_time` INTEGER, `update_time` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_todo_uid` ON `todo` (`uid`)");
                // room_master_table is not among the tables b drops, so it can survive a
                // drop-and-recreate. The next line copes with a row already being there.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row: rerunning a overwrites it
                // instead of adding a second. The hash text must match the first string passed
                // with the callback.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '39d9a3ce1ce482627ae41a70eba3d158')");
            }

            // Drops the seven schema tables. SQLite drops each table's indexes with it. No foreign
            // keys are declared, so the drop order does not matter.
            @Override
            public void b(final b_2 db) {
                db.execSQL("DROP TABLE IF EXISTS `audio`");
                db.execSQL("DROP TABLE IF EXISTS `image`");
                db.execSQL("DROP TABLE IF EXISTS `memo`");
                db.execSQL("DROP TABLE IF EXISTS `note`");
                db.execSQL("DROP TABLE IF EXISTS `chat`");
                db.execSQL("DROP TABLE IF EXISTS `topic`");
                db.execSQL("DROP TABLE IF EXISTS `todo`");
                final List<? extends m_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (m_2.b_2 _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void c(final b_2 db) {
                final List<? extends m_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (m_2.b_2 _callback : _callbacks) {
                        _callback.getClass();
                        l_2.f("db", db);
                    }
                }
            }

            // Runs each time the database is opened.
            @Override
            public void d(final b_2 db) {
                // The field a is assigned first, so k and every callback already see this
                // connection through it.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.k(db);
                final List<? extends m_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (m_2.b_2 _callback : _callbacks) {
                        _callback.a(db);
                    }
                }
            }

            @Override
            public void e(final b_2 db) {
                G0.b_2.a(db);
            }

            @Override
            public n_2.b_2 f(final b_2 db) {
                // The map capacity equals the column count: 15 for audio, matching its CREATE
                // TABLE. Across all tables the boolean is true exactly for columns declared NOT
                // NULL. The following int is 1 only for id, the one PRIMARY KEY column, and 0 for
                // every other column.
                final HashMap<String, d_2.a_2> _columnsAudio = new HashMap<String, d_2.a_2>(15);
                _columnsAudio.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsAudio.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsAudio.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("note_id", new d_2.a_2("note_id", "TEXT", false, 0, null, 1));
                _columnsAudio.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsAudio.put("duration", new d_2.a_2("duration", "REAL", false, 0, null, 1));
                _columnsAudio.put("size", new d_2.a_2("size", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("path", new d_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsAudio.put("text", new d_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsAudio.put("summary", new d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsAudio.put("is_long", new d_2.a_2("is_long", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("hash", new d_2.a_2("hash", "TEXT", false, 0, null, 1));
                _columnsAudio.put("is_compressed", new d_2.a_2("is_compressed", "INTEGER", true, 0, null, 1));
                _columnsAudio.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsAudio.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                // Empty, because no table declares a foreign key; a non-empty set here would no
                // longer match the file.
                final HashSet _foreignKeysAudio = new HashSet(0);
                final HashSet<d_2.d_3> _indicesAudio = new HashSet<d_2.d_3>(1);
                // The index name, column order (uid, then note_id) and ASC directions must match
                // the CREATE INDEX statement in a, or equals fails.
                _indicesAudio.add(new d_2.d_3("index_audio_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final d_2 _infoAudio = new d_2("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
                final d_2 _existingAudio = d_2.a(db, "audio");
                // Any difference fails the check, including a column added or dropped in the file,
                // a changed type or nullability, or a renamed index.
                if (!_infoAudio.equals(_existingAudio)) {
                    return new n_2.b_2(false, "audio(com.lorleto.prirelia.core.data.AudioRecord).\n"
                            + " Expected:\n" + _infoAudio + "\n"
                            + " Found:\n" + _existingAudio);
                }
                // 16 columns, as in the image CREATE TABLE. source is the only non-null TEXT
                // column besides id and uid.
                final HashMap<String, d_2.a_2> _columnsImage = new HashMap<String, d_2.a_2>(16);
                _columnsImage.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsImage.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsImage.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsImage.put("note_id", new d_2.a_2("note_id", "TEXT", false, 0, null, 1));
                _columnsImage.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsImage.put("width", new d_2.a_2("width", "INTEGER", false, 0, null, 1));
                _columnsImage.put("height", new d_2.a_2("height", "INTEGER", false, 0, null, 1));
                _columnsImage.put("size", new d_2.a_2("size", "INTEGER", false, 0, null, 1));
                _columnsImage.put("ocr", new d_2.a_2("ocr", "TEXT", false, 0, null, 1));
                _columnsImage.put("path", new d_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsImage.put("hash", new d_2.a_2("hash", "TEXT", false, 0, null, 1));
                _columnsImage.put("source", new d_2.a_2("source", "TEXT", true, 0, null, 1));
                _columnsImage.put("data", new d_2.a_2("data", "TEXT", false, 0, null, 1));
                _columnsImage.put("is_compressed", new d_2.a_2("is_compressed", "INTEGER", true, 0, null, 1));
                _columnsImage.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsImage.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysImage = new HashSet(0);
                final HashSet<d_2.d_3> _indicesImage = new HashSet<d_2.d_3>(1);
                _indicesImage.add(new d_2.d_3("index_image_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final d_2 _infoImage = new d_2("image", _columnsImage, _foreignKeysImage, _indicesImage);
                final d_2 _existingImage = d_2.a(db, "image");
                if (!_infoImage.equals(_existingImage)) {
                    return new n_2.b_2(false, "image(com.lorleto.prirelia.core.data.ImageRecord).\n"
                            + " Expected:\n" + _infoImage + "\n"
                            + " Found:\n" + _existingImage);
                }
                // 19 columns. content and state are non-null here, matching the memo DDL.
                final HashMap<String, d_2.a_2> _columnsMemo = new HashMap<String, d_2.a_2>(19);
                _columnsMemo.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMemo.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsMemo.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsMemo.put("note_id", new d_2.a_2("note_id", "TEXT", false, 0, null, 1));
                _columnsMemo.put("state", new d_2.a_2("state", "INTEGER", true, 0, null, 1));
                _columnsMemo.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMemo.put("path", new d_2.a_2("path", "TEXT", false, 0, null, 1));
                _columnsMemo.put("content", new d_2.a_2("content", "TEXT", true, 0, null, 1));
                _columnsMemo.put("text", new d_2.a_2("text", "TEXT", false, 0, null, 1));
                _columnsMemo.put("summary", new d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsMemo.put("color", new d_2.a_2("color", "TEXT", false, 0, null, 1));
                _columnsMemo.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsMemo.put("ai_tags", new d_2.a_2("ai_tags", "TEXT", false, 0, null, 1));
                _columnsMemo.put("duration", new d_2.a_2("duration", "REAL", false, 0, null, 1));
                _columnsMemo.put("size", new d_2.a_2("size", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("hash", new d_2.a_2("hash", "TEXT", false, 0, null, 1));
                _columnsMemo.put("edit_time", new d_2.a_2("edit_time", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsMemo.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysMemo = new HashSet(0);
                final HashSet<d_2.d_3> _indicesMemo = new HashSet<d_2.d_3>(1);
                _indicesMemo.add(new d_2.d_3("index_memo_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final d_2 _infoMemo = new d_2("memo", _columnsMemo, _foreignKeysMemo, _indicesMemo);
                final d_2 _existingMemo = d_2.a(db, "memo");
                if (!_infoMemo.equals(_existingMemo)) {
                    return new n_2.b_2(false, "memo(com.lorleto.prirelia.core.data.MemoRecord).\n"
                            + " Expected:\n" + _infoMemo + "\n"
                            + " Found:\n" + _existingMemo);
                }
                // 27 columns, the widest table. type, title, content and source are non-null TEXT;
                // tokens, chat_count, state and the three is_ flags are non-null INTEGER.
                final HashMap<String, d_2.a_2> _columnsNote = new HashMap<String, d_2.a_2>(27);
                _columnsNote.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsNote.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsNote.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsNote.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsNote.put("state", new d_2.a_2("state", "INTEGER", true, 0, null, 1));
                _columnsNote.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsNote.put("content", new d_2.a_2("content", "TEXT", true, 0, null, 1));
                _columnsNote.put("summary", new d_2.a_2("summary", "TEXT", false, 0, null, 1));
                _columnsNote.put("tokens", new d_2.a_2("tokens", "INTEGER", true, 0, null, 1));
                _columnsNote.put("chat_count", new d_2.a_2("chat_count", "INTEGER", true, 0, null, 1));
                _columnsNote.put("images", new d_2.a_2("images", "TEXT", false, 0, null, 1));
                _columnsNote.put("audios", new d_2.a_2("audios", "TEXT", false, 0, null, 1));
                _columnsNote.put("memos", new d_2.a_2("memos", "TEXT", false, 0, null, 1));
                _columnsNote.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsNote.put("ai_tags", new d_2.a_2("ai_tags", "TEXT", false, 0, null, 1));
                _columnsNote.put("color", new d_2.a_2("color", "TEXT", false, 0, null, 1));
                _columnsNote.put("source", new d_2.a_2("source", "TEXT", true, 0, null, 1));
                _columnsNote.put("location", new d_2.a_2("location", "TEXT", false, 0, null, 1));
                _columnsNote.put("weather", new d_2.a_2("weather", "TEXT", false, 0, null, 1));
                _columnsNote.put("is_archived", new d_2.a_2("is_archived", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_pinned", new d_2.a_2("is_pinned", "INTEGER", true, 0, null, 1));
                _columnsNote.put("is_trashed", new d_2.a_2("is_trashed", "INTEGER", true, 0, null, 1));
                _columnsNote.put("draft_chat_id", new d_2.a_2("draft_chat_id", "TEXT", false, 0, null, 1));
                _columnsNote.put("trash_time", new d_2.a_2("trash_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("edit_time", new d_2.a_2("edit_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsNote.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysNote = new HashSet(0);
                final HashSet<d_2.d_3> _indicesNote = new HashSet<d_2.d_3>(1);
                _indicesNote.add(new d_2.d_3("index_note_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final d_2 _infoNote = new d_2("note", _columnsNote, _foreignKeysNote, _indicesNote);
                final d_2 _existingNote = d_2.a(db, "note");
                if (!_infoNote.equals(_existingNote)) {
                    return new n_2.b_2(false, "note(com.lorleto.prirelia.core.data.NoteRecord).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                final HashMap<String, d_2.a_2> _columnsChat = new HashMap<String, d_2.a_2>(22);
                _columnsChat.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsChat.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsChat.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsChat.put("note_id", new d_2.a_2("note_id", "TEXT", false, 0, null, 1));
                _columnsChat.put("position", new d_2.a_2("position", "INTEGER", true, 0, null, 1));
                _columnsChat.put("session_id", new d_2.a_2("session_id", "TEXT", true, 0, null, 1));
                _columnsChat.put("tokens", new d_2.a_2("tokens", "INTEGER", true, 0, null, 1));
                _columnsChat.put("sender", new d_2.a_2("sender", "TEXT", true, 0, null, 1));
                _columnsChat.put("content", new d_2.a_2("content", "TEXT", true, 0, null, 1));
                _columnsChat.put("prompt", new d_2.a_2("prompt", "TEXT", false, 0, null, 1));
                _columnsChat.put("card", new d_2.a_2("card", "TEXT", false, 0, null, 1));
                _columnsChat.put("card_type", new d_2.a_2("card_type", "TEXT", true, 0, null, 1));
                _columnsChat.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsChat.put("file_name", new d_2.a_2("file_name", "TEXT", false, 0, null, 1));
                _columnsChat.put("file_path", new d_2.a_2("file_path", "TEXT", false, 0, null, 1));
                _columnsChat.put("file_size", new d_2.a_2("file_size", "INTEGER", false, 0, null, 1));
                _columnsChat.put("duration", new d_2.a_2("duration", "REAL", false, 0, null, 1));
                _columnsChat.put("file_hash", new d_2.a_2("file_hash", "TEXT", false, 0, null, 1));
                _columnsChat.put("todos", new d_2.a_2("todos", "TEXT", false, 0, null, 1));
                _columnsChat.put("todo_notification", new d_2.a_2("todo_notification", "INTEGER", true, 0, null, 1));
                _columnsChat.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsChat.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysChat = new HashSet(0);
                final HashSet<d_2.d_3> _indicesChat = new HashSet<d_2.d_3>(1);
                _indicesChat.add(new d_2.d_3("index_chat_uid_note_id", false, Arrays.asList("uid", "note_id"), Arrays.asList("ASC", "ASC")));
                final d_2 _infoChat = new d_2("chat", _columnsChat, _foreignKeysChat, _indicesChat);
                final d_2 _existingChat = d_2.a(db, "chat");
                if (!_infoChat.equals(_existingChat)) {
                    return new n_2.b_2(false, "chat(com.lorleto.prirelia.core.data.ChatRecord).\n"
                            + " Expected:\n" + _infoChat + "\n"
                            + " Found:\n" + _existingChat);
                }
                // 14 columns. name, list_style, sort_type, position and the two is_ flags are
                // non-null.
                final HashMap<String, d_2.a_2> _columnsTopic = new HashMap<String, d_2.a_2>(14);
                _columnsTopic.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTopic.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsTopic.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsTopic.put("emoji", new d_2.a_2("emoji", "TEXT", false, 0, null, 1));
                _columnsTopic.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsTopic.put("list_style", new d_2.a_2("list_style", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("sort_type", new d_2.a_2("sort_type", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("position", new d_2.a_2("position", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("is_pinned", new d_2.a_2("is_pinned", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("is_archived", new d_2.a_2("is_archived", "INTEGER", true, 0, null, 1));
                _columnsTopic.put("pin_time", new d_2.a_2("pin_time", "INTEGER", false, 0, null, 1));
                _columnsTopic.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsTopic.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTopic = new HashSet(0);
                final HashSet<d_2.d_3> _indicesTopic = new HashSet<d_2.d_3>(1);
                _indicesTopic.add(new d_2.d_3("index_topic_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final d_2 _infoTopic = new d_2("topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
                final d_2 _existingTopic = d_2.a(db, "topic");
                if (!_infoTopic.equals(_existingTopic)) {
                    return new n_2.b_2(false, "topic(com.lorleto.prirelia.core.data.TopicRecord).\n"
                            + " Expected:\n" + _infoTopic + "\n"
                            + " Found:\n" + _existingTopic);
                }
                final HashMap<String, d_2.a_2> _columnsTodo = new HashMap<String, d_2.a_2>(15);
                _columnsTodo.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTodo.put("uid", new d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsTodo.put("version", new d_2.a_2("version", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("note_id", new d_2.a_2("note_id", "TEXT", true, 0, null, 1));
                _columnsTodo.put("chat_id", new d_2.a_2("chat_id", "TEXT", false, 0, null, 1));
                _columnsTodo.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsTodo.put("content", new d_2.a_2("content", "TEXT", true, 0, null, 1));
                _columnsTodo.put("time", new d_2.a_2("time", "TEXT", false, 0, null, 1));
                _columnsTodo.put("date", new d_2.a_2("date", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("is_visible", new d_2.a_2("is_visible", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("is_completed", new d_2.a_2("is_completed", "INTEGER", true, 0, null, 1));
                _columnsTodo.put("completed_time", new d_2.a_2("completed_time", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("create_time", new d_2.a_2("create_time", "INTEGER", false, 0, null, 1));
                _columnsTodo.put("update_time", new d_2.a_2("update_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTodo = new HashSet(0);
                final HashSet<d_2.d_3> _indicesTodo = new HashSet<d_2.d_3>(1);
                _indicesTodo.add(new d_2.d_3("index_todo_uid", false, Arrays.asList("uid"), Arrays.asList("ASC")));
                final d_2 _infoTodo = new d_2("todo", _columnsTodo, _foreignKeysTodo, _indicesTodo);
                final d_2 _existingTodo = d_2.a(db, "todo");
                if (!_infoTodo.equals(_existingTodo)) {
                    return new n_2.b_2(false, "todo(com.lorleto.prirelia.core.data.TodoRecord).\n"
                            + " Expected:\n" + _infoTodo + "\n"
                            + " Found:\n" + _existingTodo);
                }
                // Reached only when all seven tables match their descriptions.
                return new n_2.b_2(true, null);
            }
        }, "39d9a3ce1ce482627ae41a70eba3d158", "10c2833179ea4d6c7f32218bdbe3e6b6");
        // The helper is built from the context and the config's b value, with this callback.
        // Creation goes to the factory held in config.c, so the concrete helper type is whatever
        // that factory returns.
        final Context _context = config.a;
        l_2.f("context", _context);
        final c_2.b_2 _sqliteConfig = new c_2.b_2(_context, config.b, _openCallback, false, false);
        final c_2 _helper = config.c.create(_sqliteConfig);
        return _helper;
    }

    // The map argument is not read. Each call returns a new, empty, mutable list.
    @Override
    public final List f(final LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    // A new empty set on every call.
    @Override
    public final Set<Class<Object>> h() {
        return new HashSet<Class<Object>>();
    }

    // Every DAO interface, AuxiliaryDao included, maps to an empty list. AuxiliaryDao has an entry
    // here but no accessor or cached field in this class.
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

    // Double-checked lazy creation: the unlocked read serves the common case, and the second null
    // check inside the lock stops two racing threads from each building an instance. All six
    // accessors lock on this, so creating one DAO briefly blocks creation of the others. Each
    // field is set at most once per database object.
    @Override
    public final ChatDao chatDao() {
        if (this.chatDao != null) {
            return this.chatDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock because another thread may have set the field between
                // the unlocked read and acquiring the lock.
                if(this.chatDao == null) {
                    this.chatDao = new ChatDao_Impl(this);
                }
                // Returns the field rather than a local, so every caller gets the same instance.
                return this.chatDao;
            }
        }
    }

    // Same locking pattern as chatDao; one AudioDao_Impl per database object.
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

    // Same locking pattern as chatDao; one NoteDao_Impl per database object.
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

    // Same locking pattern as chatDao; one FolderDao_Impl per database object.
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

    // Same locking pattern as chatDao; one TagDao_Impl per database object.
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

    // Same locking pattern as chatDao; one SyncDao_Impl per database object.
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
