/*
 * Fills a lazy list scope with two optional sections of apps, connected ones first and then
 * available ones. Each section is a header followed by keyed items whose content comes from the
 * shared item renderer, click callback and selected-id set. Fixed spacer items frame the list at
 * the top and bottom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two lists are read only when invoke runs, not copied, so any change made to them before that
 * call shows up in the list.
 */
public final class AppListSectionsBuilder implements Function1 {
    public final ArrayList availableApps;
    public final ArrayList connectedApps;
    public final Function2 itemContent;
    public final Function1 onAppClick;
    public final Set selectedIds;

    public AppListSectionsBuilder(ArrayList arrayList, ArrayList arrayList2, Set set, Function1 singleParamCallback, Function2 function2) {
        this.connectedApps = arrayList;
        this.availableApps = arrayList2;
        this.selectedIds = set;
        this.onAppClick = singleParamCallback;
        this.itemContent = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        // The top spacer is emitted even when both lists are empty, so an empty result still holds
        // the top spacer and the two bottom spacers.
        composeScope.item("apps_top_spacing", "spacer", ListTags.topSpacing);
        ArrayList arrayList = this.connectedApps;
        boolean isEmpty = arrayList.isEmpty();
        Set set = this.selectedIds;
        Function1 singleParamCallback = this.onAppClick;
        Function2 function2 = this.itemContent;
        // An empty connected list drops both its header and its items instead of showing an empty
        // section.
        if (!isEmpty) {
            composeScope.item("connected_apps_title", "header", ListTags.connectedTitle);
            ConnectedAppKey connectedAppKey = new ConnectedAppKey();
            int size = arrayList.size();
            ConnectedKeyFn connectedKeyFn = new ConnectedKeyFn(connectedAppKey, arrayList);
            ConnectedTypeFn connectedTypeFn = new ConnectedTypeFn(arrayList);
            ConnectedItemFn connectedItemFn = new ConnectedItemFn(arrayList, arrayList, set, singleParamCallback, function2);
            // Items are declared by count, with key, content-type and content functions that each
            // index into the same list, so those functions must see the list at the size passed
            // here.
            composeScope.items(size, connectedKeyFn, connectedTypeFn, new ComposableLambdaImpl(2039820996, true, connectedItemFn));
        }
        ArrayList arrayList2 = this.availableApps;
        if (!arrayList2.isEmpty()) {
            // The gap between sections appears only when both sections are shown. For example,
            // with 2 connected and 3 available apps the order is top spacer, connected header, 2
            // items, section spacer, available header, 3 items, bottom spacer, navigation spacer.
            if (!arrayList.isEmpty()) {
                composeScope.item("apps_section_spacing", "spacer", ListTags.sectionSpacing);
            }
            composeScope.item("available_apps_title", "header", ListTags.availableTitle);
            VariantFunction availableAppKey = new VariantFunction(1);
            int size2 = arrayList2.size();
            AvailableKeyFn availableKeyFn = new AvailableKeyFn(availableAppKey, arrayList2);
            AvailableAppLookup availableAppLookup = new AvailableAppLookup(arrayList2);
            AvailableItemFn availableItemFn = new AvailableItemFn(arrayList2, arrayList2, set, singleParamCallback, function2);
            composeScope.items(size2, availableKeyFn, availableAppLookup, new ComposableLambdaImpl(2039820996, true, availableItemFn));
        }
        // The two closing spacers are always added last, after any sections.
        composeScope.item("apps_bottom_spacing", "spacer", ListTags.bottomSpacing);
        composeScope.item("apps_navigation_spacing", "spacer", ListTags.navigationSpacing);
        return Unit.INSTANCE;
    }
}
