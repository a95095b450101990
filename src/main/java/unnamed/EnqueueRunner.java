/*
 * Coroutine body behind Impulse.enqueueOrRun that runs one block in turn with other runners. Under
 * impulse.mutex it takes impulse.sendChannel as the channel to wait on and installs a fresh
 * one-slot channel for the next runner, so runners chain in the order they take the mutex. It then
 * receives an int, traces the run under it, runs onRun with a 5 second timeout, and passes the
 * number and the next channel's holder to SendImpulseCoroutine under NonCancellable whether the
 * block completes, throws or times out. An Exception is logged and absorbed; any other Throwable
 * is rethrown after that hand-off.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

final class EnqueueRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    final Impulse impulse;
    final Ref.ObjectRef sendChannel;
    final Ref.ObjectRef receiveChannel;
    final Function2 onRun;
    /**
     * Slot saved across suspensions: currentRef at label 1, nextRef at labels 2 and 3, the trace
     * name at labels 4 to 6.
     */
    Object ownerRef;
    /**
     * nextRef at label 1, the errorFlag holder at label 3, the pending Throwable at label 6, null
     * otherwise.
     */
    Object channelRef;
    /**
     * The Impulse at label 1 and the failReasonRef holder at label 3.
     */
    Object clientRef;
    /**
     * The mutex at label 1 and the trace name at label 3.
     */
    Object clockRef;
    /**
     * Resume point: 0 start, 1 awaiting the mutex, 2 awaiting the int, 3 awaiting the timed block,
     * then 4, 5 and 6 awaiting the hand-off after success, after an Exception, and after any other
     * Throwable.
     */
    int label;
    /**
     * The Impulse saved at label 3 for the outcome paths.
     */
    Object savedValue;
    /**
     * The received number at label 3 and the trace cookie at labels 4 to 6.
     */
    int savedCode;
    /**
     * A second copy of the number at label 3, restored as the cookie.
     */
    int nextCode;

    public EnqueueRunner(Impulse impulse, Ref.ObjectRef sendChannel, Ref.ObjectRef receiveChannel, Function2 onRun, Continuation completion) {
        super(2, completion);
        this.impulse = impulse;
        this.sendChannel = sendChannel;
        this.receiveChannel = receiveChannel;
        this.onRun = onRun;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((EnqueueRunner) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new EnqueueRunner(this.impulse, this.sendChannel, this.receiveChannel, this.onRun, completion);
    }

    // Waits for the previous run's signal, runs the block with a timeout, then signals the next run.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            int cookie;
            String traceName;
            // The nested labelled blocks act as jump targets: each break continues right after the
            // named block, where the matching outcome is handled.
            finished: {
                cleanedUp: {
                    Throwable error;
                    int runId;
                    Object owner;
                    ChannelHolder nextRef;
                    completed: {
                        Throwable pending;
                        rethrow: {
                            Throwable failure;
                            failedRun: {
                                failedHandling: {
                                    Exception exception;
                                    crashed: {
                                        received: {
                                            CoroutineMutex mutex;
                                            Impulse impulse;
                                            ChannelHolder currentRef;
                                            // Resumption dispatch: each non-zero label restores
                                            // the locals it saved in fields, checks the resumed
                                            // result, then jumps to the step after that
                                            // suspension.
                                            if (state != 0) {
                                                if (state != 1) {
                                                    if (state != 2) {
                                                        if (state != 3) {
                                                            cookie = this.savedCode;
                                                            Object savedName;
                                                            if (state != 4) {
                                                                if (state != 5) {
                                                                    // Reached at label 6: the hand-off after a
                                                                    // non-Exception failure finished, so that saved
                                                                    // Throwable is now rethrown through rethrow.
                                                                    pending = (Throwable) this.channelRef;
                                                                    traceName = (String) this.ownerRef;
                                                                    try {
                                                                        CollectionUtils.throwOnFailure(result);
                                                                        break rethrow;
                                                                    } catch (Throwable thrown) {
                                                                        error = thrown;
                                                                        RelaxationTracker.trackEnd(traceName, cookie);
                                                                        throw error;
                                                                    }
                                                                }
                                                                // Labels 4 and 5 both resume a finished hand-off and
                                                                // go straight to trackEnd.
                                                                savedName = this.ownerRef;
                                                            } else {
                                                                savedName = this.ownerRef;
                                                            }
                                                            traceName = (String) savedName;
                                                            try {
                                                                CollectionUtils.throwOnFailure(result);
                                                                break finished;
                                                            } catch (Throwable thrown) {
                                                                error = thrown;
                                                                RelaxationTracker.trackEnd(traceName, cookie);
                                                                throw error;
                                                            }
                                                        }
                                                        // Label 3: the result check sends success to
                                                        // completed, an Exception to crashed and any other
                                                        // Throwable to failedHandling.
                                                        cookie = this.nextCode;
                                                        runId = this.savedCode;
                                                        owner = this.savedValue;
                                                        traceName = (String) this.clockRef;
                                                        ChannelHolder savedFailReason = (ChannelHolder) this.clientRef;
                                                        BooleanHolder savedErrorFlag = (BooleanHolder) this.channelRef;
                                                        nextRef = (ChannelHolder) this.ownerRef;
                                                        try {
                                                            try {
                                                                CollectionUtils.throwOnFailure(result);
                                                                break completed;
                                                            } catch (Exception thrown) {
                                                                exception = thrown;
                                                                break crashed;
                                                            }
                                                        } catch (Throwable thrown) {
                                                            failure = thrown;
                                                            break failedHandling;
                                                        }
                                                    }
                                                    // Label 2: the result is the int received on this
                                                    // runner's channel.
                                                    nextRef = (ChannelHolder) this.ownerRef;
                                                    CollectionUtils.throwOnFailure(result);
                                                    break received;
                                                }
                                                // Label 1: the mutex is now held, so the saved
                                                // locals are restored before the channel swap.
                                                mutex = (CoroutineMutex) this.clockRef;
                                                impulse = (Impulse) this.clientRef;
                                                nextRef = (ChannelHolder) this.channelRef;
                                                currentRef = (ChannelHolder) this.ownerRef;
                                                CollectionUtils.throwOnFailure(result);
                                            } else {
                                                // Label 0: fresh holders for this runner's channel
                                                // and the next runner's, saved into fields in case
                                                // lock suspends.
                                                CollectionUtils.throwOnFailure(result);
                                                currentRef = new ChannelHolder(0);
                                                nextRef = new ChannelHolder(0);
                                                impulse = this.impulse;
                                                this.ownerRef = currentRef;
                                                this.channelRef = nextRef;
                                                this.clientRef = impulse;
                                                mutex = impulse.mutex;
                                                this.clockRef = mutex;
                                                this.label = 1;
                                                if (mutex.lock(this) == suspended) {
                                                    return suspended;
                                                }
                                            }
                                            // Under the mutex, the current sendChannel becomes
                                            // this runner's input and a new channel becomes
                                            // impulse.sendChannel, so the next runner to lock
                                            // waits on the channel whose holder this runner later
                                            // gives to SendImpulseCoroutine.
                                            try {
                                                Channel current = impulse.sendChannel;
                                                if (current == null) {
                                                    // With no sendChannel the body ends with Unit and
                                                    // runs nothing; the finally still unlocks.
                                                    return Unit.INSTANCE;
                                                }
                                                currentRef.value = current;
                                                // Capacity 1 with SUSPEND, like the constructor's
                                                // channel, so one element can wait in it before the
                                                // next runner receives.
                                                nextRef.value = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
                                                Object next = nextRef.value;
                                                Channel nextChannel;
                                                if (next == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sendChannel");
                                                    nextChannel = null;
                                                } else {
                                                    nextChannel = (Channel) next;
                                                }
                                                impulse.sendChannel = nextChannel;
                                            } finally {
                                                // Unlocking before the receive keeps the mutex free
                                                // while this runner waits, so further runners can
                                                // join the chain meanwhile.
                                                mutex.unlock();
                                            }
                                            Object previous = currentRef.value;
                                            Channel receiveFrom;
                                            if (previous == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("receiveChannel");
                                                receiveFrom = null;
                                            } else {
                                                receiveFrom = (Channel) previous;
                                            }
                                            this.ownerRef = nextRef;
                                            // Values not needed after the swap are cleared so the
                                            // suspended receive does not keep them reachable.
                                            this.channelRef = null;
                                            this.clientRef = null;
                                            this.clockRef = null;
                                            this.label = 2;
                                            // Waits for an int on this runner's channel; the very
                                            // first channel is the one Impulse passed to
                                            // ImpulseQueueSeed.
                                            result = receiveFrom.receive(this);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                        }
                                        // The received number serves as both trace cookie and run
                                        // id; e.g. receiving 7 means tracing under 7, logging #7
                                        // on an Exception, and giving 7 to SendImpulseCoroutine.
                                        cookie = ((Number) result).intValue();
                                        // errorFlag starts true and failReasonRef as
                                        // FAIL_REASON_UNKNOWN; both are only saved into fields at
                                        // label 3.
                                        BooleanHolder errorFlag = new BooleanHolder(0);
                                        errorFlag.value = true;
                                        ChannelHolder failReasonRef = new ChannelHolder(0);
                                        failReasonRef.value = FailReason.FAIL_REASON_UNKNOWN;
                                        Impulse runner = this.impulse;
                                        Function2 block = this.onRun;
                                        // From here every exit that does not suspend calls
                                        // trackEnd with this name and cookie, on success and on
                                        // each throw.
                                        RelaxationTracker.trackStart("Impulse enqueueOrRun run", cookie);
                                        traceName = "Impulse enqueueOrRun run";
                                        try {
                                            runner.connectionHook.isPresent();
                                            traceName = "Impulse enqueueOrRun run";
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            RelaxationTracker.trackEnd(traceName, cookie);
                                            throw error;
                                        }
                                        try {
                                            // TimeoutBlock wraps onRun; withTimeout cancels it
                                            // after 5000 ms and throws a
                                            // TimeoutCancellationException, which is an Exception
                                            // and so takes the logging path.
                                            TimeoutBlock timeoutBlock = new TimeoutBlock(block, null, 3);
                                            // Every local the three outcome paths need is saved
                                            // before the timed call, since it may suspend.
                                            this.ownerRef = nextRef;
                                            this.channelRef = errorFlag;
                                            this.clientRef = failReasonRef;
                                            this.clockRef = "Impulse enqueueOrRun run";
                                            this.savedValue = runner;
                                            this.savedCode = cookie;
                                            this.nextCode = cookie;
                                            this.label = 3;
                                            // Returning without suspending means the block
                                            // finished normally.
                                            if (TimeoutKt.withTimeout(5000L, timeoutBlock, this) != suspended) {
                                                runId = cookie;
                                                owner = runner;
                                                traceName = "Impulse enqueueOrRun run";
                                                break completed;
                                            }
                                            return suspended;
                                        } catch (Exception thrown) {
                                            runId = cookie;
                                            owner = runner;
                                            exception = thrown;
                                            cookie = runId;
                                        } catch (Throwable thrown) {
                                            runId = cookie;
                                            owner = runner;
                                            failure = thrown;
                                            cookie = runId;
                                            break failedRun;
                                        }
                                    }
                                    try {
                                        // The Exception is logged with the run id and then
                                        // absorbed: this path ends with Unit, not a throw.
                                        Log.e("BusinessScope", Utils.concatIntMiddle(runId, "Unhandled exception in #", " block"), exception);
                                        ((Impulse) owner).connectionHook.isPresent();
                                    } catch (Throwable thrown) {
                                        // A throw while handling the Exception is treated like a
                                        // non-Exception failure and goes to the label-6 hand-off.
                                        failure = thrown;
                                        break failedHandling;
                                    }
                                    Object outcome;
                                    try {
                                        ((Impulse) owner).connectionHook.isPresent();
                                        // NonCancellable keeps the hand-off from being skipped
                                        // when this coroutine has been cancelled.
                                        NonCancellable context = NonCancellable.INSTANCE;
                                        SendImpulseCoroutine sendBack = new SendImpulseCoroutine(nextRef, runId, null);
                                        this.ownerRef = traceName;
                                        this.channelRef = null;
                                        this.clientRef = null;
                                        this.clockRef = null;
                                        this.savedValue = null;
                                        this.savedCode = cookie;
                                        this.label = 5;
                                        outcome = BuildersKt.withContext(context, sendBack, this);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        RelaxationTracker.trackEnd(traceName, cookie);
                                        throw error;
                                    }
                                    if (outcome != suspended) {
                                        break cleanedUp;
                                    }
                                    return suspended;
                                }
                            }
                            Object outcome;
                            try {
                                ((Impulse) owner).connectionHook.isPresent();
                                NonCancellable context = NonCancellable.INSTANCE;
                                SendImpulseCoroutine sendBack = new SendImpulseCoroutine(nextRef, runId, null);
                                this.ownerRef = traceName;
                                // The failure is saved so the resumption at label 6 can rethrow it
                                // after the hand-off.
                                this.channelRef = failure;
                                this.clientRef = null;
                                this.clockRef = null;
                                this.savedValue = null;
                                this.savedCode = cookie;
                                this.label = 6;
                                outcome = BuildersKt.withContext(context, sendBack, this);
                            } catch (Throwable thrown) {
                                error = thrown;
                                RelaxationTracker.trackEnd(traceName, cookie);
                                throw error;
                            }
                            if (outcome == suspended) {
                                return suspended;
                            }
                            pending = failure;
                        }
                        try {
                            // Throwing and catching here moves pending into error so the single
                            // trackEnd below covers this path.
                            throw pending;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        RelaxationTracker.trackEnd(traceName, cookie);
                        throw error;
                    }
                    Object outcome;
                    try {
                        ((Impulse) owner).connectionHook.isPresent();
                        NonCancellable context = NonCancellable.INSTANCE;
                        // Success path: the same hand-off as the others, resumed at label 4.
                        SendImpulseCoroutine sendBack = new SendImpulseCoroutine(nextRef, runId, null);
                        this.ownerRef = traceName;
                        this.channelRef = null;
                        this.clientRef = null;
                        this.clockRef = null;
                        this.savedValue = null;
                        this.savedCode = cookie;
                        this.label = 4;
                        outcome = BuildersKt.withContext(context, sendBack, this);
                    } catch (Throwable thrown) {
                        error = thrown;
                        RelaxationTracker.trackEnd(traceName, cookie);
                        throw error;
                    }
                    if (outcome == suspended) {
                        return suspended;
                    }
                }
            }
            // Common finish for labels 4 and 5 and for hand-offs that did not suspend.
            RelaxationTracker.trackEnd(traceName, cookie);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // throwOnFailure and the rethrows may produce checked Throwables, which this passes
            // out of a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the cast is unchecked and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
