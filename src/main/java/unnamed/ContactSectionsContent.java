/*
 * Builds the items of a lazy contact list: a top spacer, then either a frequent section plus one
 * section per alphabet key or a single flat list, and finally a footer. For every section, invoke
 * passes the same scope, state, page state and context to addSpeakerItems, and changes only the
 * contact list and the key prefix.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ContactSectionsContent implements Function1 {
    /**
     * Maps each section key to the contacts under it. Sections appear in the map's own iteration
     * order.
     */
    public final Map alphabetSections;
    public final ContactEditorState avatarLoader;
    public final SpeakerPageState clickHandler;
    public final Context context;
    public final List contacts;
    public final List frequentContacts;
    public final CoroutineScope rowRenderer;
    public final boolean showFrequent;

    public ContactSectionsContent(boolean z, List list, Map map, List list2, CoroutineScope coroutineScope3, ContactEditorState contactEditorState, SpeakerPageState speakerPageState, Context context) {
        this.showFrequent = z;
        this.frequentContacts = list;
        this.alphabetSections = map;
        this.contacts = list2;
        this.rowRenderer = coroutineScope3;
        this.avatarLoader = contactEditorState;
        this.clickHandler = speakerPageState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        final ComposeScope composeScope = (ComposeScope) obj;
        ComposeScope.itemWithDefaults(composeScope, "top_spacing", ContactListItems.topSpacing, 2);
        boolean z = this.showFrequent;
        final CoroutineScope coroutineScope3 = this.rowRenderer;
        final ContactEditorState contactEditorState = this.avatarLoader;
        final SpeakerPageState speakerPageState = this.clickHandler;
        final Context context = this.context;
        if (z) {
            final List list = this.frequentContacts;
            // An empty frequent list produces neither a header nor rows, but the alphabet sections
            // still follow.
            if (!((Collection) list).isEmpty()) {
                composeScope.item("section_header:frequent", ContactListItems.frequentHeader);
                SpeakerSettingsKt.addSpeakerItems(composeScope, coroutineScope3, contactEditorState, speakerPageState, context, list, "frequent");
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.alphabetSections.entrySet()) {
                String str = (String) entry.getKey();
                final List list2 = (List) entry.getValue();
                // Each section builds its own keys; for example, map key "B" gives header key
                // "section_header:B" and row prefix "alphabet:B".
                String strA = KeyBuilder2.concat("section_header:", str);
                final AlphabetHeader alphabetHeader = new AlphabetHeader(str);
                composeScope.item(strA, new ComposableLambdaImpl(816655128, true, alphabetHeader));
                SpeakerSettingsKt.addSpeakerItems(composeScope, coroutineScope3, contactEditorState, speakerPageState, context, list2, KeyBuilder2.concat("alphabet:", str));
            }
        } else {
            // When showFrequent is false, frequentContacts and alphabetSections are ignored, and
            // all of contacts goes under the prefix "contacts".
            SpeakerSettingsKt.addSpeakerItems(composeScope, coroutineScope3, contactEditorState, speakerPageState, context, this.contacts, "contacts");
        }
        // The footer is added after either branch, with a null key.
        ComposeScope.itemWithDefaults(composeScope, null, ContactListItems.footer, 3);
        return Unit.INSTANCE;
    }
}
