package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component type (the first commit lacks it; written from ActivityInjector, its one
 * implementation): what Hilt's ActivityComponentManager hands an activity through
 * generatedComponent, and what the activities' injection listeners cast it to.
 *
 * Each injected activity's injector interface is implemented here as its activity comes in
 * (SettingsNotificationInjector, TodoActivityInjector, FirmwareVersionActivityInjector).
 *
 * Members ActivityInjector overrides whose types are not in the build yet, and which come back
 * here with them: viewComponentBuilder (ViewComponentManager.ViewComponentBuilderEntryPoint) and one inject method
 * per injected activity (TodoActivity, CalendarActivity, CalendarSearchActivity, ...).
 */
public abstract class BaseInjector implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, SettingsNotificationInjector, TodoActivityInjector,
        FirmwareVersionActivityInjector, AskFilePreviewActivityInjector, NoteLikeInjector,
        TemplateCreateInjector,
        SearchChatCallback, QuickCreateWidgetInjector, AssistantChatActivityInjector {

    /** Fills the main screen's injected fields. */
    public abstract void injectMainActivity(com.lorleto.prirelia.common.ui.main.MainActivity activity);

    /** Fills the account page's injected field (its sync card's SyncManager). */
    public abstract void injectAccountComposeActivity(com.lorleto.prirelia.common.ui.account.AccountComposeActivity activity);

    /** The view models this activity's scope binds, and the builder of their component. */
    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryReady();

    /** Hilt's name for viewModelFactoryReady: DefaultViewModelFactories asks for it under this one. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryReady();
    }
}
