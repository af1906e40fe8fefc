/*
 * Maps Memo objects to and from the `memo` table for Room. The constructor builds one delete
 * adapter and three anonymous statement adapters against __db. Each holds a SQL string and a bind
 * method that copies a Memo into its placeholders. Every overridden DAO method hands a lambda to
 * DBUtil.performSuspending, which runs it on a connection and resumes the caller's Continuation
 * with the lambda's result. Writes go through the adapters or through hand-prepared UPDATEs, and
 * reads map each row back with readMemo. The 38 columns keep one order in both INSERTs, the
 * UPDATE, all three bind methods and the Memo constructor call, so a schema change must touch all
 * of them together.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;

/**
 * Overrides MemoDaoBase's suspend-style methods: each takes a Continuation and returns Object, the
 * shape a Kotlin suspend function has when seen from Java.
 */
@SuppressWarnings("all")
public final class MemoOrderImpl extends MemoDaoBase {
  /**
   * The database handle that every DBUtil.performSuspending call below runs against.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter: if a new row clashes with a uniqueness constraint of `memo`, SQLite
   * aborts the statement and raises an error, leaving the stored row as it was.
   */
  public final EntityInsertAdapter __insertionAdapterOfMemo;

  /**
   * INSERT OR REPLACE adapter, used by syncItems and updateItem. A row that clashes on a unique
   * key is deleted and the memo is written in its place, so an existing row is overwritten with
   * every column of the memo.
   */
  public final EntityInsertAdapter __insertionAdapterOfMemo_1;

  /**
   * Deletes by id only; queryItems runs it over whole lists.
   */
  public final MemoDeleteAdapter __deleteAdapterOfMemo;

  /**
   * Rewrites all 38 columns of the row whose id equals the memo's id; fetchItems runs it over
   * lists and countItems runs it for one memo.
   */
  public final EntityDeleteOrUpdateAdapter __updateAdapterOfMemo;

  /**
   * Single Converters instance for encodeTags and decodeTags; the timestamp conversions
   * toTimestamp and toDate are called statically on the class instead.
   */
  public final Converters __converters = new Converters();

