/*
 * Maps Article objects to rows of the `link` table and back, using Room's SQLite connection API.
 * The constructor builds statement adapters, each pairing an SQL text with a binder that fills its
 * placeholders from an Article in one fixed column order. The write methods pass single articles
 * or lists to these adapters inside DBUtil.performSuspending. The read methods build SQL and share
 * readArticles, which turns each result row back into an Article through the text, number and real
 * helpers. The __converters instance is shared by the binders and readArticles to encode and
 * decode the image list, while timestamps go through static Converters methods.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;

public final class LinkDaoImpl extends LinkDaoBase {
    /**
     * One instance per DAO. The anonymous binders reach it through LinkDaoImpl.this when they
     * bind, and readArticles uses it to decode images, so both directions use the same encoding.
     */
    public final Converters __converters = new Converters();
    /**
     * Database handed to every DBUtil.performSuspending call below. It is assigned first in the
     * constructor, before any adapter exists.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter whose SQL uses OR REPLACE. syncItems and updateItem write through it.
     */
    public final EntityInsertAdapter __insertAdapterOfArticle2;
    /**
     * Delete adapter that binds only the article id, so only the id of each item matters when
     * deleting.
     */
    public final DeleteLinkAdapter __deleteAdapterOfArticle;
    /**
     * Full-row update adapter keyed by id. fetchItems and countItems write through it.
     */
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfArticle;

    /**
     * Builds all adapters once. Each binder reads __converters at bind time rather than copying it
     * here.
     */
    public LinkDaoImpl(RoomDatabase appDatabase2) {
        this.__db = appDatabase2;
        // Insert-or-abort adapter: built here but never kept
        new EntityInsertAdapter() {
            // Binds every column of the row
            @Override
            public final void bind(SQLiteStatement statement, Object item) {
                // The item is cast with no type check, so any non-Article passed to this binder
                // throws ClassCastException before anything is bound.
                Article entity = (Article) item;
                Converters converters = LinkDaoImpl.this.__converters;
                // Indices 1 to 37 follow the column list in createQuery exactly. Adding, removing
                // or moving a column means changing the SQL and every bind index after it
                // together.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getUid());
                // version, state and file_version are bound as plain ints widened to long. They
                // are read back in readArticles with an (int) cast.
                statement.bindLong(3, entity.getVersion());
                String noteId = entity.getNoteId();
                // A nullable column gets SQL NULL when its getter returns null. id, uid, type and
                // link are bound without such a check.
                if (noteId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, noteId);
                }
                statement.bindLong(5, entity.getState());
                statement.bindText(6, entity.getType());
                statement.bindText(7, entity.getLink());
                String author = entity.getAuthor();
                if (author == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, author);
                }
                String reader = entity.getReader();
                if (reader == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, reader);
                }
                String subtitle = entity.getSubtitle();
                if (subtitle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, subtitle);
                }
                String url = entity.getUrl();
                if (url == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, url);
                }
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, name);
                }
                String path = entity.getPath();
                if (path == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, path);
                }
                // size is a boxed Long, so null becomes SQL NULL instead of 0. For example, a
                // missing size stays NULL, and readArticles returns it as null again through
                // number().
                Long size = entity.getSize();
                if (size == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, size);
                }
                String hash = entity.getHash();
                if (hash == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, hash);
                }
                statement.bindLong(16, entity.getFileVersion());
                String text = entity.getText();
                if (text == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, text);
                }
                // Fractional values such as duration and play_position are stored as REAL through
                // bindDouble, and readArticles reads them back as Double through real().
                Double duration = entity.getDuration();
                if (duration == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, duration);
                }
                String title = entity.getTitle();
                if (title == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, title);
                }
                String summary = entity.getSummary();
                if (summary == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, summary);
                }
                // A null image list is stored as NULL. Otherwise encodeTags turns the list into
                // one string, and if that call itself yields null, column 21 is also NULL.
                List<String> images = entity.getImages();
                String imagesJson;
                if (images == null) {
                    imagesJson = null;
                } else {
                    imagesJson = converters.encodeTags(images);
                }
                if (imagesJson == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, imagesJson);
                }
                // Booleans are stored as 1 or 0. readArticles maps any nonzero value back to true.
                statement.bindLong(22, entity.isLong() ? 1L : 0L);
                String audioContentType = entity.getAudioContentType();
                if (audioContentType == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, audioContentType);
                }
                statement.bindLong(24, entity.isCompressed() ? 1L : 0L);
                String markers = entity.getMarkers();
                if (markers == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, markers);
                }
                // Dates pass through Converters.toTimestamp into a Long. A null result binds NULL,
                // so create_time and update_time can both be absent.
                Long createTime = Converters.toTimestamp(entity.getCreateTime());
                if (createTime == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, createTime);
                }
                Long updateTime = Converters.toTimestamp(entity.getUpdateTime());
                if (updateTime == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, updateTime);
                }
                String modifiedText = entity.getModifiedText();
                if (modifiedText == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, modifiedText);
                }
                String sentences = entity.getSentences();
                if (sentences == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, sentences);
                }
                String modifiedSentences = entity.getModifiedSentences();
                if (modifiedSentences == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, modifiedSentences);
                }
                String speakers = entity.getSpeakers();
                if (speakers == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, speakers);
                }
                String translatedSentences = entity.getTranslatedSentences();
                if (translatedSentences == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, translatedSentences);
                }
                String translateLanguage = entity.getTranslateLanguage();
                if (translateLanguage == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, translateLanguage);
                }
                String translateStatus = entity.getTranslateStatus();
                if (translateStatus == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, translateStatus);
                }
                Double playPosition = entity.getPlayPosition();
                if (playPosition == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindDouble(35, playPosition);
                }
                String summaryPromptId = entity.getSummaryPromptId();
                if (summaryPromptId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindText(36, summaryPromptId);
                }
                String remark = entity.getRemark();
                if (remark == null) {
                    // remark is the last parameter, so returning here skips only the final
                    // bindText.
                    statement.bindNull(37);
                    return;
                }
                statement.bindText(37, remark);
            }

            // SQL of this adapter
            @Override
            public final String createQuery() {
                // Lists 37 columns and 37 placeholders, in the same order as the bind indices
                // above.
                return "INSERT OR ABORT INTO `link` (`id`,`uid`,`version`,`note_id`,`state`,`type`,`link`,`author`,`reader`,`subtitle`,`url`,`name`,`path`,`size`,`hash`,`file_version`,`text`,`duration`,`title`,`summary`,`images`,`is_long`,`audio_content_type`,`is_compressed`,`markers`,`create_time`,`update_time`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // With OR REPLACE, a row whose id already exists is deleted and replaced by this one, so
        // every column takes the new article's value, including columns the caller left null.
        this.__insertAdapterOfArticle2 = new EntityInsertAdapter() {
            // Binds every column of the row
            @Override
            public final void bind(SQLiteStatement statement, Object item) {
                Article entity = (Article) item;
                Converters converters = LinkDaoImpl.this.__converters;
                // The binding is identical, column for column, to the adapter above. Only the
                // conflict clause in the SQL differs.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getUid());
                statement.bindLong(3, entity.getVersion());
                String noteId = entity.getNoteId();
                if (noteId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, noteId);
                }
                statement.bindLong(5, entity.getState());
                statement.bindText(6, entity.getType());
                statement.bindText(7, entity.getLink());
                String author = entity.getAuthor();
                if (author == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, author);
                }
                String reader = entity.getReader();
                if (reader == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, reader);
                }
                String subtitle = entity.getSubtitle();
                if (subtitle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, subtitle);
                }
                String url = entity.getUrl();
                if (url == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, url);
                }
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, name);
                }
                String path = entity.getPath();
                if (path == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, path);
                }
                Long size = entity.getSize();
                if (size == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, size);
                }
                String hash = entity.getHash();
                if (hash == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, hash);
                }
                statement.bindLong(16, entity.getFileVersion());
                String text = entity.getText();
                if (text == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, text);
                }
                Double duration = entity.getDuration();
                if (duration == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, duration);
                }
                String title = entity.getTitle();
                if (title == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, title);
                }
                String summary = entity.getSummary();
                if (summary == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, summary);
                }
                List<String> images = entity.getImages();
                String imagesJson;
                if (images == null) {
                    imagesJson = null;
                } else {
                    // The same shared converter as the reader, so a list written here decodes back
                    // to an equal list in readArticles.
                    imagesJson = converters.encodeTags(images);
                }
                if (imagesJson == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, imagesJson);
                }
                statement.bindLong(22, entity.isLong() ? 1L : 0L);
                String audioContentType = entity.getAudioContentType();
                if (audioContentType == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, audioContentType);
                }
                statement.bindLong(24, entity.isCompressed() ? 1L : 0L);
                String markers = entity.getMarkers();
                if (markers == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, markers);
                }
                // Timestamps are converted the same way in all three binders, so an update and an
                // insert store a date identically.
                Long createTime = Converters.toTimestamp(entity.getCreateTime());
                if (createTime == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, createTime);
                }
                Long updateTime = Converters.toTimestamp(entity.getUpdateTime());
                if (updateTime == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, updateTime);
                }
                String modifiedText = entity.getModifiedText();
                if (modifiedText == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, modifiedText);
                }
                String sentences = entity.getSentences();
                if (sentences == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, sentences);
                }
                String modifiedSentences = entity.getModifiedSentences();
                if (modifiedSentences == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, modifiedSentences);
                }
                String speakers = entity.getSpeakers();
                if (speakers == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, speakers);
                }
                String translatedSentences = entity.getTranslatedSentences();
                if (translatedSentences == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, translatedSentences);
                }
                String translateLanguage = entity.getTranslateLanguage();
                if (translateLanguage == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, translateLanguage);
                }
                String translateStatus = entity.getTranslateStatus();
                if (translateStatus == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, translateStatus);
                }
                Double playPosition = entity.getPlayPosition();
                if (playPosition == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindDouble(35, playPosition);
                }
                String summaryPromptId = entity.getSummaryPromptId();
                if (summaryPromptId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindText(36, summaryPromptId);
                }
                String remark = entity.getRemark();
                if (remark == null) {
                    statement.bindNull(37);
                    return;
                }
                statement.bindText(37, remark);
            }

            // SQL of this adapter
            @Override
            public final String createQuery() {
                // The column and placeholder order must stay in step with the bind indices 1 to 37
                // above.
                return "INSERT OR REPLACE INTO `link` (`id`,`uid`,`version`,`note_id`,`state`,`type`,`link`,`author`,`reader`,`subtitle`,`url`,`name`,`path`,`size`,`hash`,`file_version`,`text`,`duration`,`title`,`summary`,`images`,`is_long`,`audio_content_type`,`is_compressed`,`markers`,`create_time`,`update_time`,`modified_text`,`sentences`,`modified_sentences`,`speakers`,`translated_sentences`,`translate_language`,`translate_status`,`play_position`,`summary_prompt_id`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only parameter 1 (the id), matching its single-placeholder DELETE.
        this.__deleteAdapterOfArticle = new DeleteLinkAdapter();
        // An update needs 38 parameters: the 37 SET values in insert order, plus the id again for
        // the WHERE clause.
        this.__updateAdapterOfArticle = new EntityDeleteOrUpdateAdapter() {
            // Binds every column of the row, then the id for the WHERE clause
            @Override
            public final void bind(SQLiteStatement statement, Object item) {
                // The same unchecked cast as the insert binders. A non-Article item fails before
                // any parameter is bound.
                Article entity = (Article) item;
                Converters converters = LinkDaoImpl.this.__converters;
                // Parameter 1 sets the id column to the article's own id, the same value the WHERE
                // clause matches. The row's id is therefore rewritten to itself.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getUid());
                statement.bindLong(3, entity.getVersion());
                String noteId = entity.getNoteId();
                if (noteId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, noteId);
                }
                statement.bindLong(5, entity.getState());
                statement.bindText(6, entity.getType());
                statement.bindText(7, entity.getLink());
                String author = entity.getAuthor();
                if (author == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, author);
                }
                String reader = entity.getReader();
                if (reader == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, reader);
                }
                String subtitle = entity.getSubtitle();
                if (subtitle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, subtitle);
                }
                String url = entity.getUrl();
                if (url == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, url);
                }
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, name);
                }
                String path = entity.getPath();
                if (path == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, path);
                }
                Long size = entity.getSize();
                if (size == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, size);
                }
                String hash = entity.getHash();
                if (hash == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, hash);
                }
                statement.bindLong(16, entity.getFileVersion());
                String text = entity.getText();
                if (text == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, text);
                }
                Double duration = entity.getDuration();
                if (duration == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, duration);
                }
                String title = entity.getTitle();
                if (title == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, title);
                }
                String summary = entity.getSummary();
                if (summary == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, summary);
                }
                List<String> images = entity.getImages();
                String imagesJson;
                if (images == null) {
                    imagesJson = null;
                } else {
                    imagesJson = converters.encodeTags(images);
                }
                if (imagesJson == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, imagesJson);
                }
                // is_long and is_compressed are bound as 1 or 0, the same as in the insert
                // binders.
                statement.bindLong(22, entity.isLong() ? 1L : 0L);
                String audioContentType = entity.getAudioContentType();
                if (audioContentType == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, audioContentType);
                }
                statement.bindLong(24, entity.isCompressed() ? 1L : 0L);
                String markers = entity.getMarkers();
                if (markers == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, markers);
                }
                Long createTime = Converters.toTimestamp(entity.getCreateTime());
                if (createTime == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, createTime);
                }
                Long updateTime = Converters.toTimestamp(entity.getUpdateTime());
                if (updateTime == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, updateTime);
                }
                String modifiedText = entity.getModifiedText();
                if (modifiedText == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, modifiedText);
                }
                String sentences = entity.getSentences();
                if (sentences == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, sentences);
                }
                String modifiedSentences = entity.getModifiedSentences();
                if (modifiedSentences == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindText(30, modifiedSentences);
                }
                String speakers = entity.getSpeakers();
                if (speakers == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, speakers);
                }
                String translatedSentences = entity.getTranslatedSentences();
                if (translatedSentences == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, translatedSentences);
                }
                String translateLanguage = entity.getTranslateLanguage();
                if (translateLanguage == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, translateLanguage);
                }
                String translateStatus = entity.getTranslateStatus();
                if (translateStatus == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, translateStatus);
                }
                Double playPosition = entity.getPlayPosition();
                if (playPosition == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindDouble(35, playPosition);
                }
                String summaryPromptId = entity.getSummaryPromptId();
                if (summaryPromptId == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindText(36, summaryPromptId);
                }
                // Unlike the insert binders, this branch does not return early, because parameter
                // 38 still has to be bound after remark.
                String remark = entity.getRemark();
                if (remark == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindText(37, remark);
                }
                // For an article with id "a1", the statement becomes SET `id` = 'a1', ... WHERE
                // `id` = 'a1'. If no row has that id, nothing changes.
                statement.bindText(38, entity.getId());
            }

            // SQL of this adapter
            @Override
            public final String createQuery() {
                // OR ABORT ends this one statement on a constraint violation instead of replacing
                // another row.
                return "UPDATE OR ABORT `link` SET `id` = ?,`uid` = ?,`version` = ?,`note_id` = ?,`state` = ?,`type` = ?,`link` = ?,`author` = ?,`reader` = ?,`subtitle` = ?,`url` = ?,`name` = ?,`path` = ?,`size` = ?,`hash` = ?,`file_version` = ?,`text` = ?,`duration` = ?,`title` = ?,`summary` = ?,`images` = ?,`is_long` = ?,`audio_content_type` = ?,`is_compressed` = ?,`markers` = ?,`create_time` = ?,`update_time` = ?,`modified_text` = ?,`sentences` = ?,`modified_sentences` = ?,`speakers` = ?,`translated_sentences` = ?,`translate_language` = ?,`translate_status` = ?,`play_position` = ?,`summary_prompt_id` = ?,`remark` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * The list write and delete methods pass false, true to DBUtil.performSuspending, while the
     * select methods pass true, false. A new method should copy the flags of its group.
     */
    @Override
    public final Object queryItems(List list, Continuation continuation2) {
        // Deletes every Article in the list by id alone. handleMultiple runs the DELETE once per
        // item and returns the number of rows changed. An empty list runs no statement and gives
        // 0.
        return DBUtil.performSuspending(this.__db, false, true, connection -> __deleteAdapterOfArticle.handleMultiple(connection, list), continuation2);
    }

    /**
     * Insert-or-replaces each Article in the list and returns the list of row ids that
     * insertAndReturnIdsList collects, one per item, in list order.
     */
    @Override
    public final Object syncItems(List list, Continuation replaceContinuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> __insertAdapterOfArticle2.insertAndReturnIdsList(connection, list), replaceContinuation);
    }

    /**
     * Rewrites each listed Article's full row, matched by id. Items whose id is not in the table
     * change nothing.
     */
    @Override
    public final Object fetchItems(List list, Continuation continuation2) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> __updateAdapterOfArticle.handleMultiple(connection, list), continuation2);
    }

    /**
     * Writes one changed link (AiRepository.markSelectedAndRun stamps it first). The cast throws
     * ClassCastException for any record that is not an Article.
     */
    @Override
    public final Object countItems(Article article, Continuation continuation3) {
        // The same full-row update as fetchItems, for a single article. Every column is
        // overwritten from the Article, not only the fields that changed.
        return DBUtil.performSuspending(this.__db, false, true, connection -> __updateAdapterOfArticle.handle(connection, article), continuation3);
    }

    /**
     * Stores one new link (AiRepository.releaseAndRun stamps it first); only an Article is accepted.
     */
    @Override
    public final Object updateItem(AttachmentRef attachmentRef, Continuation continuation2) {
        // The cast runs on the calling side before performSuspending, so a non-Article argument
        // fails before the database is touched.
        Article article = (Article) attachmentRef;
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            __insertAdapterOfArticle2.insert(connection, article);
            // Returns 1 whether the insert added a new row or replaced an existing one.
            return 1;
        }, continuation2);
    }

    /** Raises a link's file version to version (only upwards), as its file is synced. */
    @Override
    public final Object queryPage(String str, int i, Continuation continuation) {
        // The WHERE clause makes the change one-way. With a row at file_version 3, a call with 5
        // sets it to 5, a later call with 2 leaves 5, and an unknown id changes nothing.
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            try (SQLiteStatement statement = connection.prepare("UPDATE `link` SET `file_version` = ? WHERE `id` = ? AND `file_version` < ?")) {
                // Parameters 1 and 3 both receive i, as the new value and as the bound it must
                // exceed.
                statement.bindLong(1, i);
                statement.bindText(2, str);
                statement.bindLong(3, i);
                // An UPDATE yields no result rows, so a single step runs it. The result is Unit
                // whether or not a row matched.
                statement.step();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object selectById(String str, Continuation<? super Article> continuation3) {
        // Passes true, false like the other reads. The row list is mapped by readArticles, and
        // only the first row is kept.
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            List<Article> articles = readArticles(connection, "SELECT * FROM `link` WHERE `id` = ?", Collections.singletonList(str));
            // Gives null when no row has this id. If several rows matched, only the first would be
            // returned.
            return articles.isEmpty() ? null : articles.get(0);
        }, continuation3);
    }

    /** A user's links, of one type when str2 is given. */
    @Override
    public final Object selectListByUserId(String str, String str2, Continuation<? super List<Article>> continuation3) {
        // A null str2 returns all of the user's links. For example, ("u1", null) runs the uid-only
        // query, while ("u1", "x") also requires type = 'x'. The argument list order matches the
        // placeholders.
        return DBUtil.performSuspending(this.__db, true, false, connection -> str2 == null
                ? readArticles(connection, "SELECT * FROM `link` WHERE `uid` = ?", Collections.singletonList(str))
                : readArticles(connection, "SELECT * FROM `link` WHERE `uid` = ? AND `type` = ?", java.util.Arrays.asList(str, str2)), continuation3);
    }

    @Override
    public final Object selectListByIdsInternal(List<String> list, Continuation<? super List<Article>> continuation3) {
        // One placeholder per id, closed with ")"
        String sql = "SELECT id, uid, version, note_id, state, type,  link, author, reader, subtitle, url, name, path, size, hash, file_version, text,  duration, title, summary, images, is_long, audio_content_type, is_compressed,  markers, create_time, update_time, modified_text, sentences,  modified_sentences, speakers, translated_sentences,  translate_language, translate_status, play_position, summary_prompt_id, remark FROM `link` WHERE `id` in ("
                + String.join(",", Collections.nCopies(list.size(), "?")) + ")";
        // A very long list adds one bound parameter per id, and SQLite caps bound parameters per
        // statement.
        return DBUtil.performSuspending(this.__db, true, false, connection -> readArticles(connection, sql, list), continuation3);
    }

    /** Reads the link rows that sql selects, its placeholders bound to args in order. */
    private List<Article> readArticles(SQLiteConnection connection, String sql, List<String> args) {
        // try-with-resources closes the statement even when binding or mapping a row throws.
        try (SQLiteStatement st = connection.prepare(sql)) {
            // SQLite parameters are 1-based, so args.get(0) fills the first placeholder.
            for (int i = 0; i < args.size(); i++) {
                st.bindText(i + 1, args.get(i));
            }
            List<Article> articles = new ArrayList<>();
            while (st.step()) {
                // Each column is looked up by name through getColumnIndexOrThrow. Any query passed
                // here must therefore return all 37 columns, as both SELECT * and the explicit
                // list above do. uid, note_id and link go to the constructor, and the rest go to
                // setters.
                Article a = new Article(st.getText(SQLiteStatementUtil.getColumnIndexOrThrow(st, "uid")), text(st, "note_id"), st.getText(SQLiteStatementUtil.getColumnIndexOrThrow(st, "link")));
                a.setId(st.getText(SQLiteStatementUtil.getColumnIndexOrThrow(st, "id")));
                // Integer columns are read as long and narrowed to int. id, uid, type and link are
                // read with getText directly, without a NULL check.
                a.setVersion((int) st.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(st, "version")));
                a.setState((int) st.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(st, "state")));
                a.setType(st.getText(SQLiteStatementUtil.getColumnIndexOrThrow(st, "type")));
                a.setAuthor(text(st, "author"));
                a.setReader(text(st, "reader"));
                a.setSubtitle(text(st, "subtitle"));
                a.setUrl(text(st, "url"));
                a.setName(text(st, "name"));
                a.setPath(text(st, "path"));
                Long size = number(st, "size");
                a.setSize(size);
                a.setHash(text(st, "hash"));
                a.setFileVersion((int) st.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(st, "file_version")));
                a.setText(text(st, "text"));
                a.setDuration(real(st, "duration"));
                a.setTitle(text(st, "title"));
                a.setSummary(text(st, "summary"));
                String images = text(st, "images");
                // The stored string is decoded only when non-NULL, so a NULL column gives a null
                // list rather than an empty one.
                a.setImages(images == null ? null : __converters.decodeTags(images));
                // Any nonzero stored value reads as true, mirroring the 1 or 0 written by the
                // binders.
                a.setLong(st.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(st, "is_long")) != 0);
                a.setAudioContentType(text(st, "audio_content_type"));
                a.setCompressed(st.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(st, "is_compressed")) != 0);
                a.setMarkers(text(st, "markers"));
                // number() may return null, and that null is passed to Converters.toDate as it is.
                a.setCreateTime(Converters.toDate(number(st, "create_time")));
                a.setUpdateTime(Converters.toDate(number(st, "update_time")));
                a.setModifiedText(text(st, "modified_text"));
                a.setSentences(text(st, "sentences"));
                a.setModifiedSentences(text(st, "modified_sentences"));
                a.setSpeakers(text(st, "speakers"));
                a.setTranslatedSentences(text(st, "translated_sentences"));
                a.setTranslateLanguage(text(st, "translate_language"));
                a.setTranslateStatus(text(st, "translate_status"));
                a.setPlayPosition(real(st, "play_position"));
                a.setSummaryPromptId(text(st, "summary_prompt_id"));
                a.setRemark(text(st, "remark"));
                articles.add(a);
            }
            return articles;
        }
    }

    /**
     * Turns a NULL column into a Java null before calling getText. The index is looked up by name
     * on every call.
     */
    private static String text(SQLiteStatement st, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(st, column);
        return st.isNull(index) ? null : st.getText(index);
    }

    /**
     * Boxed-Long version of text(). A NULL column gives null rather than 0, which keeps size and
     * the timestamps distinguishable from zero.
     */
    private static Long number(SQLiteStatement st, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(st, column);
        return st.isNull(index) ? null : st.getLong(index);
    }

    /**
     * Boxed-Double version of text(), used for duration and play_position.
     */
    private static Double real(SQLiteStatement st, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(st, column);
        return st.isNull(index) ? null : st.getDouble(index);
    }
}
