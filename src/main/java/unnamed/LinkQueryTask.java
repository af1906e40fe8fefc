/*
 * Loads every row of the link table for one user and one note and maps each row to an Article. The
 * function's argument is the database connection, while the user and note ids come from the
 * constructor. The LinkDao supplies the converters that decode the images text. Columns are read
 * by position in the order of the SELECT list. The statement is closed whether the loop finishes
 * or throws.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class LinkQueryTask implements Function1 {
   public final String userId;
   public final String noteId;
   /**
    * Only its converters field is used: for images and as a non-null check before each timestamp
    * conversion.
    */
   public final LinkDao converter;

   public LinkQueryTask(String userId, String noteId, LinkDao converter) {
      this.userId = userId;
      this.noteId = noteId;
      this.converter = converter;
   }

    @Override
   public final Object invoke(Object connection) {
      String userId = this.userId;
      String noteId = this.noteId;
      DatabaseConnection database = (DatabaseConnection)connection;
      // The column indexes below follow this list, from 0 for id to 35 for remark. Reordering the
      // list means changing every index that follows.
      String sql = "SELECT id, uid, version, note_id, state, type,  link, author, reader, subtitle, url, name, path, size, hash, file_version, text,  duration, title, summary, images, is_long, is_compressed,  markers, create_time, update_time, modified_text, sentences,  modified_sentences, speakers, translated_sentences,  translate_language, translate_status, play_position, summary_prompt_id, remark FROM `link` WHERE `uid` = ? AND `note_id` = ?";

      SQLiteStatement statement = database.compileStatement(sql);

      try {
         // Parameters are 1-based: 1 binds uid and 2 binds note_id.
         statement.bindText(1, userId);
         statement.bindText(2, noteId);
         // Stays empty when no row matches, so the caller gets an empty list, not null.
         ArrayList links = new ArrayList();

         // step returns false once the last row has been read.
         while(statement.step()) {
            // A new Article is built for each row and filled from the columns below.
            Article article = new Article((String)null, (String)null, (String)null, -1);
            // id, uid, type and link are read with getText without an isNull check, so these
            // columns are treated as non-null.
            String text = statement.getText(0);
            article.setId(text);
            text = statement.getText(1);
            article.setUid(text);
            // Integer columns come back as long and are narrowed to int.
            article.setVersion((int)statement.getLong(2));
            // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java null
            // instead of 0 or an empty value.
            if (statement.isNull(3)) {
               article.setNoteId((String)null);
            } else {
               article.setNoteId(statement.getText(3));
            }

            article.setState((int)statement.getLong(4));
            text = statement.getText(5);
            article.setType(text);
            text = statement.getText(6);
            article.setLink(text);
            if (statement.isNull(7)) {
               article.setAuthor((String)null);
            } else {
               article.setAuthor(statement.getText(7));
            }

            if (statement.isNull(8)) {
               article.setReader((String)null);
            } else {
               article.setReader(statement.getText(8));
            }

            if (statement.isNull(9)) {
               article.setSubtitle((String)null);
            } else {
               article.setSubtitle(statement.getText(9));
            }

            if (statement.isNull(10)) {
               article.setUrl((String)null);
            } else {
               article.setUrl(statement.getText(10));
            }

            if (statement.isNull(11)) {
               article.setName((String)null);
            } else {
               article.setName(statement.getText(11));
            }

            if (statement.isNull(12)) {
               article.setPath((String)null);
            } else {
               article.setPath(statement.getText(12));
            }

            // size is passed as a boxed Long so that NULL can be stored as null rather than 0.
            if (statement.isNull(13)) {
               article.setSize((Long)null);
            } else {
               article.setSize(statement.getLong(13));
            }

            if (statement.isNull(14)) {
               article.setHash((String)null);
            } else {
               article.setHash(statement.getText(14));
            }

            // file_version is assigned straight to the field, without a setter and without an
            // isNull check.
            article.fileVersion = (int)statement.getLong(15);
            if (statement.isNull(16)) {
               article.setText((String)null);
            } else {
               article.setText(statement.getText(16));
            }

            // duration keeps full double precision, and NULL becomes a null Double.
            if (statement.isNull(17)) {
               article.setDuration((Double)null);
            } else {
               article.setDuration(statement.getDouble(17));
            }

            if (statement.isNull(18)) {
               article.setTitle((String)null);
            } else {
               article.setTitle(statement.getText(18));
            }

            if (statement.isNull(19)) {
               article.setSummary((String)null);
            } else {
               article.setSummary(statement.getText(19));
            }

            // The images text is decoded only when present; stringToList is not called for NULL.
            if (statement.isNull(20)) {
               text = null;
            } else {
               text = statement.getText(20);
            }

            LinkDao dao = this.converter;
            if (text == null) {
               article.setImages(null);
            } else {
               article.setImages(dao.converters.stringToList(text));
            }

            // is_long and is_compressed are stored as integers, and any nonzero value means true,
            // so 2 reads as true just like 1.
            article.setLong((int)statement.getLong(21) != 0);
            boolean compressed = false;
            if ((int)statement.getLong(22) != 0) {
               compressed = true;
            }

            article.setCompressed(compressed);
            if (statement.isNull(23)) {
               article.setMarkers((String)null);
            } else {
               article.setMarkers(statement.getText(23));
            }

            Long timestamp;
            // Each timestamp is read as a nullable Long and handed to Converters.fromTimestamp,
            // including when it is null.
            if (statement.isNull(24)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(24);
            }

            dao = this.converter;
            // getClass throws NullPointerException if converters is null, before the static
            // conversion runs.
            dao.converters.getClass();
            article.setCreateTime(Converters.fromTimestamp(timestamp));
            if (statement.isNull(25)) {
               timestamp = null;
            } else {
               timestamp = statement.getLong(25);
            }

            dao = this.converter;
            dao.converters.getClass();
            article.setUpdateTime(Converters.fromTimestamp(timestamp));
            if (statement.isNull(26)) {
               article.setModifiedText((String)null);
            } else {
               article.setModifiedText(statement.getText(26));
            }

            if (statement.isNull(27)) {
               article.setSentences((String)null);
            } else {
               article.setSentences(statement.getText(27));
            }

            if (statement.isNull(28)) {
               article.setModifiedSentences((String)null);
            } else {
               article.setModifiedSentences(statement.getText(28));
            }

            if (statement.isNull(29)) {
               article.setSpeakers((String)null);
            } else {
               article.setSpeakers(statement.getText(29));
            }

            if (statement.isNull(30)) {
               article.setTranslatedSentences((String)null);
            } else {
               article.setTranslatedSentences(statement.getText(30));
            }

            if (statement.isNull(31)) {
               article.setTranslateLanguage((String)null);
            } else {
               article.setTranslateLanguage(statement.getText(31));
            }

            if (statement.isNull(32)) {
               article.setTranslateStatus((String)null);
            } else {
               article.setTranslateStatus(statement.getText(32));
            }

            if (statement.isNull(33)) {
               article.setPlayPosition((Double)null);
            } else {
               article.setPlayPosition(statement.getDouble(33));
            }

            // summary_prompt_id follows the same NULL rule, through a local variable before the
            // setter.
            if (statement.isNull(34)) {
               text = null;
            } else {
               text = statement.getText(34);
            }

            article.setSummaryPromptId(text);
            if (statement.isNull(35)) {
               article.setRemark((String)null);
            } else {
               article.setRemark(statement.getText(35));
            }

            links.add(article);
         }

         return links;
      } finally {
         // Runs on every path, including when a read or a setter throws.
         statement.close();
      }

   }
}