  /**
   * Builds every adapter once per DAO instance. In each anonymous adapter, createQuery and bind
   * must agree on the number and order of placeholders, because values are bound by 1-based
   * position, not by column name.
   */
  public MemoOrderImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemo = new EntityInsertAdapter() {
      @Override
      public final String createQuery() {
        // 38 columns and 38 placeholders: placeholder n receives the value bound at index n in
        // bind below, e.g. placeholder 15 is `tags` and 34 is `is_long`.
        return "INSERT OR ABORT INTO `memo` (`id`,`uid`,`version`,`note_id`,`state`,`name`,`path`,`content`,`original_content`,`source`,`source_device`,`text`,`summary`,`color`,`tags`,`ai_tags`,`duration`,`size`,`hash`,`file_version`,`edit_time`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`is_long`,`audio_content_type`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls bind once per memo before stepping the statement. o is cast to Memo, so any
      // other type throws ClassCastException before anything is bound.
      @Override
      public final void bind(final SQLiteStatement statement, final Object o) {
        final Memo entity = (Memo) o;
        // id, uid and content (indexes 1, 2 and 8) are bound with no null check, so the memo must
        // carry non-null values there. version, state and fileVersion (3, 5 and 20) are bound
        // straight from their getters with bindLong.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        // Every nullable text column follows this pattern: a null getter result binds SQL NULL,
        // and any other value binds the text as given.
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getState());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPath());
        }
        statement.bindText(8, entity.getContent());
        if (entity.getOriginalContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOriginalContent());
        }
        if (entity.getSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSource());
        }
        if (entity.getSourceDevice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSourceDevice());
        }
        if (entity.getText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getText());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getSummary());
        }
        if (entity.getColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getColor());
        }
        // The tag list becomes one text value through encodeTags. A null list binds NULL at 15,
        // while a non-null list, even an empty one, binds whatever string encodeTags returns.
        final List<String> _tags = entity.getTags();
        final String _tmp = _tags == null ? null : __converters.encodeTags(_tags);
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp);
        }
        // AI tags use the same encoder as tags, so both columns share one text format and readMemo
        // decodes both with decodeTags.
        final List<String> _aiTags = entity.getAiTags();
        final String _tmp_1 = _aiTags == null ? null : __converters.encodeTags(_aiTags);
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        // Duration is nullable and bound as REAL; it is unboxed only after the null check, so a
        // null duration stores NULL instead of throwing.
        if (entity.getDuration() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getDuration());
        }
        // size follows the same pattern as a nullable integer bound with bindLong.
        if (entity.getSize() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSize());
        }
        if (entity.getHash() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getHash());
        }
        statement.bindLong(20, entity.getFileVersion());
        // Dates go through Converters.toTimestamp first. A null result binds NULL and any other
        // Long is stored as an integer, so the null decision rests on the converter's output, not
        // on the Date itself.
        final Long _tmp_2 = Converters.toTimestamp(entity.getEditTime());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        final Long _tmp_3 = Converters.toTimestamp(entity.getCreateTime());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_3);
        }
        final Long _tmp_4 = Converters.toTimestamp(entity.getUpdateTime());
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_4);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getTitle());
        }
        if (entity.getMarkers() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getMarkers());
        }
        if (entity.getModifiedText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getModifiedText());
        }
        if (entity.getSentences() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getSentences());
        }
        if (entity.getModifiedSentences() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getModifiedSentences());
        }
        if (entity.getSpeakers() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getSpeakers());
        }
        if (entity.getTranslatedSentences() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTranslatedSentences());
        }
        if (entity.getTranslateLanguage() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getTranslateLanguage());
        }
        if (entity.getTranslateStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getTranslateStatus());
        }
        // play_position is a nullable REAL like duration at 17.
        if (entity.getPlayPosition() == null) {
          statement.bindNull(33);
        } else {
          statement.bindDouble(33, entity.getPlayPosition());
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0. readMemo treats any
        // non-zero value as true.
        final int _tmp_5 = entity.isLong() ? 1 : 0;
        statement.bindLong(34, _tmp_5);
        if (entity.getAudioContentType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAudioContentType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getUrl());
        }
        if (entity.getSummaryPromptId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getSummaryPromptId());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRemark());
        }
      }
    };
    // Same bind layout as the ABORT adapter above; only the conflict clause of the SQL differs.
    this.__insertionAdapterOfMemo_1 = new EntityInsertAdapter() {
      @Override
      public final String createQuery() {
        // REPLACE turns this insert into an upsert by key: a memo whose key already exists is
        // written in full over the stored row, with no column kept from it.
        return "INSERT OR REPLACE INTO `memo` (`id`,`uid`,`version`,`note_id`,`state`,`name`,`path`,`content`,`original_content`,`source`,`source_device`,`text`,`summary`,`color`,`tags`,`ai_tags`,`duration`,`size`,`hash`,`file_version`,`edit_time`,`create_time`,`update_time`,`title`,`markers`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`is_long`,`audio_content_type`,`url`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(final SQLiteStatement statement, final Object o) {
        final Memo entity = (Memo) o;
        // Indexes 1 to 38 must stay in step with the column list above and with the ABORT
        // adapter's bind, which writes the same values to the same positions.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getState());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPath());
        }
        statement.bindText(8, entity.getContent());
        if (entity.getOriginalContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOriginalContent());
        }
        if (entity.getSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSource());
        }
        if (entity.getSourceDevice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSourceDevice());
        }
        if (entity.getText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getText());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getSummary());
        }
        if (entity.getColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getColor());
        }
        final List<String> _tags = entity.getTags();
        final String _tmp = _tags == null ? null : __converters.encodeTags(_tags);
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp);
        }
        final List<String> _aiTags = entity.getAiTags();
        final String _tmp_1 = _aiTags == null ? null : __converters.encodeTags(_aiTags);
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getDuration());
        }
        if (entity.getSize() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSize());
        }
        if (entity.getHash() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getHash());
        }
        // fileVersion is written here in full; findByIdAndPosition is the path that only raises it
        // and leaves the other columns alone.
        statement.bindLong(20, entity.getFileVersion());
        final Long _tmp_2 = Converters.toTimestamp(entity.getEditTime());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        final Long _tmp_3 = Converters.toTimestamp(entity.getCreateTime());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_3);
        }
        final Long _tmp_4 = Converters.toTimestamp(entity.getUpdateTime());
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_4);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getTitle());
        }
        if (entity.getMarkers() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getMarkers());
        }
        if (entity.getModifiedText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getModifiedText());
        }
        if (entity.getSentences() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getSentences());
        }
        if (entity.getModifiedSentences() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getModifiedSentences());
        }
        if (entity.getSpeakers() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getSpeakers());
        }
        if (entity.getTranslatedSentences() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTranslatedSentences());
        }
        if (entity.getTranslateLanguage() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getTranslateLanguage());
        }
        if (entity.getTranslateStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getTranslateStatus());
        }
        if (entity.getPlayPosition() == null) {
          statement.bindNull(33);
        } else {
          statement.bindDouble(33, entity.getPlayPosition());
        }
        // Same 1/0 encoding of isLong as the ABORT adapter.
        final int _tmp_5 = entity.isLong() ? 1 : 0;
        statement.bindLong(34, _tmp_5);
        if (entity.getAudioContentType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAudioContentType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getUrl());
        }
        if (entity.getSummaryPromptId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getSummaryPromptId());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRemark());
        }
      }
    };
    // The delete adapter is a named class, so its SQL and bind live in MemoDeleteAdapter rather
    // than inline here.
    this.__deleteAdapterOfMemo = new MemoDeleteAdapter();
    this.__updateAdapterOfMemo = new EntityDeleteOrUpdateAdapter() {
      @Override
      public final String createQuery() {
        // 39 placeholders: 1 to 38 set the columns in insert order, and the 39th in the WHERE
        // clause picks the row. OR ABORT makes a constraint clash undo this statement and raise an
        // error.
        return "UPDATE OR ABORT `memo` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`state` = ?,`name` = ?,`path` = ?,`content` = ?,`original_content` = ?,`source` = ?,`source_device` = ?,`text` = ?,`summary` = ?,`color` = ?,`tags` = ?,`ai_tags` = ?,`duration` = ?,`size` = ?,`hash` = ?,`file_version` = ?,`edit_time` = ?,`create_time` = ?,`update_time` = ?,`title` = ?,`markers` = ?,`modified_text` = ?,`sentences` = ?,`modified_sentences` = ?,`speakers` = ?,`translated_sentences` = ?,`translate_language` = ?,`translate_status` = ?,`play_position` = ?,`is_long` = ?,`audio_content_type` = ?,`url` = ?,`summary_prompt_id` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(final SQLiteStatement statement, final Object o) {
        final Memo entity = (Memo) o;
        // Binding the id at 1 sets `id` to the same value the WHERE matches on, so the column is
        // rewritten with itself.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getState());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getName());
        }
        if (entity.getPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPath());
        }
        statement.bindText(8, entity.getContent());
        if (entity.getOriginalContent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getOriginalContent());
        }
        if (entity.getSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSource());
        }
        if (entity.getSourceDevice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSourceDevice());
        }
        if (entity.getText() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getText());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getSummary());
        }
        if (entity.getColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getColor());
        }
        final List<String> _tags = entity.getTags();
        final String _tmp = _tags == null ? null : __converters.encodeTags(_tags);
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp);
        }
        final List<String> _aiTags = entity.getAiTags();
        final String _tmp_1 = _aiTags == null ? null : __converters.encodeTags(_aiTags);
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_1);
        }
        if (entity.getDuration() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getDuration());
        }
        if (entity.getSize() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSize());
        }
        if (entity.getHash() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getHash());
        }
        statement.bindLong(20, entity.getFileVersion());
        final Long _tmp_2 = Converters.toTimestamp(entity.getEditTime());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        final Long _tmp_3 = Converters.toTimestamp(entity.getCreateTime());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_3);
        }
        final Long _tmp_4 = Converters.toTimestamp(entity.getUpdateTime());
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_4);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getTitle());
        }
        if (entity.getMarkers() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getMarkers());
        }
        if (entity.getModifiedText() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getModifiedText());
        }
        if (entity.getSentences() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getSentences());
        }
        if (entity.getModifiedSentences() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getModifiedSentences());
        }
        if (entity.getSpeakers() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getSpeakers());
        }
        if (entity.getTranslatedSentences() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTranslatedSentences());
        }
        if (entity.getTranslateLanguage() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getTranslateLanguage());
        }
        if (entity.getTranslateStatus() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getTranslateStatus());
        }
        if (entity.getPlayPosition() == null) {
          statement.bindNull(33);
        } else {
          statement.bindDouble(33, entity.getPlayPosition());
        }
        final int _tmp_5 = entity.isLong() ? 1 : 0;
        statement.bindLong(34, _tmp_5);
        if (entity.getAudioContentType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAudioContentType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getUrl());
        }
        if (entity.getSummaryPromptId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getSummaryPromptId());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRemark());
        }
        // The WHERE id comes from the same getId as index 1, so this update never moves a row to a
        // new id; a memo with no stored row matches nothing and changes nothing.
        statement.bindText(39, entity.getId());
      }
    };
  }

  /**
   * Each DAO method runs its work through DBUtil.performSuspending on __db. The
   * trailing flags are false, true for the methods down to findByIdAndPosition and true, false for
   * the three after it.
   */
  @Override
  public final Object queryItems(final List memoList, final Continuation $completion) {
    // Deletes each memo in the list by id through the delete adapter. handleMultiple adds up the
    // rows each delete changed, so ids with no row count 0. The flags false, true run this as a
    // write inside one transaction, so an exception midway rolls back all deletes of the call.
    return DBUtil.performSuspending(__db, false, true, connection -> __deleteAdapterOfMemo.handleMultiple(connection, memoList), $completion);
  }

  @Override
  public final Object syncItems(final List memoList, final Continuation $completion) {
    // Inserts or replaces each memo with the REPLACE adapter and returns the row ids SQLite
    // reports, one per memo in list order, all inside one transaction.
    return DBUtil.performSuspending(__db, false, true, connection -> __insertionAdapterOfMemo_1.insertAndReturnIdsList(connection, memoList), $completion);
  }

  @Override
  public final Object fetchItems(final List memoList, final Continuation $completion) {
    // Updates each memo's row by id, rewriting all columns, and returns the total changed count.
    // For example, three memos of which one has no stored row give 2.
    return DBUtil.performSuspending(__db, false, true, connection -> __updateAdapterOfMemo.handleMultiple(connection, memoList), $completion);
  }

  /** Writes one changed memo (AiRepository.markSelectedAndRun stamps it first). */
  @Override
  public final Object countItems(final Memo memo, final Continuation $completion) {
    // Single-memo form of the update above; the result is the changed row count, 0 when no row has
    // the memo's id.
    return DBUtil.performSuspending(__db, false, true, connection -> __updateAdapterOfMemo.handle(connection, memo), $completion);
  }

  /** Stores one new memo (AiRepository.releaseAndRun stamps it first). */
  @Override
  public final Object updateItem(final AttachmentRef entity, final Continuation $completion) {
    // The entity is narrowed to Memo. A different subtype throws ClassCastException here, before
    // any database work starts.
    final Memo memo = (Memo) entity;
    // Uses the REPLACE adapter, so a memo whose id is already stored overwrites that row. The
    // insert's row id is discarded and the block always returns the constant 1 once insert
    // completes; a failing insert throws instead.
    return DBUtil.performSuspending(__db, false, true, connection -> {
      __insertionAdapterOfMemo_1.insert(connection, memo);
      return 1;
    }, $completion);
  }

  /** Raises a memo's file version to position (only upwards), as its file is synced. */
  @Override
  public final Object findByIdAndPosition(final String id, final int position, final Continuation $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      // The `file_version` < ? guard makes this a one-way raise. With stored 3, position 5 gives
      // 5, while position 3 or 2 leaves 3 in place. position is bound twice, at 1 as the new value
      // and at 3 as the bound to compare.
      try (SQLiteStatement statement = connection.prepare("UPDATE `memo` SET `file_version` = ? WHERE `id` = ? AND `file_version` < ?")) {
        statement.bindLong(1, position);
        statement.bindText(2, id);
        statement.bindLong(3, position);
        // step runs the UPDATE once, and try-with-resources closes the statement even if it
        // throws. An unknown id matches no row and raises no error.
        statement.step();
      }
      // The Kotlin caller gets Unit; how many rows changed is not reported.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object getById(final String id, final Continuation<? super Memo> $completion) {
    // Flags true, false: a read-only call with no transaction around it.
    return DBUtil.performSuspending(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare("SELECT * FROM `memo` WHERE `id` = ?")) {
        statement.bindText(1, id);
        // Only the first row is read. step returns true when a row is available, and readMemo maps
        // it; no row gives null.
        return statement.step() ? readMemo(statement) : null;
      }
    }, $completion);
  }

  @Override
  public final Object queryListByIds(final List<String> ids, final Continuation<? super List<Memo>> $completion) {
    // The id list is used twice: once to build the `in (...)` clause and once for the values.
    final StringBuilder _sql = new StringBuilder("SELECT * FROM `memo` WHERE `id` in (");
    // appendPlaceholders writes one ? per id, comma separated. For three ids the SQL becomes
    // SELECT * FROM `memo` WHERE `id` in (?,?,?).
    StringUtil.appendPlaceholders(_sql, ids.size());
    _sql.append(")");
    // The SQL is built before performSuspending and captured by the lambda, so ids must keep its
    // size between here and the bind loop, or placeholders and bound values fall out of step.
    return DBUtil.performSuspending(__db, true, false, connection -> {
      try (SQLiteStatement statement = connection.prepare(_sql.toString())) {
        for (int i = 0; i < ids.size(); i++) {
          // Placeholder indexes are 1-based, hence i + 1: ids.get(0) fills the first ?.
          statement.bindText(i + 1, ids.get(i));
        }
        List<Memo> memos = new ArrayList<>();
        // Rows arrive in the order SQLite returns them, not the order of ids. An id with no row is
        // left out, and an id listed twice still yields its row once.
        while (statement.step()) {
          // readMemo looks up all 38 column indexes again for every row it maps.
          memos.add(readMemo(statement));
        }
        return memos;
      }
    }, $completion);
  }

  @Override
  public final Object updateTitleById(final String id, final String title, final Continuation $completion) {
    // Runs with false, true like the other writes: a transactional write of only the `title`
    // column of the row with this id. Every other column, update_time included, stays as it was.
    return DBUtil.performSuspending(__db, false, true, connection -> {
      try (SQLiteStatement statement = connection.prepare("UPDATE `memo` SET `title` = ? WHERE `id` = ?")) {
        statement.bindText(1, title);
        statement.bindText(2, id);
        // One step executes the UPDATE; an id with no row changes nothing and the call still
        // returns Unit.
        statement.step();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  // Maps the current row to a Memo; optional columns missing from the result fall back to defaults.
  public final Memo readMemo(final SQLiteStatement _stmt) {
    // The caller must already have stepped _stmt onto a row. readMemo reads only that current row
    // and never advances it.
    final Memo _result;
    // Columns are found by name, so their order in SELECT * does not matter. Each index is
    // compared with -1 below to choose between reading the value and a fallback.
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
    final int _columnIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_id");
    final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
    final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
    final int _columnIndexOfOriginalContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_content");
    final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
    final int _columnIndexOfSourceDevice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_device");
    final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
    final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
    final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
    final int _columnIndexOfAiTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ai_tags");
    final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
    final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
    final int _columnIndexOfHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hash");
    final int _columnIndexOfFileVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_version");
    final int _columnIndexOfEditTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "edit_time");
    final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
    final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
    final int _columnIndexOfMarkers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "markers");
    final int _columnIndexOfModifiedText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified_text");
    final int _columnIndexOfSentences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sentences");
    final int _columnIndexOfModifiedSentences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified_sentences");
    final int _columnIndexOfSpeakers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speakers");
    final int _columnIndexOfTranslatedSentences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translated_sentences");
    final int _columnIndexOfTranslateLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_language");
    final int _columnIndexOfTranslateStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translate_status");
    final int _columnIndexOfPlayPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "play_position");
    final int _columnIndexOfIsLong = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_long");
    final int _columnIndexOfAudioContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_content_type");
    final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
    final int _columnIndexOfSummaryPromptId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary_prompt_id");
    final int _columnIndexOfRemark = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remark");
    // id, uid and content have no fallback. A missing column throws IllegalStateException instead
    // of building a Memo. Every other column falls back to 0 for int fields, false
    // for isLong, and null for object fields.
    if (_columnIndexOfId == -1) {
      throw new IllegalStateException("Missing column 'id' for a NON-NULL value, column not found in result.");
    }
    final String _tmpId;
    // getText runs with no isNull check, as id is treated as non-null.
    _tmpId = _stmt.getText(_columnIndexOfId);
    final String _tmpUserId;
    if (_columnIndexOfUserId == -1) {
      throw new IllegalStateException("Missing column 'uid' for a NON-NULL value, column not found in result.");
    }
    _tmpUserId = _stmt.getText(_columnIndexOfUserId);
    final int _tmpVersion;
    if (_columnIndexOfVersion == -1) {
      _tmpVersion = 0;
    } else {
      // Integer columns are read as long and narrowed to int. A value outside int range keeps only
      // its low 32 bits, e.g. 4294967297 becomes 1.
      _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
    }
    final String _tmpNoteId;
    if (_columnIndexOfNoteId == -1) {
      _tmpNoteId = null;
    } else {
      // Nullable text checks isNull first, so a stored NULL becomes null and getText is called
      // only for real values.
      if (_stmt.isNull(_columnIndexOfNoteId)) {
        _tmpNoteId = null;
      } else {
        _tmpNoteId = _stmt.getText(_columnIndexOfNoteId);
      }
    }
    final int _tmpState;
    if (_columnIndexOfState == -1) {
      _tmpState = 0;
    } else {
      _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
    }
    final String _tmpName;
    if (_columnIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (_stmt.isNull(_columnIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = _stmt.getText(_columnIndexOfName);
      }
    }
    final String _tmpPath;
    if (_columnIndexOfPath == -1) {
      _tmpPath = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPath)) {
        _tmpPath = null;
      } else {
        _tmpPath = _stmt.getText(_columnIndexOfPath);
      }
    }
    final String _tmpContent;
    if (_columnIndexOfContent == -1) {
      throw new IllegalStateException("Missing column 'content' for a NON-NULL value, column not found in result.");
    }
    // content, like id and uid, is read with no isNull check.
    _tmpContent = _stmt.getText(_columnIndexOfContent);
    final String _tmpOriginalContent;
    if (_columnIndexOfOriginalContent == -1) {
      _tmpOriginalContent = null;
    } else {
      if (_stmt.isNull(_columnIndexOfOriginalContent)) {
        _tmpOriginalContent = null;
      } else {
        _tmpOriginalContent = _stmt.getText(_columnIndexOfOriginalContent);
      }
    }
    final String _tmpSource;
    if (_columnIndexOfSource == -1) {
      _tmpSource = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSource)) {
        _tmpSource = null;
      } else {
        _tmpSource = _stmt.getText(_columnIndexOfSource);
      }
    }
    final String _tmpSourceDevice;
    if (_columnIndexOfSourceDevice == -1) {
      _tmpSourceDevice = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSourceDevice)) {
        _tmpSourceDevice = null;
      } else {
        _tmpSourceDevice = _stmt.getText(_columnIndexOfSourceDevice);
      }
    }
    final String _tmpText;
    if (_columnIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (_stmt.isNull(_columnIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = _stmt.getText(_columnIndexOfText);
      }
    }
    final String _tmpSummary;
    if (_columnIndexOfSummary == -1) {
      _tmpSummary = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSummary)) {
        _tmpSummary = null;
      } else {
        _tmpSummary = _stmt.getText(_columnIndexOfSummary);
      }
    }
    final String _tmpColor;
    if (_columnIndexOfColor == -1) {
      _tmpColor = null;
    } else {
      if (_stmt.isNull(_columnIndexOfColor)) {
        _tmpColor = null;
      } else {
        _tmpColor = _stmt.getText(_columnIndexOfColor);
      }
    }
    final List<String> _tmpTags;
    if (_columnIndexOfTags == -1) {
      _tmpTags = null;
    } else {
      final String _tmp;
      if (_stmt.isNull(_columnIndexOfTags)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getText(_columnIndexOfTags);
      }
      // Only non-null text reaches decodeTags. A NULL column gives a null list, not an empty one,
      // matching the bind side, where a null list stores NULL.
      if (_tmp != null) {
        _tmpTags = __converters.decodeTags(_tmp);
      } else {
        _tmpTags = null;
      }
    }
    final List<String> _tmpAiTags;
    if (_columnIndexOfAiTags == -1) {
      _tmpAiTags = null;
    } else {
      final String _tmp_1;
      if (_stmt.isNull(_columnIndexOfAiTags)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfAiTags);
      }
      if (_tmp_1 != null) {
        // ai_tags goes through the same decodeTags, mirroring encodeTags in the bind methods.
        _tmpAiTags = __converters.decodeTags(_tmp_1);
      } else {
        _tmpAiTags = null;
      }
    }
    final Double _tmpDuration;
    if (_columnIndexOfDuration == -1) {
      _tmpDuration = null;
    } else {
      if (_stmt.isNull(_columnIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        // REAL columns are read with getDouble and boxed, so a NULL stays null instead of turning
        // into 0.0.
        _tmpDuration = _stmt.getDouble(_columnIndexOfDuration);
      }
    }
    final Long _tmpSize;
    if (_columnIndexOfSize == -1) {
      _tmpSize = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSize)) {
        _tmpSize = null;
      } else {
        // size is boxed the same way into a nullable Long.
        _tmpSize = _stmt.getLong(_columnIndexOfSize);
      }
    }
    final String _tmpHash;
    if (_columnIndexOfHash == -1) {
      _tmpHash = null;
    } else {
      if (_stmt.isNull(_columnIndexOfHash)) {
        _tmpHash = null;
      } else {
        _tmpHash = _stmt.getText(_columnIndexOfHash);
      }
    }
    final int _tmpFileVersion;
    if (_columnIndexOfFileVersion == -1) {
      _tmpFileVersion = 0;
    } else {
      // file_version has no null check and is narrowed to int like version and state.
      _tmpFileVersion = (int) (_stmt.getLong(_columnIndexOfFileVersion));
    }
    final Date _tmpEditTime;
    if (_columnIndexOfEditTime == -1) {
      _tmpEditTime = null;
    } else {
      final Long _tmp_2;
      if (_stmt.isNull(_columnIndexOfEditTime)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getLong(_columnIndexOfEditTime);
      }
      // toDate receives the raw Long or null, mirroring toTimestamp in the bind methods. When the
      // column is absent, toDate is not called at all and the date is simply null.
      _tmpEditTime = Converters.toDate(_tmp_2);
    }
    final Date _tmpCreateTime;
    if (_columnIndexOfCreateTime == -1) {
      _tmpCreateTime = null;
    } else {
      final Long _tmp_3;
      if (_stmt.isNull(_columnIndexOfCreateTime)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _stmt.getLong(_columnIndexOfCreateTime);
      }
      _tmpCreateTime = Converters.toDate(_tmp_3);
    }
    final Date _tmpUpdateTime;
    if (_columnIndexOfUpdateTime == -1) {
      _tmpUpdateTime = null;
    } else {
      final Long _tmp_4;
      if (_stmt.isNull(_columnIndexOfUpdateTime)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _stmt.getLong(_columnIndexOfUpdateTime);
      }
      _tmpUpdateTime = Converters.toDate(_tmp_4);
    }
    final String _tmpTitle;
    if (_columnIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
      }
    }
    final String _tmpMarkers;
    if (_columnIndexOfMarkers == -1) {
      _tmpMarkers = null;
    } else {
      if (_stmt.isNull(_columnIndexOfMarkers)) {
        _tmpMarkers = null;
      } else {
        _tmpMarkers = _stmt.getText(_columnIndexOfMarkers);
      }
    }
    final String _tmpModifiedText;
    if (_columnIndexOfModifiedText == -1) {
      _tmpModifiedText = null;
    } else {
      if (_stmt.isNull(_columnIndexOfModifiedText)) {
        _tmpModifiedText = null;
      } else {
        _tmpModifiedText = _stmt.getText(_columnIndexOfModifiedText);
      }
    }
    final String _tmpSentences;
    if (_columnIndexOfSentences == -1) {
      _tmpSentences = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSentences)) {
        _tmpSentences = null;
      } else {
        _tmpSentences = _stmt.getText(_columnIndexOfSentences);
      }
    }
    final String _tmpModifiedSentences;
    if (_columnIndexOfModifiedSentences == -1) {
      _tmpModifiedSentences = null;
    } else {
      if (_stmt.isNull(_columnIndexOfModifiedSentences)) {
        _tmpModifiedSentences = null;
      } else {
        _tmpModifiedSentences = _stmt.getText(_columnIndexOfModifiedSentences);
      }
    }
    final String _tmpSpeakers;
    if (_columnIndexOfSpeakers == -1) {
      _tmpSpeakers = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSpeakers)) {
        _tmpSpeakers = null;
      } else {
        _tmpSpeakers = _stmt.getText(_columnIndexOfSpeakers);
      }
    }
    final String _tmpTranslatedSentences;
    if (_columnIndexOfTranslatedSentences == -1) {
      _tmpTranslatedSentences = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTranslatedSentences)) {
        _tmpTranslatedSentences = null;
      } else {
        _tmpTranslatedSentences = _stmt.getText(_columnIndexOfTranslatedSentences);
      }
    }
    final String _tmpTranslateLanguage;
    if (_columnIndexOfTranslateLanguage == -1) {
      _tmpTranslateLanguage = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
        _tmpTranslateLanguage = null;
      } else {
        _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage);
      }
    }
    final String _tmpTranslateStatus;
    if (_columnIndexOfTranslateStatus == -1) {
      _tmpTranslateStatus = null;
    } else {
      if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
        _tmpTranslateStatus = null;
      } else {
        _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus);
      }
    }
    final Double _tmpPlayPosition;
    if (_columnIndexOfPlayPosition == -1) {
      _tmpPlayPosition = null;
    } else {
      if (_stmt.isNull(_columnIndexOfPlayPosition)) {
        _tmpPlayPosition = null;
      } else {
        // play_position reads like duration: NULL stays null, and any other value is boxed.
        _tmpPlayPosition = _stmt.getDouble(_columnIndexOfPlayPosition);
      }
    }
    final boolean _tmpIsLong;
    if (_columnIndexOfIsLong == -1) {
      // A missing is_long column gives false, the same value a stored 0 gives.
      _tmpIsLong = false;
    } else {
      final int _tmp_5;
      _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLong));
      // Any non-zero value reads as true, e.g. 1 or 2 give true and 0 gives false; the bind
      // methods write only 1 or 0.
      _tmpIsLong = _tmp_5 != 0;
    }
    final String _tmpAudioContentType;
    if (_columnIndexOfAudioContentType == -1) {
      _tmpAudioContentType = null;
    } else {
      if (_stmt.isNull(_columnIndexOfAudioContentType)) {
        _tmpAudioContentType = null;
      } else {
        _tmpAudioContentType = _stmt.getText(_columnIndexOfAudioContentType);
      }
    }
    final String _tmpUrl;
    if (_columnIndexOfUrl == -1) {
      _tmpUrl = null;
    } else {
      if (_stmt.isNull(_columnIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = _stmt.getText(_columnIndexOfUrl);
      }
    }
    final String _tmpSummaryPromptId;
    if (_columnIndexOfSummaryPromptId == -1) {
      _tmpSummaryPromptId = null;
    } else {
      if (_stmt.isNull(_columnIndexOfSummaryPromptId)) {
        _tmpSummaryPromptId = null;
      } else {
        _tmpSummaryPromptId = _stmt.getText(_columnIndexOfSummaryPromptId);
      }
    }
    final String _tmpRemark;
    if (_columnIndexOfRemark == -1) {
      _tmpRemark = null;
    } else {
      if (_stmt.isNull(_columnIndexOfRemark)) {
        _tmpRemark = null;
      } else {
        _tmpRemark = _stmt.getText(_columnIndexOfRemark);
      }
    }
    // Arguments follow the Memo constructor's parameter order, which matches the column order of
    // the INSERT statements. Swapping two arguments of the same type here would still compile but
    // mix up those fields.
    _result = new Memo(_tmpId,_tmpUserId,_tmpVersion,_tmpNoteId,_tmpState,_tmpName,_tmpPath,_tmpContent,_tmpOriginalContent,_tmpSource,_tmpSourceDevice,_tmpText,_tmpSummary,_tmpColor,_tmpTags,_tmpAiTags,_tmpDuration,_tmpSize,_tmpHash,_tmpFileVersion,_tmpEditTime,_tmpCreateTime,_tmpUpdateTime,_tmpTitle,_tmpMarkers,_tmpModifiedText,_tmpSentences,_tmpModifiedSentences,_tmpSpeakers,_tmpTranslatedSentences,_tmpTranslateLanguage,_tmpTranslateStatus,_tmpPlayPosition,_tmpIsLong,_tmpAudioContentType,_tmpUrl,_tmpSummaryPromptId,_tmpRemark);
    return _result;
  }
}
