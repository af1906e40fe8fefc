/*
 * Hosts the ring intro screen and ties a repository connection to the visible lifecycle. onCreate
 * composes the page content unless finishIfDisabled() returns true; onStart opens a connection
 * through the lazily built view model and keeps it in closeable; onStop closes it and clears the
 * field. Any earlier connection is closed before a new one is opened, so at most one is held at a
 * time. withLogin runs an action only when a non-blank uid is stored.
 */
package com.lorleto.prirelia.common.ui.settings.devices;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import com.lorleto.prirelia.ui.MainActivity;
import unnamed.ConfigManager;

import unnamed.HiltComponentActivity2;
import unnamed.ScreenContentLambda2;
import unnamed.SettingsRingIntroViewModel;
import androidx.activity.EdgeToEdge;
import unnamed.PageRegistryKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class SettingsRingIntroActivity extends HiltComponentActivity2 {
    /**
     * Resolved on the first getValue(), which happens in onStart; the three suppliers take it from
     * this activity's ViewModelStore, so the same view model survives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsRingIntroViewModel.class), new Function0() {
        @Override
        public final Object invoke() {
            return SettingsRingIntroActivity.this.getViewModelStore();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsRingIntroActivity.this.getDefaultViewModelProviderFactory();
        }
    }, new Function0() {
        @Override
        public final Object invoke() {
            return SettingsRingIntroActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    /**
     * Holds the open connection between onStart and onStop; null whenever none is open.
     */
    public AutoCloseable closeable;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A true result ends onCreate before edge-to-edge display or content are set up.
        if (finishIfDisabled()) {
            return;
        }
        // Edge-to-edge is switched on before the content is set, so the composed pages draw behind
        // the system bars.
        EdgeToEdge.enable(this);
        ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2(this, 1);
        PageRegistryKt.setContentWithPages(this, (Function2) new ComposableLambdaImpl(-2133647386, true, screenContentLambda2));
    }

    @Override
    public final void onStart() {
        try {
            super.onStart();
            // super.onStart() has already run, so returning here leaves no connection opened for
            // this start.
            if (finishIfDisabled()) {
                return;
            }
            // Closing a connection left from an earlier start keeps only one open, even if onStart
            // runs twice without an onStop between.
            Object obj = this.closeable;
            if (obj != null) {
                if (obj instanceof AutoCloseable) {
                    ((AutoCloseable) obj).close();
                } else if (obj instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) obj;
                    if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                        executorService.shutdown();
                        boolean terminated = false;
                        boolean z = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!z) {
                                    executorService.shutdownNow();
                                    z = true;
                                }
                            }
                        }
                        if (z) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else if (obj instanceof TypedArray) {
                    ((TypedArray) obj).recycle();
                } else {
                    throw new UnsupportedOperationException();
                }
            }
            SettingsRingIntroViewModel settingsRingIntroViewModel = (SettingsRingIntroViewModel) this.viewModel.getValue();
            // The tag "settings_ring_intro" is passed to the repository; the returned handle is
            // closed in onStop or at the next onStart.
            this.closeable = settingsRingIntroViewModel.repository.openConnection("settings_ring_intro");
        } catch (Throwable throwable) {
            // Catching Throwable lets checked exceptions from close() leave onStart unchanged,
            // even though onStart declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onStop() {
        try {
            Object obj = this.closeable;
            if (obj != null) {
                if (obj instanceof AutoCloseable) {
                    ((AutoCloseable) obj).close();
                } else if (obj instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) obj;
                    if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                        executorService.shutdown();
                        boolean terminated = false;
                        boolean z = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!z) {
                                    executorService.shutdownNow();
                                    z = true;
                                }
                            }
                        }
                        if (z) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else if (obj instanceof TypedArray) {
                    ((TypedArray) obj).recycle();
                } else {
                    throw new UnsupportedOperationException();
                }
            }
            // Clearing the field after closing stops the next onStart from closing the same handle
            // again.
            this.closeable = null;
            // super.onStop() runs only after the connection is closed, and not at all if close()
            // throws.
            super.onStop();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the action for a signed-in user; a signed-out user is sent to the app's start (its
     * introduction) to sign in first.
     */
    public final Unit withLogin(Function0<Unit> action) {
        // The uid is fetched on every call rather than cached in this activity.
        String uid = ConfigManager.Companion.getInstance(this).getUid();
        // A uid of only whitespace counts as signed out, just like null or empty.
        if (uid != null && !uid.trim().isEmpty()) {
            action.invoke();
        } else {
            // This activity stays on the back stack and the action is dropped, not kept for later.
            startActivity(new Intent(this, MainActivity.class));
        }
        return Unit.INSTANCE;
    }

    /** Buy Now: the ring's web page (ContextWrapperAction, kind 1) waits on WebLinks, which stands nowhere. */
    public final Unit openBuyPage() {
//w     new ContextWrapperAction(this, 1).invoke();
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
