/*
 * Turns a service-method call into a result. invoke builds a new OkHttpCall from the stored
 * request factory, call factory and response converter plus the receiver and arguments, and each
 * subclass's adaptResponse decides what to return. CallAdapterImpl returns whatever its adapter
 * makes of the call. The two suspend variants convert the call to an HttpCall and read the
 * caller's Continuation from the last argument. SuspendCallAdapter awaits through CallExtensions,
 * while SuspendResponseAdapter enqueues the call itself. Both pass caught failures to
 * suspendAndThrow and report COROUTINE_SUSPENDED.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CallAdapterMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final Converter<ResponseBody, ResponseT> responseConverter;

    /**
     * Non-suspend path: the adapter's result is returned as is, and the invocation arguments are
     * ignored.
     */
    public static final class CallAdapterImpl<ResponseT, ReturnT> extends CallAdapterMethod<ResponseT, ReturnT> {
        public final TypeConverter2<ResponseT, ReturnT> callAdapter;

        public CallAdapterImpl(RequestFactory requestFactory, Call.Factory callFactory, Converter<ResponseBody, ResponseT> responseConverter, TypeConverter2<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adaptResponse(OkHttpCall call, Object[] objArr) {
            return this.callAdapter.convert(call);
        }
    }

    /**
     * Suspend path that relies on the CallExtensions await helpers; isNullable, fixed at
     * construction, picks awaitNullable instead of await.
     */
    public static final class SuspendCallAdapter<ResponseT> extends CallAdapterMethod<ResponseT, Object> {
        public final TypeConverter2<ResponseT, HttpCall<ResponseT>> callAdapter;
        public final boolean isNullable;

        public SuspendCallAdapter(RequestFactory requestFactory, Call.Factory callFactory, Converter responseConverter, TypeConverter2 callAdapter, boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.isNullable = isNullable;
        }

        @Override
        public final Object adaptResponse(OkHttpCall call, Object[] args) {
            HttpCall call2 = (HttpCall) this.callAdapter.convert(call);
            // For suspend methods the Continuation is the final argument, so args must be
            // non-empty or this index throws.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                if (this.isNullable) {
                    return CallExtensions.awaitNullable(call2, continuation);
                }
                return CallExtensions.await(call2, continuation);
            } catch (VirtualMachineError | ThreadDeath | LinkageError th) {
                throw th;
            } catch (Throwable th2) {
                // Any other failure goes to suspendAndThrow with the continuation, and the method
                // reports a suspension, so the caller does not receive the error as a direct
                // synchronous throw.
                CallExtensions.suspendAndThrow(th2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    /**
     * Suspend path that does its own suspension: it enqueues the HttpCall and resumes through
     * ResumeCallback instead of using the await helpers.
     */
    public static final class SuspendResponseAdapter<ResponseT> extends CallAdapterMethod<ResponseT, Object> {
        public final TypeConverter2<ResponseT, HttpCall<ResponseT>> callAdapter;

        public SuspendResponseAdapter(RequestFactory requestFactory, Call.Factory callFactory, Converter<ResponseBody, ResponseT> responseConverter, TypeConverter2<ResponseT, HttpCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adaptResponse(OkHttpCall call, Object[] args) {
            HttpCall call2 = (HttpCall) this.callAdapter.convert(call);
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                // Wraps the intercepted caller continuation in a cancellable one. Cancelling it
                // runs CancelOnFailureHandler with the call, and the enqueue callback resumes it.
                // getResult then returns at once if a value is already there, or suspends
                // otherwise.
                CancellableContinuation3 cancellableContinuation = new CancellableContinuation3<>(1, IntrinsicsKt.intercepted(continuation));
                cancellableContinuation.initCancellability();
                cancellableContinuation.invokeOnCancellation(new CancelOnFailureHandler(call2));
                call2.enqueue(new ResumeCallback(cancellableContinuation));
                return cancellableContinuation.getResult();
            } catch (Exception e) {
                CallExtensions.suspendAndThrow(e, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    public CallAdapterMethod(RequestFactory byqVar, Call.Factory factory, Converter<ResponseBody, ResponseT> hddVar) {
        this.requestFactory = byqVar;
        this.callFactory = factory;
        this.responseConverter = hddVar;
    }

    /**
     * Receives the freshly built call together with the raw arguments, so the suspend variants can
     * pick the Continuation off the end.
     */
    public abstract Object adaptResponse(OkHttpCall call, Object[] args);

    @Override
    public final ReturnT invoke(Object instance, Object[] args) {
        // A new OkHttpCall is created on every invocation. The unchecked cast relies on
        // adaptResponse returning a ReturnT, which for the suspend variants is Object.
        return (ReturnT) adaptResponse(new OkHttpCall<>(this.requestFactory, instance, args, this.callFactory, this.responseConverter), args);
    }
}
