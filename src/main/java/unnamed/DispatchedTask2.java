/*
 * Base for a task that, when run, resumes a wrapped continuation with the state its subclass
 * supplies. run first sets the continuation's thread context and takes the state once. If a
 * cancellable mode finds the job inactive, it resumes with a cancellation failure; otherwise it
 * resumes with the stored exception or the cast result. Subclasses supply delegate, whose result
 * run casts to ContinuationWrapper, and takeState. They may also override exceptionOf, castResult
 * and onCancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask2<T> extends TimedRunnable {
   /**
    * Read in run: modes 1 and 2 make the task check the context's job before resuming.
    */
   public int resumeMode;

   public DispatchedTask2(int resumeMode) {
      this.resumeMode = resumeMode;
   }

   /**
    * Hook called with the job's cancellation cause just before the continuation is resumed with
    * it; it does nothing by default.
    */
   public void onCancellation(CancellationException cause) {
   }

   public abstract Continuation<T> delegate();

   /**
    * Returns the exception held by a FailureWrapper state, and null for any other state, null
    * included.
    */
   public Throwable exceptionOf(Object state) {
      FailureWrapper wrapper;
      if (state instanceof FailureWrapper) {
         wrapper = (FailureWrapper)state;
      } else {
         wrapper = null;
      }

      Throwable exception;
      if (wrapper != null) {
         exception = wrapper.exception;
      } else {
         exception = null;
      }

      return exception;
   }

   public <T> T castResult(Object state) {
      return (T)state;
   }

   /**
    * Wraps an error raised in run and hands it to the exception handler of the delegate's context.
    */
   public final void handleFatal(Throwable cause) {
      FatalCoroutineError error = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
      CoroutineExceptionHandlers.handle(this.delegate().getContext(), error);
   }

   public abstract Object takeState();

   @Override
   public final void run() {
      try {
         if (false) {
            throw (DispatchException)null;
         }

         Continuation<T> current = this.delegate();
         // Throws NullPointerException when delegate returns null, and the outer catch routes that
         // to handleFatal.
         current.getClass();
         ContinuationWrapper wrapper = (ContinuationWrapper)current;
         Continuation cont = wrapper.continuation;
         Object state = wrapper.countOrElement;
         CoroutineContext context = cont.getContext();
         // The returned old state is needed to restore the thread context afterwards.
         Object oldState = ThreadContexts.updateThreadContext(context, state);
         MarkerSymbol undefined = ThreadContexts.NO_THREAD_ELEMENTS;
         CoroutineJob job = null;
         UndispatchedCoroutine undispatched;
         if (oldState != undefined) {
            undispatched = CoroutineContextsKt.updateUndispatchedCompletion(cont, context, oldState);
         } else {
            undispatched = null;
         }

         try {
            CoroutineContext context1 = cont.getContext();
            // takeState is called exactly once per run.
            Object result = this.takeState();
            Throwable exception = this.exceptionOf(result);
            if (exception == null) {
               int mode = this.resumeMode;
               // only cancellable resume modes check the job
               if (mode == 1 || mode == 2) {
                  job = context1.get(CoroutineJob.Key.INSTANCE);
               }
            }

            // An inactive job takes priority over a stored result or exception.
            if (job != null && !job.isActive()) {
               CancellationException cancellationException = job.getCancellationException();
               this.onCancellation(cancellationException);
               cont.resumeWith(Results.failure(cancellationException));
            } else if (exception != null) {
               cont.resumeWith(new Result2.Failure(exception));
            } else {
               cont.resumeWith(this.castResult(result));
            }
         } catch (Throwable failure) {
            // Restores the context only when there is no undispatched completion or that
            // completion reports the context should be cleared. The failure is rethrown
            // afterwards.
            if (undispatched == null || undispatched.clearThreadContext()) {
               ThreadContexts.restoreThreadContext(context, oldState);
            }

            throw failure;
         }

         if (undispatched == null || undispatched.clearThreadContext()) {
            ThreadContexts.restoreThreadContext(context, oldState);
         }
      } catch (DispatchException e) {
         // For a DispatchException, its wrapped cause goes to the context's handler; all other
         // throwables are treated as fatal.
         CoroutineExceptionHandlers.handle(this.delegate().getContext(), e.wrapped);
      } catch (Throwable e) {
         this.handleFatal(e);
      }
   }
}
