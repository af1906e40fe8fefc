/*
 * Dialog fragment base that wraps its host context in a component-aware context and lazily builds
 * a component holder. Each onAttach overload creates the wrapper before it reads the component.
 * The injected flag lets that step run at most once per instance. getContext, the layout inflater
 * and the view-model factory all hand out wrappers tied to this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragment extends BaseDialogFragment implements ObjectFlowListener {
   public ComponentContextWrapper componentContext;
   public volatile ComponentManagerHolder componentManager;
   public boolean hasBaseContext;
   public final Object componentLock;
   public boolean injected;

   public HiltBaseFragment() {
      this.hasBaseContext = false;
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      this.called = true;
      boolean sameActivity;
      // A first attach, before any wrapper exists, counts as the same activity. Later attaches
      // must resolve to the activity given here.
      if (this.componentContext != null && ComponentManagerHolder.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails when an instance is attached again to a different activity, because the existing
      // wrapper would still point at the old one.
      StateChecks.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         GeneratedInjector injector = (GeneratedInjector)this.generatedComponent();
         InjectableFragment target = (InjectableFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         GeneratedInjector injector = (GeneratedInjector)this.generatedComponent();
         InjectableFragment target = (InjectableFragment)this;
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedState);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         // Records whether the context fix is disabled for this context. getContext uses this to
         // keep returning the wrapper after the base context goes away.
         this.hasBaseContext = ContextFixFlags.isFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment has no base context and the fix-disabled flag was not
      // recorded.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      }

      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // holder, and the second check inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManagerHolder(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
      ViewModelFactories.FactoryConfig config = ((ViewModelFactories.EntryPoint)EntryPointLookup.get(ViewModelFactories.EntryPoint.class, this)).getFactoryConfig();
      // requireNonNull makes a missing default factory fail here rather than later, when a view
      // model is first created.
      return new ViewModelFactoryWrapper(config.keys, Objects.requireNonNull(delegate), config.componentBuilder);
   }
}
