package unnamed;

import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Data access for the `chat` table. All three write statements list the same 42 columns in the
 * same order. Each binder must bind them at matching 1-based indexes, so adding or moving a column
 * means changing every SQL string and every binder together.
 */
public final class ChatDaoImpl extends ChatDaoBase {
  public final RoomDatabase database;

  public final dqf statement4insertReplace;

  public final DeleteAdapter statement4delete;

  public final EntityDeleteOrUpdateAdapter statement4update;

  public final Converters converters = new Converters();

  public ChatDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Insert-or-abort adapter; it is built but not kept.
    new dqf() {
      @Override
      public final String h() {
        return "INSERT OR ABORT INTO `chat` (`id`,`uid`,`version`,`note_id`,`position`,`session_id`,`tokens`,`sender`,`content`,`prompt`,`prompt_id`,`card`,`card_type`,`type`,`source`,`state`,`file_name`,`file_path`,`file_size`,`duration`,`file_hash`,`file_version`,`todos`,`todo_notification`,`reasoning`,`reasoning_content`,`pre_session_id`,`pre_state`,`create_time`,`update_time`,`attachment`,`publish_url`,`metadata`,`tool_displays`,`agent_attachments`,`agent_citations`,`feedback`,`run_id`,`parent_message_id`,`sibling_count`,`active_sibling_index`,`parts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void c(final SQLiteStatement statement, final Object item) {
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
        statement.bindLong(22, entity.fileVersion);
        final String _tmp = entity.getTodos() == null ? null : converters.listConverter.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        final int _tmp_1 = entity.isTodoNotification() ? 1 : 0;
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
        final String _tmp_6 = entity.getParts() == null ? null : converters.listConverter.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
      }
    };
    // This is the insert binder that is kept. If a row clashes with an existing row on a primary
    // or unique key, SQLite deletes the old row and writes this one. A repeated insert therefore
    // overwrites every column instead of failing.
    this.statement4insertReplace = new dqf() {
      @Override
      public final String h() {
        return "INSERT OR REPLACE INTO `chat` (`id`,`uid`,`version`,`note_id`,`position`,`session_id`,`tokens`,`sender`,`content`,`prompt`,`prompt_id`,`card`,`card_type`,`type`,`source`,`state`,`file_name`,`file_path`,`file_size`,`duration`,`file_hash`,`file_version`,`todos`,`todo_notification`,`reasoning`,`reasoning_content`,`pre_session_id`,`pre_state`,`create_time`,`update_time`,`attachment`,`publish_url`,`metadata`,`tool_displays`,`agent_attachments`,`agent_citations`,`feedback`,`run_id`,`parent_message_id`,`sibling_count`,`active_sibling_index`,`parts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void c(final SQLiteStatement statement, final Object item) {
        final ChatMessage entity = (ChatMessage) item;
        // id, uid, session_id, sender, content, card_type and type are bound with no null branch,
        // so the entity has to supply a value for each of them.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getUid());
        // version, position and tokens are bound directly as numbers, with no NULL case.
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
          // Nullable numeric fields get SQL NULL when absent, never 0, so a stored 0 and a missing
          // value stay distinct.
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
          // duration is the only column bound as a floating-point value.
          statement.bindDouble(20, entity.getDuration());
        }
        if (entity.getFileHash() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getFileHash());
        }
        // fileVersion is read from the field itself, not through a getter, and always binds a
        // number.
        statement.bindLong(22, entity.fileVersion);
        // A null list stores SQL NULL, not any converter output. Readers must therefore handle a
        // NULL column separately from a stored empty list.
        final String _tmp = entity.getTodos() == null ? null : converters.listConverter.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        // Stored as 1 for true and 0 for false. This column never holds NULL.
        final int _tmp_1 = entity.isTodoNotification() ? 1 : 0;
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
        // Dates are stored as the Long from Converters.toTimestamp. Whenever that returns null,
        // the column gets NULL.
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
        final String _tmp_6 = entity.getParts() == null ? null : converters.listConverter.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
      }
    };
    // The delete statement matches on id alone.
    this.statement4delete = new DeleteAdapter();
    // UPDATE OR ABORT: if a constraint is violated, the statement stops, its change is undone, and
    // the error reaches the caller.
    this.statement4update = new EntityDeleteOrUpdateAdapter() {
      // The SQL has 43 placeholders: 42 for the SET list in column order, then one for WHERE `id`.
      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `chat` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`position` = ?,`session_id` = ?,`tokens` = ?,`sender` = ?,`content` = ?,`prompt` = ?,`prompt_id` = ?,`card` = ?,`card_type` = ?,`type` = ?,`source` = ?,`state` = ?,`file_name` = ?,`file_path` = ?,`file_size` = ?,`duration` = ?,`file_hash` = ?,`file_version` = ?,`todos` = ?,`todo_notification` = ?,`reasoning` = ?,`reasoning_content` = ?,`pre_session_id` = ?,`pre_state` = ?,`create_time` = ?,`update_time` = ?,`attachment` = ?,`publish_url` = ?,`metadata` = ?,`tool_displays` = ?,`agent_attachments` = ?,`agent_citations` = ?,`feedback` = ?,`run_id` = ?,`parent_message_id` = ?,`sibling_count` = ?,`active_sibling_index` = ?,`parts` = ? WHERE `id` = ?";
      }

      @Override
      public final void a(final SQLiteStatement statement, final Object item) {
        final ChatMessage entity = (ChatMessage) item;
        // SET `id` receives the same value that index 43 binds for the WHERE clause. An update
        // therefore never moves a row to a new key, and an entity whose id has no row changes
        // nothing.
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
        statement.bindLong(22, entity.fileVersion);
        final String _tmp = entity.getTodos() == null ? null : converters.listConverter.toJson(entity.getTodos());
        if (_tmp == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp);
        }
        final int _tmp_1 = entity.isTodoNotification() ? 1 : 0;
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
        final String _tmp_6 = entity.getParts() == null ? null : converters.listConverter.toJson(entity.getParts());
        if (_tmp_6 == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, _tmp_6);
        }
        // This binds the WHERE `id` placeholder. An unbound parameter is NULL in SQLite, and `id`
        // = NULL matches no row, so the update would silently do nothing without this bind.
        statement.bindText(43, entity.getId());
      }
    };
  }

  @Override
  public final Object insertOrIgnore(final List items, final ContinuationImpl $completion) {
    // Every write here passes false, true as the last two arguments, and every read passes true,
    // false. Keep these pairs when adding a method of either kind.
    return qsd.d($completion, new InsertChatsTask(this, items), database, false, true);
  }

  @Override
  public final Object insert(final List items, final b6e $completion) {
    return qsd.d($completion, new ReplaceChatsTask(this, items), database, false, true);
  }

  @Override
  public final Object insertAll(final List items, final ContinuationImpl $completion) {
    return qsd.d($completion, new CollectionApplier(this, items), database, false, true);
  }

  @Override
  public final Object insert(final BaseEntity item, final Continuation $completion) {
    final ChatMessage chat = (ChatMessage) item;
    // The cast throws ClassCastException for any BaseEntity that is not a ChatMessage.
    return qsd.d($completion, new InsertChatTask(this, chat), database, false, true);
  }

  @Override
  public final Object update(final BaseEntity item, final ContinuationImpl $completion) {
    final ChatMessage chat = (ChatMessage) item;
    // Same cast rule as insert: only a ChatMessage is accepted.
    return qsd.d($completion, new UpdateChatTask(this, chat), database, false, true);
  }

  @Override
  public final Object delete(final String key, final int count, final k4o $completion) {
    // The task takes count before key, which is the reverse of this method's parameter order.
    return qsd.d($completion, new DeleteChatsAfterTask(count, key), database, false, true);
  }

  @Override
  public final Object getItemCountByIds(final List<String> ids,
      final Continuation<? super Integer> $completion) {
    // The SQL text depends on the length of ids, so it is built on every call. The same list also
    // goes to the task with the statement.
    final String _sql = eg2.a(")", lop.a("DELETE FROM `chat` WHERE `id` IN ("), ids);
    return qsd.d($completion, new DeleteChatsTask(0, _sql, ids), database, false, true);
  }

  @Override
  public final Object updateTitle(final String sessionId, final ContinuationImpl $completion) {
    return qsd.d($completion, new DeleteChatsBySessionTask(sessionId), database, false, true);
  }

  @Override
  public final Object selectById(final String id, final Continuation<? super ChatMessage> continuation) {
    // A single-row read by id.
    return qsd.d(continuation, new ChatLoader(id, this), database, true, false);
  }

  @Override
  public final Object updateBatch(final List items, final String sender,
      final m3o continuation) {
    // This query is built per call because the IN list length follows items.size().
    final StringBuilder _stringBuilder = lop.a("SELECT * FROM `chat` WHERE `note_id` IN (");
    final int _inputSize = items.size();
    liv.b(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND `sender` = ");
    _stringBuilder.append("?");
    // Rows come grouped by note_id, newest first within each group. Equal create_time values fall
    // back to id descending, so the order is the same on every run.
    _stringBuilder.append(" ORDER BY `note_id`, `create_time` DESC, `id` DESC");
    final String _sql = _stringBuilder.toString();
    // items.size() goes to the loader along with the SQL. The sender placeholder comes after the
    // IN list in this text.
    return qsd.d(continuation, new MessageRowLoader(_sql, items, _inputSize, sender, this), database, true, false);
  }

  @Override
  public final Object selectListByParent(final String parentId,
      final Continuation<? super List<ChatMessage>> continuation) {
    return qsd.d(continuation, new ChatMessageLoader2(parentId, this), database, true, false);
  }

  @Override
  public final Object selectListByType(final String type,
      final Continuation<? super List<ChatMessage>> continuation) {
    return qsd.d(continuation, new ChatMessageReader(type, this), database, true, false);
  }

  @Override
  public final Object selectListByIdsSuspend(final List<String> ids,
      final Continuation<? super List<ChatMessage>> $completion) {
    // The text is rebuilt per call, sized to ids.
    final String _sql = eg2.a(")", lop.a("SELECT * FROM `chat` WHERE `id` in ("), ids);
    return qsd.d($completion, new MessageCursorMapper3(_sql, ids, this), database, true, false);
  }

  @Override
  public final Object updateField(final String noteId, final String sender,
      final ContinuationImpl continuation) {
    return qsd.d(continuation, new ChatMessageLoader(noteId, sender, this), database, true, false);
  }

  @Override
  public final Object deleteByIds(final List items, final i1o $completion) {
    // Oldest rows come first. Unlike the grouped query above, there is no tie-breaker, so rows
    // with equal create_time come back in no fixed order.
    final String _sql = eg2.a(") ORDER BY create_time ASC", lop.a("SELECT * FROM `chat` WHERE `note_id` IN ("), items);
    return qsd.d($completion, new MessageCursorMapper(_sql, items, this), database, true, false);
  }

  @Override
  public final Object deleteById(final String sessionId, final i80 $completion) {
    return qsd.d($completion, new GetChatsByParentTask(sessionId), database, true, false);
  }
}
