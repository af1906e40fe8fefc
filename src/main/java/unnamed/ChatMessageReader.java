package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The note id and DAO are fixed at construction, so one instance always reads the same note's
 * messages, whatever connection it is given.
 */
public final class ChatMessageReader implements Function1 {

	/**
	 * Bound as the only query parameter; only rows whose note_id equals it are returned.
	 */
	public final String noteId;
	public final ChatDaoImpl dao;

	public ChatMessageReader(String noteId, ChatDaoImpl dao) {
		this.noteId = noteId;
		this.dao = dao;
	}

	@Override
	public final Object invoke(Object obj) {

		// The argument must be a SQLiteConnection or the cast throws; ORDER BY create_time ASC is
		// what gives the returned list its oldest-first order.
		SQLiteStatement sQLiteStatement = ((SQLiteConnection) obj)
				.prepare("SELECT * FROM `chat` WHERE `note_id` = ? ORDER BY create_time ASC");

		// Everything after prepare runs inside try, so the finally block closes the statement even
		// if binding, an index lookup or row mapping throws.
		try {
			// Parameter indices are 1-based, so 1 is the single ? in the query.
			sQLiteStatement.bindText(1, this.noteId);
			// Indices are looked up by column name rather than position, so the mapping does not
			// depend on the order SELECT * returns; a missing column throws before any row is
			// read.
			int id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "id");
			int uid = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "uid");
			int version = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "version");
			int note_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "note_id");
			int position = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "position");
			int session_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "session_id");
			int tokens = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "tokens");
			int sender = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "sender");
			int content = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "content");
			int prompt = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "prompt");
			int prompt_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "prompt_id");
			int card = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "card");
			int card_type = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "card_type");
			int type = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "type");
			int source = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "source");
			int state = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "state");
			int file_name = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "file_name");
			int file_path = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "file_path");
			int file_size = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "file_size");
			int duration = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "duration");
			int file_hash = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "file_hash");
			int file_version = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "file_version");
			int todos = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "todos");
			int todo_notification = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"todo_notification");
			// Several Java variable names differ from their column names (reasoning, attachment,
			// run_id and others); the string literal is what is looked up.
			int chat_reasoning = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "reasoning");
			int reasoning_content = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"reasoning_content");
			int pre_session_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"pre_session_id");
			int pre_state = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "pre_state");
			int create_time = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "create_time");
			int update_time = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "update_time");
			int chat_attachment = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "attachment");
			int publish_url = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "publish_url");
			int metadata = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "metadata");
			int tool_displays = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "tool_displays");
			int agent_attachments = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"agent_attachments");
			int agent_citations = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"agent_citations");
			int feedback = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "feedback");
			int chat_run_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "run_id");
			int chat_parent_message_id = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"parent_message_id");
			int chat_sibling_count = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"sibling_count");
			int chat_active_sibling_index = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement,
					"active_sibling_index");
			int chat_parts = SQLiteStatementUtil.getColumnIndexOrThrow(sQLiteStatement, "parts");
			// Starts empty and stays empty when the note has no messages, so callers get an empty
			// list rather than null.
			ArrayList arrayList = new ArrayList();
			ChatMessage message;
			// step advances one row and returns false after the last one, which ends the loop.
			while (sQLiteStatement.step()) {
				// A fresh message is built for every row, so entries in the list never share
				// state.
				message = new ChatMessage();

				// id, uid, session_id, sender, content, card_type and type are read without a null
				// check, so these columns are treated as always set.
				message.setId(sQLiteStatement.getText(id));
				message.setUid(sQLiteStatement.getText(uid));
				// Integer columns are read as long and narrowed with a cast that keeps only the
				// low 32 bits; a stored 4294967297 would become 1.
				message.setVersion((int) sQLiteStatement.getLong(version));
				// Nullable columns follow one pattern: isNull first, then the typed getter, so SQL
				// NULL becomes a Java null instead of a default such as 0 or an empty string.
				if (sQLiteStatement.isNull(note_id)) {
					message.setNoteId(null);
				} else {
					message.setNoteId(sQLiteStatement.getText(note_id));
				}
				message.setPosition((int) sQLiteStatement.getLong(position));
				message.setSessionId(sQLiteStatement.getText(session_id));
				message.setTokens((int) sQLiteStatement.getLong(tokens));
				message.setSender(sQLiteStatement.getText(sender));
				message.setContent(sQLiteStatement.getText(content));
				if (sQLiteStatement.isNull(prompt)) {
					message.setPrompt(null);
				} else {
					message.setPrompt(sQLiteStatement.getText(prompt));
				}
				if (sQLiteStatement.isNull(prompt_id)) {
					message.setPromptId(null);
				} else {
					message.setPromptId(sQLiteStatement.getText(prompt_id));
				}
				if (sQLiteStatement.isNull(card)) {
					message.setCard(null);
				} else {
					message.setCard(sQLiteStatement.getText(card));
				}
				message.setCardType(sQLiteStatement.getText(card_type));
				message.setType(sQLiteStatement.getText(type));
				if (sQLiteStatement.isNull(source)) {
					message.setSource(null);
				} else {
					message.setSource(sQLiteStatement.getText(source));
				}
				// Unlike version and position, state is nullable, so it is set either as a
				// narrowed int or as null.
				if (sQLiteStatement.isNull(state)) {
					message.setState(null);
				} else {
					message.setState((int) sQLiteStatement.getLong(state));
				}
				if (sQLiteStatement.isNull(file_name)) {
					message.setFileName(null);
				} else {
					message.setFileName(sQLiteStatement.getText(file_name));
				}
				if (sQLiteStatement.isNull(file_path)) {
					message.setFilePath(null);
				} else {
					message.setFilePath(sQLiteStatement.getText(file_path));
				}
				if (sQLiteStatement.isNull(file_size)) {
					message.setFileSize(null);
				} else {
					// file_size keeps the full long width, with no narrowing.
					message.setFileSize(sQLiteStatement.getLong(file_size));
				}
				if (sQLiteStatement.isNull(duration)) {
					message.setDuration(null);
				} else {
					// duration is read as a double, so fractional values are kept.
					message.setDuration(sQLiteStatement.getDouble(duration));
				}
				if (sQLiteStatement.isNull(file_hash)) {
					message.setFileHash(null);
				} else {
					message.setFileHash(sQLiteStatement.getText(file_hash));
				}
				// file_version is read without a null check, like version and position.
				message.setFileVersion((int) sQLiteStatement
						.getLong(file_version));

				String todosText = !sQLiteStatement.isNull(todos)
						? sQLiteStatement.getText(todos)
						: null;
				Converters converters = dao.converters;

				if (todosText != null) {
					message.setTodos(converters.decodeTags(todosText));
				} else {
					message.setTodos(null);
				}

				// The flag is narrowed to int and then compared with 0, so 2 reads as true, while
				// 4294967296 narrows to 0 and reads as false.
				message.setTodoNotification(((int) sQLiteStatement
						.getLong(todo_notification)) != 0);
				if (sQLiteStatement.isNull(chat_reasoning)) {
					message.setReasoning(null);
				} else {
					message.setReasoning(sQLiteStatement.getText(chat_reasoning));
				}
				if (sQLiteStatement.isNull(reasoning_content)) {
					message.setReasoningContent(null);
				} else {
					message.setReasoningContent(sQLiteStatement.getText(reasoning_content));
				}
				if (sQLiteStatement.isNull(pre_session_id)) {
					message.setPreSessionId(null);
				} else {
					message.setPreSessionId(sQLiteStatement.getText(pre_session_id));
				}
				if (sQLiteStatement.isNull(pre_state)) {
					message.setPreState(null);
				} else {
					message.setPreState((int) sQLiteStatement.getLong(pre_state));
				}
				// Timestamps are boxed so that a NULL column reaches Converters.toDate as null
				// rather than as 0; update_time below is handled the same way.
				Long createTime = null;
				if (!sQLiteStatement.isNull(create_time)) {
					createTime = Long.valueOf(sQLiteStatement.getLong(create_time));
				}
				message.setCreateTime(Converters.toDate(createTime));

				Long updateTime = null;
				if (!sQLiteStatement.isNull(update_time)) {
					updateTime = Long.valueOf(sQLiteStatement.getLong(update_time));
				}

				message.setUpdateTime(Converters.toDate(updateTime));
				if (sQLiteStatement.isNull(chat_attachment)) {
					message.setAttachment(null);
				} else {
					message.setAttachment(sQLiteStatement.getText(chat_attachment));
				}
				if (sQLiteStatement.isNull(publish_url)) {
					message.setPublishUrl(null);
				} else {
					message.setPublishUrl(sQLiteStatement.getText(publish_url));
				}
				if (sQLiteStatement.isNull(metadata)) {
					message.setMetadata(null);
				} else {
					message.setMetadata(sQLiteStatement.getText(metadata));
				}
				if (sQLiteStatement.isNull(tool_displays)) {
					message.setToolDisplays(null);
				} else {
					message.setToolDisplays(sQLiteStatement.getText(tool_displays));
				}
				if (sQLiteStatement.isNull(agent_attachments)) {
					message.setAgentAttachments(null);
				} else {
					message.setAgentAttachments(sQLiteStatement
							.getText(agent_attachments));
				}
				if (sQLiteStatement.isNull(agent_citations)) {
					message.setAgentCitations(null);
				} else {
					message.setAgentCitations(sQLiteStatement.getText(agent_citations));
				}
				if (sQLiteStatement.isNull(feedback)) {
					message.setFeedback(null);
				} else {
					message.setFeedback((int) sQLiteStatement.getLong(feedback));
				}
				if (sQLiteStatement.isNull(chat_run_id)) {
					message.setRunId(null);
				} else {
					message.setRunId(sQLiteStatement.getText(chat_run_id));
				}
				if (sQLiteStatement.isNull(chat_parent_message_id)) {
					message.setParentMessageId(null);
				} else {
					message.setParentMessageId(sQLiteStatement
							.getText(chat_parent_message_id));
				}
				if (sQLiteStatement.isNull(chat_sibling_count)) {
					message.setSiblingCount(null);
				} else {
					message.setSiblingCount(
							((int) sQLiteStatement
									.getLong(chat_sibling_count)));
				}
				if (sQLiteStatement
						.isNull(chat_active_sibling_index)) {
					message.setActiveSiblingIndex(null);
				} else {
					message.setActiveSiblingIndex(
							((int) sQLiteStatement
									.getLong(chat_active_sibling_index)));
				}
				String parts = !sQLiteStatement.isNull(chat_parts)
						? sQLiteStatement.getText(chat_parts)
						: null;

				message.setParts(converters.toParts(parts));

				// Rows are added in step order, so the list keeps the create_time ascending order
				// of the query.
				arrayList.add(message);
			}
			// Returned from inside try; the finally block still closes the statement before the
			// caller receives the list.
			return arrayList;
		}
		finally {
			// Releases the prepared statement whether the loop completed or threw.
			sQLiteStatement.close();
		}
	}
}
