/*
 * Maps ChatMessage records to and from the `chat` SQLite table through Room. The constructor
 * builds statement adapters that bind each message field to a fixed column index. Write methods
 * hand these adapters, or hand-written DELETE statements, to DBUtil.performSuspending with a
 * writable connection inside a transaction. Read methods pass loader objects on a read-only
 * connection with no transaction. SQL for a list argument is built on each call with one
 * placeholder per element. The adapters share the converters instance for the JSON columns, and
 * every method suspends until its database work completes.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import androidx.room.util.SQLiteConnectionUtil;

import androidx.room.util.StringUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;

public final class ChatDaoImpl extends ChatDao {
  /**
   * Room database that every method runs against. Each call gets its connection from it through
   * DBUtil.performSuspending instead of holding a connection in this object.
   */
  public final RoomDatabase database;

  /**
   * Adapter for INSERT OR REPLACE. A row that hits a uniqueness conflict is removed and the new
   * row is written in its place, so syncItems and updateItem behave as upserts rather than failing
   * on an existing message.
   */
  public final EntityInsertAdapter statement4insertReplace;

  /**
   * Deletes by id alone; queryItems uses it for a batch.
   */
  public final DeleteAdapter statement4delete;

  /**
   * Full-row UPDATE keyed by id; fetchItems uses it for a list and countItems for a single
   * message.
   */
  public final EntityDeleteOrUpdateAdapter statement4update;

  public final Converters converters = new Converters();

  /**
   * Only stores the database and builds the adapters; no SQL runs here. Each adapter's statement
   * is prepared later, when it is used on a connection inside one of the methods below.
   */
  public ChatDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Insert-or-abort adapter; it is built but not kept.
    new EntityInsertAdapter() {
      @Override
      public final String createQuery() {
        return "INSERT OR ABORT INTO `chat` (`id`,`uid`,`version`,`note_id`,`position`,`session_id`,`tokens`,`sender`,`content`,`prompt`,`prompt_id`,`card`,`card_type`,`type`,`source`,`state`,`file_name`,`file_path`,`file_size`,`duration`,`file_hash`,`file_version`,`todos`,`todo_notification`,`reasoning`,`reasoning_content`,`pre_session_id`,`pre_state`,`create_time`,`update_time`,`attachment`,`publish_url`,`metadata`,`tool_displays`,`agent_attachments`,`agent_citations`,`feedback`,`run_id`,`parent_message_id`,`sibling_count`,`active_sibling_index`,`parts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SQLiteStatement statement, Object item) {
        final ChatMessage entity = (ChatMessage) item;
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getPosition());
        statement.bindText(6, entity.getSessionId());
        statement.bindLong(7, entity.getTokens());
        statement.bindText(8, entity.getSender());
        statement.bindText(9, entity.getContent());
        if (entity.getPrompt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrompt());
        }
        if (entity.getPromptId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPromptId());
        }
        if (entity.getCard() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCard());
        }
        statement.bindText(13, entity.getCardType());
        statement.bindText(14, entity.getType());
        if (entity.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSource());
        }
        if (entity.getState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getState());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFilePath());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFileSize());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getDuration());
        }
        if (entity.getFileHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFileHash());
        }
        // version, position, tokens and file_version are bound with bindLong and no null check, so
        // these columns always receive an integer from this adapter.
        statement.bindLong(22, entity.getFileVersion());
        final String _tmp = entity.getTodos() == null ? null : converters.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        final int _tmp_1 = entity.getTodoNotification() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        if (entity.getReasoning() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getReasoning());
        }
        if (entity.getReasoningContent() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getReasoningContent());
        }
        if (entity.getPreSessionId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getPreSessionId());
        }
        if (entity.getPreState() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPreState());
        }
        final Date _tmp_2 = entity.getCreateTime();
        final Long _tmp_3 = Converters.toTimestamp(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_3);
        }
        final Date _tmp_4 = entity.getUpdateTime();
        final Long _tmp_5 = Converters.toTimestamp(_tmp_4);
        if (_tmp_5 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_5);
        }
        if (entity.getAttachment() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getAttachment());
        }
        if (entity.getPublishUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPublishUrl());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getMetadata());
        }
        if (entity.getToolDisplays() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getToolDisplays());
        }
        if (entity.getAgentAttachments() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAgentAttachments());
        }
        if (entity.getAgentCitations() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getAgentCitations());
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getFeedback());
        }
        if (entity.getRunId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRunId());
        }
        if (entity.getParentMessageId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getParentMessageId());
        }
        if (entity.getSiblingCount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getSiblingCount());
        }
        if (entity.getActiveSiblingIndex() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getActiveSiblingIndex());
        }
        final String _tmp_6 = entity.getParts() == null ? null : converters.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
      }
    };
    // The bind order below must track the column list in createQuery: placeholder n receives
    // column n. Adding or moving a column means shifting every later index here and in the update
    // adapter.
    this.statement4insertReplace = new EntityInsertAdapter() {
      @Override
      public final String createQuery() {
        // Lists 42 columns and 42 placeholders; binding index 1 is `id` and index 42 is `parts`.
        return "INSERT OR REPLACE INTO `chat` (`id`,`uid`,`version`,`note_id`,`position`,`session_id`,`tokens`,`sender`,`content`,`prompt`,`prompt_id`,`card`,`card_type`,`type`,`source`,`state`,`file_name`,`file_path`,`file_size`,`duration`,`file_hash`,`file_version`,`todos`,`todo_notification`,`reasoning`,`reasoning_content`,`pre_session_id`,`pre_state`,`create_time`,`update_time`,`attachment`,`publish_url`,`metadata`,`tool_displays`,`agent_attachments`,`agent_citations`,`feedback`,`run_id`,`parent_message_id`,`sibling_count`,`active_sibling_index`,`parts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SQLiteStatement statement, Object item) {
        // The adapter API hands over an Object, so any record that is not a ChatMessage fails at
        // this cast before anything is bound.
        final ChatMessage entity = (ChatMessage) item;
        // id, uid, session_id, sender, content, card_type and type are bound with no null check,
        // so their getters must supply text. Each nullable field is checked first and binds SQL
        // NULL when it is missing.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getPosition());
        statement.bindText(6, entity.getSessionId());
        statement.bindLong(7, entity.getTokens());
        statement.bindText(8, entity.getSender());
        statement.bindText(9, entity.getContent());
        if (entity.getPrompt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrompt());
        }
        if (entity.getPromptId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPromptId());
        }
        if (entity.getCard() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCard());
        }
        statement.bindText(13, entity.getCardType());
        statement.bindText(14, entity.getType());
        if (entity.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSource());
        }
        if (entity.getState() == null) {
          statement.bindNull(16);
        } else {
          // A nullable number is unboxed only after its null check. For example, a state of 2
          // binds the integer 2, and a missing state binds NULL rather than 0.
          statement.bindLong(16, entity.getState());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFilePath());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFileSize());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(20);
        } else {
          // duration is the only field bound as a REAL through bindDouble; sizes, counts, states
          // and feedback all go through bindLong.
          statement.bindDouble(20, entity.getDuration());
        }
        if (entity.getFileHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFileHash());
        }
        statement.bindLong(22, entity.getFileVersion());
        final String _tmp = entity.getTodos() == null ? null : converters.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp_1 = entity.getTodoNotification() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        if (entity.getReasoning() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getReasoning());
        }
        if (entity.getReasoningContent() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getReasoningContent());
        }
        if (entity.getPreSessionId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getPreSessionId());
        }
        if (entity.getPreState() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPreState());
        }
        // Both dates are stored as the Long from Converters.toTimestamp. When that conversion
        // yields null, the column gets NULL instead of a number.
        final Date _tmp_2 = entity.getCreateTime();
        final Long _tmp_3 = Converters.toTimestamp(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_3);
        }
        final Date _tmp_4 = entity.getUpdateTime();
        final Long _tmp_5 = Converters.toTimestamp(_tmp_4);
        if (_tmp_5 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_5);
        }
        if (entity.getAttachment() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getAttachment());
        }
        if (entity.getPublishUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPublishUrl());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getMetadata());
        }
        if (entity.getToolDisplays() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getToolDisplays());
        }
        if (entity.getAgentAttachments() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAgentAttachments());
        }
        if (entity.getAgentCitations() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getAgentCitations());
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getFeedback());
        }
        if (entity.getRunId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRunId());
        }
        if (entity.getParentMessageId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getParentMessageId());
        }
        if (entity.getSiblingCount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getSiblingCount());
        }
        if (entity.getActiveSiblingIndex() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getActiveSiblingIndex());
        }
        final String _tmp_6 = entity.getParts() == null ? null : converters.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
      }
    };
    // Deletion uses the standalone DeleteAdapter class, which matches on the id column only.
    this.statement4delete = new DeleteAdapter();
    // Binds the same 42 values as the insert adapter in the same order, then binds the id a second
    // time for the WHERE clause. OR ABORT makes a constraint violation fail the statement.
    this.statement4update = new EntityDeleteOrUpdateAdapter() {
      @Override
      public final String createQuery() {
        // 43 placeholders: 42 for SET and the last one for the WHERE id. Because the WHERE value
        // is the message's own id, the SET of `id` writes the same value back and cannot move a
        // row to a new id.
        return "UPDATE OR ABORT `chat` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`position` = ?,`session_id` = ?,`tokens` = ?,`sender` = ?,`content` = ?,`prompt` = ?,`prompt_id` = ?,`card` = ?,`card_type` = ?,`type` = ?,`source` = ?,`state` = ?,`file_name` = ?,`file_path` = ?,`file_size` = ?,`duration` = ?,`file_hash` = ?,`file_version` = ?,`todos` = ?,`todo_notification` = ?,`reasoning` = ?,`reasoning_content` = ?,`pre_session_id` = ?,`pre_state` = ?,`create_time` = ?,`update_time` = ?,`attachment` = ?,`publish_url` = ?,`metadata` = ?,`tool_displays` = ?,`agent_attachments` = ?,`agent_citations` = ?,`feedback` = ?,`run_id` = ?,`parent_message_id` = ?,`sibling_count` = ?,`active_sibling_index` = ?,`parts` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(SQLiteStatement statement, Object item) {
        final ChatMessage entity = (ChatMessage) item;
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        if (entity.getNoteId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNoteId());
        }
        statement.bindLong(5, entity.getPosition());
        statement.bindText(6, entity.getSessionId());
        statement.bindLong(7, entity.getTokens());
        statement.bindText(8, entity.getSender());
        statement.bindText(9, entity.getContent());
        if (entity.getPrompt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrompt());
        }
        if (entity.getPromptId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPromptId());
        }
        if (entity.getCard() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getCard());
        }
        statement.bindText(13, entity.getCardType());
        statement.bindText(14, entity.getType());
        if (entity.getSource() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSource());
        }
        if (entity.getState() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getState());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getFilePath());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getFileSize());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getDuration());
        }
        if (entity.getFileHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFileHash());
        }
        statement.bindLong(22, entity.getFileVersion());
        final String _tmp = entity.getTodos() == null ? null : converters.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        final int _tmp_1 = entity.getTodoNotification() ? 1 : 0;
        statement.bindLong(24, _tmp_1);
        if (entity.getReasoning() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getReasoning());
        }
        if (entity.getReasoningContent() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getReasoningContent());
        }
        if (entity.getPreSessionId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getPreSessionId());
        }
        if (entity.getPreState() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getPreState());
        }
        final Date _tmp_2 = entity.getCreateTime();
        final Long _tmp_3 = Converters.toTimestamp(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_3);
        }
        final Date _tmp_4 = entity.getUpdateTime();
        final Long _tmp_5 = Converters.toTimestamp(_tmp_4);
        if (_tmp_5 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_5);
        }
        if (entity.getAttachment() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getAttachment());
        }
        if (entity.getPublishUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getPublishUrl());
        }
        if (entity.getMetadata() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getMetadata());
        }
        if (entity.getToolDisplays() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getToolDisplays());
        }
        if (entity.getAgentAttachments() == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, entity.getAgentAttachments());
        }
        if (entity.getAgentCitations() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getAgentCitations());
        }
        if (entity.getFeedback() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getFeedback());
        }
        if (entity.getRunId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getRunId());
        }
        if (entity.getParentMessageId() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getParentMessageId());
        }
        if (entity.getSiblingCount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getSiblingCount());
        }
        if (entity.getActiveSiblingIndex() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getActiveSiblingIndex());
        }
        final String _tmp_6 = entity.getParts() == null ? null : converters.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
        // Index 43 fills the WHERE clause. A message whose id is not in the table updates zero
        // rows and raises no error.
        statement.bindText(43, entity.getId());
      }
    };
  }

  @Override
  public final Object queryItems(final List items, final Continuation $completion) {
    // Removes each listed message by id through the delete adapter in one transaction.
    // handleMultiple adds up the per-row counts, so the result is how many rows were deleted. For
    // example, three messages of which one is already gone give 2.
    return DBUtil.performSuspending(database, false, true, connection -> statement4delete.handleMultiple(connection, items), $completion);
  }

  @Override
  public final Object syncItems(final List items, final Continuation $completion) {
    // Upserts the whole list in one transaction. insertAndReturnIdsList yields one SQLite rowid
    // per item, in list order, and that list is the result.
    return DBUtil.performSuspending(database, false, true, connection -> statement4insertReplace.insertAndReturnIdsList(connection, items), $completion);
  }

  @Override
  public final Object fetchItems(final List items, final Continuation $completion) {
    // Updates each listed message by id in one transaction and returns the total number of rows
    // changed. An item with no matching row adds zero to the total.
    return DBUtil.performSuspending(database, false, true, connection -> statement4update.handleMultiple(connection, items), $completion);
  }

  @Override
  public final Object insertAll(final List items, final Continuation $completion) {
    // Runs the CollectionApplier built from this DAO and the list inside a writable transaction,
    // so its work commits or rolls back as a whole.
    return DBUtil.performSuspending(database, false, true, new CollectionApplier(this, items), $completion);
  }

  /** Stores one new message (AiRepository.releaseAndRun stamps it first). */
  @Override
  public final Object updateItem(final AttachmentRef item, final Continuation $completion) {
    // The parameter is the broader AttachmentRef type, so the record is narrowed here before the
    // lambda captures it.
    final ChatMessage chat = (ChatMessage) item;
    // The cast throws ClassCastException for any record that is not a ChatMessage.
    return DBUtil.performSuspending(database, false, true, connection -> {
      // Replaces any conflicting row. The lambda then reports 1 for every insert that does not
      // throw, whatever the insert itself returned.
      statement4insertReplace.insert(connection, chat);
      return 1;
    }, $completion);
  }

  /** Writes one changed message (AiRepository.markSelectedAndRun stamps it first). */
  @Override
  public final Object countItems(final ChatMessage chat, final Continuation $completion) {
    // Updates the row whose id matches the message and returns the adapter's changed-row count,
    // which is 0 when no row has that id.
    return DBUtil.performSuspending(database, false, true, connection -> statement4update.handle(connection, chat), $completion);
  }

  @Override
  public final Object delete(final String key, final int count, final Continuation $completion) {
    // Truncates one session from a given position onward, inside a single write transaction.
    return DBUtil.performSuspending(database, false, true, connection -> {
      // The comparison is inclusive. With count 5, rows at position 5, 6, 7 and later are removed,
      // and rows below position 5 stay.
      try (SQLiteStatement statement = connection.prepare("DELETE FROM `chat` WHERE `session_id` = ? AND `position` >= ?")) {
        statement.bindText(1, key);
        statement.bindLong(2, count);
        statement.step();
      }
      // No row count is reported; callers get Unit however many rows were removed.
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object getItemCountByIds(final List<String> ids,
      final Continuation<? super Integer> $completion) {
    // The SQL text depends on the length of ids, so it is built on every call.
    final String _sql = "DELETE FROM `chat` WHERE `id` IN (" + String.join(",", java.util.Collections.nCopies(ids.size(), "?")) + ")";
    // Binds the ids at indices 1 to n in list order. For three ids the SQL reads `IN (?,?,?)`, and
    // ids.get(0) lands on index 1. The loop and the SQL are both sized from ids.size(), so each
    // placeholder gets exactly one value.
    return DBUtil.performSuspending(database, false, true, connection -> {
      try (SQLiteStatement statement = connection.prepare(_sql)) {
        for (int i = 0; i < ids.size(); i++) {
          statement.bindText(i + 1, ids.get(i));
        }
        statement.step();
      }
      // Reads the changed-row count from the same connection after the DELETE has stepped and its
      // statement has closed. The count reflects this DELETE only while no other statement runs on
      // that connection in between.
      return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }, $completion);
  }

  @Override
  public final Object updateTitle(final String sessionId, final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, connection -> {
      // Removes every message of the session, at any position, in one write transaction, and
      // returns Unit.
      try (SQLiteStatement statement = connection.prepare("DELETE FROM `chat` WHERE `session_id` = ?")) {
        statement.bindText(1, sessionId);
        statement.step();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object selectById(final String id, final Continuation<? super ChatMessage> continuation) {
    // Runs read-only and outside a transaction. ChatLoader receives the id and this DAO and
    // produces the single ChatMessage result.
    return DBUtil.performSuspending(database, true, false, new ChatLoader(id, this), continuation);
  }

  @Override
  public final Object updateBatch(final List<String> items, final String sender,
      final Continuation<? super List<ChatMessage>> continuation) {
    // The SQL grows with the list: n note-id placeholders, then one more for sender, so the
    // sender's index is n + 1. For two note ids the SQL reads `IN (?,?) AND sender = ?`, with the
    // sender at index 3.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `chat` WHERE `note_id` IN (");
    final int _inputSize = items.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND `sender` = ");
    _stringBuilder.append("?");
    // Rows come back grouped by note, newest first within each note. A descending id breaks ties
    // between rows with equal create_time values.
    _stringBuilder.append(" ORDER BY `note_id`, `create_time` DESC, `id` DESC");
    final String _sql = _stringBuilder.toString();
    // The loader receives the built SQL together with the list, its size and the sender, which are
    // the values for those placeholders.
    return DBUtil.performSuspending(database, true, false, new MessageRowLoader(_sql, items, _inputSize, sender, this), continuation);
  }

  @Override
  public final Object selectListByParent(final String parentId,
      final Continuation<? super List<ChatMessage>> continuation) {
    // Delegates to ChatMessageLoader2 with the parent id, on a read-only connection and with no
    // transaction.
    return DBUtil.performSuspending(database, true, false, new ChatMessageLoader2(parentId, this), continuation);
  }

  @Override
  public final Object selectListByType(final String type,
      final Continuation<? super List<ChatMessage>> continuation) {
    // Follows the same pattern as selectListByParent, with ChatMessageReader receiving the type
    // string.
    return DBUtil.performSuspending(database, true, false, new ChatMessageReader(type, this), continuation);
  }

  @Override
  public final Object selectListByIdsSuspend(final List<String> ids,
      final Continuation<? super List<ChatMessage>> $completion) {
    // Uses one placeholder per id; for example, two ids give `in (?,?)`. No ORDER BY is given, so
    // the row order is left to SQLite.
    final String _sql = "SELECT * FROM `chat` WHERE `id` in (" + String.join(",", java.util.Collections.nCopies(ids.size(), "?")) + ")";
    return DBUtil.performSuspending(database, true, false, new MessageCursorMapper3(_sql, ids, this), $completion);
  }

  @Override
  public final Object updateField(final String noteId, final String sender,
      final Continuation<? super List<ChatMessage>> continuation) {
    // Passes the note id and sender to ChatMessageLoader. Unlike in updateBatch, the SQL is not
    // built here.
    return DBUtil.performSuspending(database, true, false, new ChatMessageLoader(noteId, sender, this), continuation);
  }

  @Override
  public final Object deleteByIds(final List<String> items, final Continuation<? super List<ChatMessage>> $completion) {
    // Selects by note_id as updateBatch does, but without the sender filter and ordered oldest
    // first by create_time.
    final String _sql = "SELECT * FROM `chat` WHERE `note_id` IN (" + String.join(",", java.util.Collections.nCopies(items.size(), "?")) + ") ORDER BY create_time ASC";
    return DBUtil.performSuspending(database, true, false, new MessageCursorMapper(_sql, items, this), $completion);
  }

  @Override
  public final Object deleteById(final String sessionId, final Continuation<? super List<ChatMessage>> $completion) {
    // Uses the same loader class as selectListByParent and hands it the session id in place of the
    // parent id.
    return DBUtil.performSuspending(database, true, false, new ChatMessageLoader2(sessionId, this), $completion);
  }
}
