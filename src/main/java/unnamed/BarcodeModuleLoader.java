package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class BarcodeModuleLoader {
  /**
   * A mapping from the module id the client passes to the actual optional module id.
   */
  public static final ModuleMap OPTIONAL_MODULES =
      ModuleMap.create(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);

  /**
   * The optional module id that this detector may download to use.
   */
  public final String moduleId;

  /**
   * Registers the context and creates the shared state once. It then queues module setup and
   * detector creation on the component executor, and does not wait for either.
   */
  public BarcodeModuleLoader(Context context, BarcodeOptions options, String optionalModule) {
    new HashMap<>();
    new HashMap<>();
    context.getPackageName();
    AppContextRegistry.register(context);
    // The check-then-create runs under the class lock, so two loaders built at once cannot both
    // create the instance.
    synchronized (SharedState.class) {
      if (SharedState.instance == null) {
        SharedState.instance = new SharedState();
      }
    }
    this.moduleId = optionalModule;
    ComponentExecutor.getInstance().submit(new ModuleInitTask(this));
    Callable callable = options::createDetector;
    ComponentExecutor.getInstance().submit(callable);

    ModuleMap optionalModules = OPTIONAL_MODULES;
    // Only ids listed in OPTIONAL_MODULES reach the final call. Any other id is skipped here.
    if (optionalModules.containsKey(optionalModule)) {
      String moduleName = (String) optionalModules.get(optionalModule);
      DynamiteModule.d(context, moduleName, false);
    }
  }
}
