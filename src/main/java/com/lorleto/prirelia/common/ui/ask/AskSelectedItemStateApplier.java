/*
 * Copies a saved turn snapshot into a SessionState's text, input, attachments, tool displays and
 * event list. A Plain snapshot restores text and input, keeps its citations, and clears tools and
 * events. A WithTools snapshot clears the input, builds one display per tool and refills the
 * events with the tools' citation lists. Any other snapshot type goes to
 * Assertions.noBranchMatched.
 */
package com.lorleto.prirelia.common.ui.ask;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentSessionToolDisplay;
import unnamed.Assertions;
import unnamed.AssistantToolDisplay;
import unnamed.CitationList;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.EmptyList;
import unnamed.MessageFormatter;
import unnamed.MutableItemList;
import unnamed.MutableStateImpl;
import unnamed.SessionState;
import kotlin.text.StringsKt;

public final class AskSelectedItemStateApplier {
    public static final void applyState(AskTurnSnapshot snapshot, SessionState state) {
        MutableItemList events = state.events;
        MutableStateImpl inputState = state.inputState;
        MutableStateImpl textState = state.textState;
        if (snapshot instanceof AskTurnSnapshot.Plain) {
            AskTurnSnapshot.Plain plain = (AskTurnSnapshot.Plain) snapshot;
            textState.setValue(plain.text);
            String draftInput = plain.draftInput;
            // Only an empty draft falls back: "" yields fallbackInput, while " " is kept as it is.
            inputState.setValue(draftInput.length() == 0 ? plain.fallbackInput : draftInput);
            List<AskAICompletionChoice.RetrievalData> citations = plain.citations;
            // An empty citation list is stored as null rather than as an empty list, so readers of
            // attachments must handle null.
            state.attachments = !citations.isEmpty() ? citations : null;
            state.toolDisplays = EmptyList.INSTANCE;
            events.clear();
            return;
        }
        if (snapshot instanceof AskTurnSnapshot.WithTools) {
            AskTurnSnapshot.WithTools withTools = (AskTurnSnapshot.WithTools) snapshot;
            List<AssistantToolDisplay> tools = withTools.tools;
            String text = withTools.text;
            // Blank text falls back to the tools joined one per line
            textState.setValue(StringsKt.isBlank(text) ? CollectionUtils.joinToString(tools, "\n", null, null, new MessageFormatter(0), 30) : text);
            // Unlike the Plain case, tool turns restore no draft.
            inputState.setValue("");
            List<AskAICompletionChoice.RetrievalData> citations = withTools.citations;
            state.attachments = !citations.isEmpty() ? citations : null;
            ArrayList<AgentSessionToolDisplay> displays = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(tools, 10));
            for (AssistantToolDisplay tool : tools) {
                // Each display takes title, subtitle, icon, info.kind, status and citations from
                // its tool; the three slots between status and citations stay null.
                displays.add(new AgentSessionToolDisplay(tool.title, tool.subtitle, tool.icon, tool.info.kind, tool.status, null, null, null, tool.citations, 224, null));
            }
            state.toolDisplays = displays;
            // Cleared before refilling so the list holds only this snapshot's citation lists, in
            // tool order; tools whose citationList is null add nothing.
            events.clear();
            ArrayList citationLists = new ArrayList<>();
            for (AssistantToolDisplay tool : tools) {
                CitationList citationList = tool.citationList;
                if (citationList != null) {
                    citationLists.add(citationList);
                }
            }
            events.addAll(citationLists);
            return;
        }
        Assertions.noBranchMatched();
    }
}
