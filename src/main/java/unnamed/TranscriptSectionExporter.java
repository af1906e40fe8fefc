/*
 * Puts two unrelated callbacks behind one Function1, chosen by kind. Kind 0 writes the current
 * transcript into a DocxDocument: an optional header, then, for each section in the controller's
 * applyTranslations list, a timestamp, an optional speaker, each sentence with any translation,
 * the section's images and its marker text. Any other kind inserts a NoteRecord2 into the given
 * SupportDatabase through MemoDao's insert adapter and returns the adapter's result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TranscriptSectionExporter implements Function1
{
    /**
     * 0 selects the document export and every other value selects the database insert; first and
     * second are cast to fit the chosen branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    
    public TranscriptSectionExporter(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (kind)
        {
            case 0: {
                final AudioSectionController audioSectionController = (AudioSectionController)first;
                final Context context = (Context)second;
                final DocxDocument document = (DocxDocument)o;
                final HtmlToDocx instance = HtmlToDocx.INSTANCE;
                // The header is skipped when currentTranscript holds no value, but the sections
                // are still written.
                final NoteRecord noteRecord = (NoteRecord)audioSectionController.currentTranscript.getValue();
                if (noteRecord != null) {
                    HtmlToDocx.writeHeader(context, document, noteRecord.getTitle(), noteRecord.getCreateTime(), noteRecord.getUpdateTime());
                }
                final ListIterator<ChatListItem> iterator = audioSectionController.applyTranslations.listIterator();
                while (iterator.hasNext()) {
                    final ChatListItem chatListItem = iterator.next();
                    // Only Section entries produce output; other list items are passed over.
                    if (chatListItem instanceof ChatListItem.Section) {
                        final SentenceSection section = ((ChatListItem.Section)chatListItem).getSection();
                        // Each run is prepared and set to 17 pt Arial before text is appended;
                        // every paragraph below follows the same steps.
                        final TextRun run = document.newParagraph().newRun();
                        final FileConstants filecontants = TextUtils3.lrcLinePattern;
                        // The section's start, formatted by TextUtils3.formatDuration, becomes the
                        // section's first paragraph.
                        final String s = TextUtils3.formatDuration(section.getStart());
                        run.prepare();
                        run.setFontSize(17.0);
                        run.setFontFamily("Arial");
                        DocxUtils.appendLines(run, s);
                        final Number id = section.getSpeaker();
                        // A section with no speaker id gets no speaker paragraph; otherwise the
                        // second element of resolveSpeaker's pair is written in bold.
                        if (id != null) {
                            final int intValue = id.intValue();
                            final TextRun run2 = document.newParagraph().newRun();
                            final ValuePair pair = audioSectionController.resolveSpeaker(context, intValue);
                            final ContactRecord contactRecord = (ContactRecord)pair.first;
                            final String s2 = (String)pair.second;
                            run2.prepare();
                            run2.setFontSize(17.0);
                            run2.setFontFamily("Arial");
                            run2.setBold(true);
                            DocxUtils.appendLines(run2, s2);
                        }
                        final Iterator<Sentence> iterator2 = section.getSentences().iterator();
                        while (iterator2.hasNext()) {
                            final Sentence sentence = iterator2.next();
                            final TextRun run3 = document.newParagraph().newRun();
                            run3.prepare();
                            run3.setFontSize(17.0);
                            run3.setFontFamily("Arial");
                            DocxUtils.appendLines(run3, sentence.getText());
                            // Translations are keyed by sentence start, so a sentence whose start
                            // has no entry gets only its original text.
                            final Map<Long, String> translations = audioSectionController.getTranslateProcessor().translations;
                            final String s3 = translations.get(sentence.getStart());
                            if (s3 == null) {
                                continue;
                            }
                            final TextRun run4 = document.newParagraph().newRun();
                            run4.prepare();
                            run4.setFontSize(17.0);
                            run4.setFontFamily("Arial");
                            DocxUtils.appendLines(run4, s3);
                        }
                        final Iterable<ImageItem> sentences = audioSectionController.getSentences();
                        // The id-to-image map is rebuilt for every section with an initial
                        // capacity of at least 16; a repeated id keeps the last ImageItem seen.
                        int n = ListCapacityCalculator.capacityFor(CollectionUtils.sizeOrDefault((Iterable)sentences, 10));
                        if (n < 16) {
                            n = 16;
                        }
                        final LinkedHashMap linkedHashMap = new LinkedHashMap(n);
                        for (final ImageItem imageItem : sentences) {
                            linkedHashMap.put(imageItem.getId(), imageItem);
                        }
                        // Image ids are resolved in the section's order and ids missing from the
                        // map are dropped. addImages runs whenever the section lists any id, even
                        // if none resolve.
                        if (!((Collection)section.getImages()).isEmpty()) {
                            final Iterable<String> images = section.getImages();
                            final ArrayList list = new ArrayList();
                            final Iterator<String> iterator4 = images.iterator();
                            while (iterator4.hasNext()) {
                                final ImageItem imageItem2 = (ImageItem)linkedHashMap.get(iterator4.next());
                                if (imageItem2 != null) {
                                    list.add(imageItem2);
                                }
                            }
                            HtmlToDocx.addImages(context, document, list);
                        }
                        final AudioMarker marker = section.getMarker();
                        if (marker != null) {
                            String text;
                            // A null marker text counts as empty, and empty text adds no
                            // paragraph. The continue just moves to the next list item, since the
                            // marker is the section's last step.
                            if ((text = marker.getText()) == null) {
                                text = "";
                            }
                            if (text.length() <= 0) {
                                continue;
                            }
                            final TextRun run5 = document.newParagraph().newRun();
                            run5.prepare();
                            run5.setFontSize(17.0);
                            run5.setFontFamily("Arial");
                            DocxUtils.appendLines(run5, text);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final MemoDao memoDao = (MemoDao)first;
                final NoteRecord2 noteRecord2 = (NoteRecord2)second;
                final SupportDatabase supportDatabase = (SupportDatabase)o;
                // Returns whatever insertAdapter.insert returns rather than Unit.
                return memoDao.insertAdapter.insert(supportDatabase, noteRecord2);
            }
        }
    }
}
