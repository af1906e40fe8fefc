package unnamed;

import android.app.Application;

/**
 * Application-scoped view model holding the billing repository and the user repository for
 * settings screens.
 */
public final class SettingsViewModelFactory extends ApplicationViewModel {
   public final InAppBillingRepository dispatcher;
   public final UserRepository settingsRepo;

   public SettingsViewModelFactory(InAppBillingRepository repository, UserRepository settingsRepo, Application app) {
      super(app);
      this.settingsRepo = settingsRepo;
      // Despite its name, dispatcher holds the billing repository given to the constructor.
      this.dispatcher = repository;
   }
}
