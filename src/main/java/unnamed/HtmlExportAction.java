/*
 * Builds an HTML export of the current transcript and shares it as a PDF. It loads a template
 * asset and puts together the page body in a fixed order: a header from the transcript, an
 * optional memo block, then one block per section segment. The body replaces the template's
 * {content} placeholder. The title comes from the recording, or from a generated id when the
 * recording has none. It reads several pieces of view-model state: currentTranscript, memoState,
 * applyTranslations, the translation map and getSentences.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HtmlExportAction implements Function0 {
  public final Context context;
  public final ComposeContentHolder viewModel;
  public final NoteRecord recording;

  @Override
  public final Object invoke() {
    final Context context = this.context;
    context.getClass();
    // The template must contain the {content} placeholder that is replaced near the end; without
    // it the body would not appear.
    final String templateContent = TemplateLoader.load(context, "html/export_template.html");

    final ComposeContentHolder viewModel = this.viewModel;
    final NoteRecord transcriptNote = (NoteRecord) viewModel.currentTranscript.getValue();
    String headerHtml = "";
    // With no current transcript the header stays an empty string.
    if (transcriptNote != null) {
      final Context context2 = context;
      headerHtml = HtmlExporter.headerHtml(
          context2,
          transcriptNote.getTitle(),
          transcriptNote.getCreateTime(),
          transcriptNote.getUpdateTime()
      );
    }

    final String savedNotes = (String) viewModel.memoState.getValue();
    final String noteContent;
    // A memo made only of whitespace is treated as absent, so no empty memo block is emitted.
    if (StringsKt.isBlank(savedNotes)) {
      noteContent = null;
    } else {
      noteContent = savedNotes;
    }

    String contentWithNotes = headerHtml;
    if (noteContent != null) {
      final String processedNotes = TextProcessor.process(noteContent);
      final String notesPartial = "<div><div class=\"contentP\">{memo_content}</div></div>";
      // The memo is nested twice: its processed text fills the contentP div, and that div, after a
      // newline, fills the bottom1 wrapper.
      final String notesSection = StringPrefixUtils.replace(notesPartial, "{memo_content}", processedNotes, false);
      final String bottomWrapper = "<div class=\"bottom1\">{memo_group}</div>";
      final String wrappedNotes = StringPrefixUtils.replace(bottomWrapper, "{memo_group}", "\n".concat(notesSection), false);
      contentWithNotes = contentWithNotes + wrappedNotes;
    }

    String segmentsContent = "";
    final MutableStateList savedItems = viewModel.applyTranslations;
    final ListIterator iterator = savedItems.listIterator();
    while (iterator.hasNext()) {
      final TranscriptionSegment segment = (TranscriptionSegment) ((ListIteratorCompat) iterator).next();
      // Only Section segments produce output; any other segment type is skipped.
      if (segment instanceof TranscriptionSegment.Section) {
        final SentenceSection section = ((TranscriptionSegment.Section) segment).getSection();

        final EncodedKeyType timePattern = TextUtils3.lrcLinePattern;
        final String timeValue = TextUtils3.formatDuration(section.getStart());
        final String timeTemplate = "<div class=\"grey\">{audio_time}</div>";
        // The time line shows the section start formatted as a duration.
        String timeHtml = StringPrefixUtils.replace(timeTemplate, "{audio_time}", timeValue, false);
        Logger2.logMessage("timeValue ".concat(timeHtml), "OnPrireLia");

        final Number speaker = section.getSpeaker();
        // The speaker line is added only when the section has a speaker; its name is resolved
        // through the view model and HTML-escaped.
        if (speaker != null) {
          final int speakerId = speaker.intValue();
          final Pair speakerInfo = viewModel.resolveSpeaker(context, speakerId);
          final ContactEditorHolder speakerContact = (ContactEditorHolder) speakerInfo.first;

          final String speakerName = (String) speakerInfo.second;
          final String speakerTemplate = "<div class=\"commonP\"><b>{audio_speaker}</b></div>";
          final String speakerContent = HtmlExporter.escapeHtmlText(speakerName);
          final String speakerHtml = StringPrefixUtils.replace(speakerTemplate, "{audio_speaker}", speakerContent, false);

          timeHtml = timeHtml + speakerHtml;
        }

        String sectionTextHtml = "";
        // Each sentence adds its escaped text and a <br>. A translation, looked up by the
        // sentence's start as an Integer key, adds a second escaped line only when one exists.
        for (final SentenceItem sentence : section.getSentences()) {
          final String text = sentence.getText();
          String escapedText = HtmlExporter.escapeHtmlText(text);
          sectionTextHtml = sectionTextHtml + escapedText + "<br>";
          final String translation = (String) viewModel.getTranslateProcessor().translations.get(Integer.valueOf(sentence.getStart()));

          if (translation != null) {
            String escapedTranslation = HtmlExporter.escapeHtmlText(translation);
            sectionTextHtml = sectionTextHtml + escapedTranslation + "<br>";
          }
        }

        final String groupTemplate = "<div style=\"margin-top: 4px;\">{audio_content_group}</div>";
        final String contentTemplate = "<div class=\"contentP\">{audio_content}</div>";
        // The sentence lines go into a contentP div, which is then wrapped in a div with a 4px top
        // margin.
        sectionTextHtml = StringPrefixUtils.replace(groupTemplate, "{audio_content_group}", StringPrefixUtils.replace(contentTemplate, "{audio_content}", sectionTextHtml, false), false);
        final String sectionHtml = timeHtml + sectionTextHtml;

        // The id-to-attachment map is rebuilt for every section from the view model's items, with
        // a starting capacity of at least 16.
        Iterable iterable = (Iterable) viewModel.getSentences();
        final int ca = CollectionUtils.collectionSizeOrDefault(iterable, 10);
        final int mapCapacity = CapacityUtils.mapCapacity(ca);
        final int capacityValue = (mapCapacity < 16) ? 16 : mapCapacity;
        final LinkedHashMap sentenceMap = new LinkedHashMap(capacityValue);
        for (Object element : iterable) {
          Object key = ((ImageAttachment2) element).getId();
          sentenceMap.put(key, element);
        }

        String imagesHtml = "";
        // Image ids that match no attachment are dropped, and imageGroupHtml is called only when
        // the section lists images.
        if (!((Collection) section.getImages()).isEmpty()) {
          iterable = (Iterable) section.getImages();
          final ArrayList matchedAttachments = new ArrayList();
          for (Object obj : iterable) {
            final ImageAttachment2 attachment = (ImageAttachment2) sentenceMap.get(obj);
            if (attachment != null) {
              matchedAttachments.add(attachment);
            }
          }

          imagesHtml = HtmlExporter.imageGroupHtml(context, matchedAttachments);
        }

        final AudioMarker marker = section.getMarker();
        if (marker != null) {
          String markerText = marker.getText();
          if (markerText == null) {
            markerText = "";
          }

          // A null marker text counts as empty. A non-empty text is split on newlines, joined with
          // <br> through LineTransform, and added after the images.
          if (markerText.length() > 0) {
            final Iterable lines = (Iterable) StringUtils2.split(markerText, new String[]{"\n"}, 6);
            final String joinedLines = ListUtils.joinToString(lines, "<br>", null, null, new LineTransform(0), 30);

            final String markerTemplate = "<div class=\"bottom\">{audio_marker}</div>";
            final String markerHtml = StringPrefixUtils.replace(markerTemplate, "{audio_marker}", joinedLines, false);
            imagesHtml = imagesHtml + markerHtml;
          }
        }

        // A section's output is always in this order: time, optional speaker, text, images,
        // marker.
        final String sectionResult = sectionHtml + imagesHtml;
        segmentsContent = segmentsContent + sectionResult;
      }
    }

    // The final body order is header, memo, then all sections.
    contentWithNotes = contentWithNotes + segmentsContent;
    final String fullContent = StringPrefixUtils.replace(templateContent, "{content}", contentWithNotes, false);

    final ShareService shareService = viewModel.markerParser;
    final NoteRecord note = recording;
    String title = null;
    if (note != null) {
      title = note.getTitle();
    }

    // When there is no recording, or its title is null, a generated id is used as the PDF title.
    if (title == null) {
      final EncodedKeyType pattern = TextUtils3.lrcLinePattern;
      title = IdGenerator2.generate();
    }

    shareService.getClass();
    String html = fullContent;
    SharePdfKt.sharePdf(context, title, html);
    return Unit.INSTANCE;
  }

  public HtmlExportAction(final Context context, final ComposeContentHolder viewModel, final NoteRecord recording) {
    this.context = context;
    this.viewModel = viewModel;
    this.recording = recording;
  }
}
