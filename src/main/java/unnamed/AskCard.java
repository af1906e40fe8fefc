/*
 * Holds the data and Compose state of one ask card. The constructor resolves each argument against
 * a bit mask, using an empty string, empty list, null or false wherever a bit is set. It then
 * stores the results and creates observable state for the title text, the input text and a loading
 * flag, plus an empty snapshot list for events. The no-argument constructor sets every tested bit,
 * so all fields take their defaults.
 */
package unnamed;

import com.lorleto.prirelia.common.data.protocols.ProtocolModels;

import java.util.Date;
import java.util.List;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

public final class AskCard {
    public final String footer;
    public final Date createdAt;
    public final CardSettings settings;
    public final List<AgentSessionCitation> suggestions;
    public final List<String> tags;
    public final MutableState titleState;
    public final Integer count;
    public final String summary;
    public List<DomainToolDisplay> history;
    public final MutableState inputState;
    public final String label;
    public final List<AttachmentData> messages;
    public final List<DomainAttachment> references;
    public final boolean pinned;
    public final SnapshotStateList<SourcesPreview> events;
    public final MutableState loadingState;
    public ChatMessage pendingAction;
    public List<ProtocolModels.RetrievalData> attachments;
    public final String title;
    public StateHolder stateHolder;
    public String draft;
    public final boolean archived;

    // Each set bit of defaultMask replaces the matching argument with its default value.
    public AskCard(String initialTitle, String initialInput, List messages, List references, CardSettings settings, List tags, String title, String draft, String summary, Integer count, String label, List suggestions, List history, String footer, Date createdAt, boolean pinned, boolean archived, int defaultMask) {
        String titleText = (defaultMask & 1) != 0 ? "" : initialTitle;
        String inputText = (defaultMask & 2) != 0 ? "" : initialInput;
        List emptyList = EmptyList.INSTANCE;
        List messageList = (defaultMask & 4) != 0 ? emptyList : messages;
        List referenceList = (defaultMask & 8) != 0 ? emptyList : references;
        List tagList = (defaultMask & 0x20) != 0 ? emptyList : tags;
        List suggestionList = (defaultMask & 0x4000) != 0 ? emptyList : suggestions;
        List historyList = (defaultMask & 0x8000) != 0 ? emptyList : history;
        // These getClass calls act as null checks. With the matching bit clear, a null title text,
        // tags, suggestions or history throws NullPointerException here, before any field is set.
        titleText.getClass();
        tagList.getClass();
        suggestionList.getClass();
        historyList.getClass();
        CardSettings cardSettings = (defaultMask & 0x10) != 0 ? null : settings;
        String titleValue = (defaultMask & 0x100) != 0 ? null : title;
        String draftValue = (defaultMask & 0x200) != 0 ? null : draft;
        String summaryValue = (defaultMask & 0x400) != 0 ? null : summary;
        Integer countValue = (defaultMask & 0x800) != 0 ? null : count;
        String labelValue = (defaultMask & 0x1000) != 0 ? null : label;
        String footerValue = (defaultMask & 0x10000) != 0 ? null : footer;
        Date createdAtValue = (defaultMask & 0x80000) != 0 ? null : createdAt;
        boolean pinnedValue = (defaultMask & 0x100000) != 0 ? false : pinned;
        boolean archivedValue = (defaultMask & 0x200000) != 0 ? false : archived;
        this.messages = messageList;
        this.references = referenceList;
        this.settings = cardSettings;
        this.tags = tagList;
        // pendingAction and attachments start null whatever the mask, since they are not
        // constructor parameters.
        this.pendingAction = null;
        this.attachments = null;
        this.title = titleValue;
        this.draft = draftValue;
        this.summary = summaryValue;
        this.count = countValue;
        this.label = labelValue;
        this.suggestions = suggestionList;
        this.history = historyList;
        this.footer = footerValue;
        this.createdAt = createdAtValue;
        this.pinned = pinnedValue;
        this.archived = archivedValue;
        // Structural equality means assigning an equal string does not notify observers; the
        // loading flag starts as false.
        this.titleState = SnapshotStateKt.mutableStateOf(titleText, SnapshotStateKt.structuralEqualityPolicy());
        this.inputState = SnapshotStateKt.mutableStateOf(inputText, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.events = new SnapshotStateList<>();
    }

    public AskCard() {
        // 0x3FFFFF sets the low 22 bits, which covers every bit the constructor tests. All lists
        // are therefore empty, nullable fields null, both flags false, and both texts empty
        // strings.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 0x3FFFFF);
    }
}
