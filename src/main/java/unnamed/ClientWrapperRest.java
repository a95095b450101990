/*
 * Wraps one delegate object whose runtime type depends on which constructor built it. Each
 * instance method casts delegate to the type it needs, so a method works only on an instance from
 * the matching constructor and otherwise throws ClassCastException. The settings fetches build a
 * request from the delegate store and pass the pending task through wrap, which gives a
 * ListenableFuture. selectMatches filters the matcher list built from a ChargeSessionRepository
 * and merges the matchers' futures into one. The two report methods log a PowerPrefs message only
 * when logging is enabled, and getInstance lazily makes one shared instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import java.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import com.google.android.gms.common.Feature;
import kotlin.collections.CollectionsKt;

// Unreached part of the R8-merged class ClientWrapper: members that no reached code calls and that need
// missing library internals, moved here verbatim (in a nested class of the bag's name, so that its
// constructors still parse). This file stays out of the build.
final class ClientWrapperRest {
  static final class ClientWrapper {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ClientWrapper instance;
    /**
     * The only state. It is set once by the constructor and read, after a cast, by every instance
     * method.
     */
    public final Object delegate;

    /**
     * Reached only through getInstance, which passes nulls, so both arguments only select this
     * signature. The delegate is a plain Object, and a main-looper Handler is built with a
     * callback that holds this wrapper.
     */
    private ClientWrapper(final char[] cs, final byte[] bs) {
        this.delegate = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallback(this));
    }

    /**
     * The null check runs before getApplicationContext, so a null context fails with the given
     * message. A non-null one is replaced by its application context, which the delegate keeps
     * instead of the passed context.
     */
    public ClientWrapper(final Context context) {
        new ConcurrentHashMap();
        MathUtil.checkCondition(context != null, "Context cannot be null");
        this.delegate = context.getApplicationContext();
    }

    /**
     * Builds the matcher list that selectMatches walks. Three matchers come from the repository's
     * activity, provider and resumed states, and a connectivity matcher over the connectivity
     * system service is added last. getClass() throws NullPointerException if the service lookup
     * returned null, before the cast.
     */
    public ClientWrapper(final ChargeSessionRepository chargeSessionRepository) {
        final int n = LoaderFactory.value;
        final List ah = CollectionsKt.listOf(new ItemMatcher[] { new ActivityStateMatcher((State)chargeSessionRepository.activityState), new ProviderMatcher((ProviderState)chargeSessionRepository.providerState), new ResumedStateMatcher((State)chargeSessionRepository.resumedState) });
        final Object systemService = ((Context)chargeSessionRepository.context).getSystemService("connectivity");
        systemService.getClass();
        ah.add(new ConnectivityMatcher((ConnectivityManager)systemService));
        this.delegate = ah;
    }

    /**
     * Neither array is read; the delegate is a new ValueHolder.
     */
    public ClientWrapper(final byte[] array, final byte[] array2) {
        this.delegate = new ValueHolder();
    }

    /**
     * Each column's size must equal the size of the column before it, so all columns share one
     * size. For example, sizes 3, 3, 2 fail when i reaches 2. A list with zero or one column skips
     * the loop and is accepted, and null is rejected with its own message.
     */
    public ClientWrapper(final ImmutableList array) {
        if (array != null) {
            for (int i = 1; i < ((ArrayContainer)array).length; ++i) {
                if (((ImmutableList)array.get(i)).size() != ((ImmutableList)array.get(i - 1)).size()) {
                    throw new IllegalArgumentException("DataFrame constructor from data with inconsistent size");
                }
            }
            this.delegate = array;
            return;
        }
        throw new IllegalArgumentException("DataFrame constructor with null data");
    }

    /**
     * applyParams forwards to whichever sink is chosen here by the running SDK level.
     */
    public ClientWrapper(final View view) {
        // The view-based sink needs API 35
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new ViewParamsSink(view);
            return;
        }
        this.delegate = new EmptyParamsSink();
    }

    /**
     * The shared instance uses the private constructor, so its delegate is a plain Object and
     * every instance method on it fails its cast.
     */
    public static ClientWrapper getInstance() {
        if (ClientWrapper.instance == null) {
            ClientWrapper.instance = new ClientWrapper((char[])null, (byte[])null);
        }
        return ClientWrapper.instance;
    }

    /**
     * The state check passes only when range.b() returns false. Otherwise it throws with the range
     * formatted into the message, and nothing is appended to the delegate list.
     */
    public final void addRange(final efs range) {
        Checks.checkState(range.b() ^ true, "range must not be empty, but was %s", range);
        ((List)this.delegate).add(range);
    }

    public final Controller getController() {
        return ((ControllerHolder)this.delegate).controller;
    }

    /**
     * Builds a settings request for the PhenotypeFlags key. It holds a tracker made from the
     * store's config, a namespace keyed by the process, a spec factory of kind 0 and the single
     * default feature, with required left false. The store runs the request, and wrap turns the
     * pending task into a future.
     */
    public final ListenableFuture fetchByClass(final TypeKey typeKey) {
        final Object delegate = this.delegate;
        final String simpleName = PhenotypeFlags.class.getSimpleName();
        final SettingsStore settingsStore = (SettingsStore)delegate;
        final TrackerSpec createTracker = RelaxationTracker.createTracker(typeKey, settingsStore.config, simpleName);
        // Caches the process name in a static field, so later calls skip the platform lookup. If
        // the lookup returns null, the field stays null and the next call asks again.
        if (ProcessInfo.processName == null) {
            ProcessInfo.processName = Application.getProcessName();
        }
        final String processName = ProcessInfo.processName;
        // The key joins the process name and the identity hash of the PhenotypeFlags class, so
        // process "svc" with hash 1234 gives "svc|1234". With no process name, the fixed internal
        // placeholder is used instead.
        final String s = processName == null ? "__PH_INTERNAL__NO_PROCESS__" : processName + "|" + System.identityHashCode(PhenotypeFlags.class);
        final NamespaceSpec namespaceSpec = new NamespaceSpec(s, createTracker, 1);
        final SpecFactory features = new SpecFactory(0);
        final SettingsRequestBuilder builder = new SettingsRequestBuilder();
        builder.spec = createTracker;
        builder.namespace = namespaceSpec;
        builder.factory = features;
        builder.features = new Feature[] { FeatureHolder.DEFAULT_FEATURE };
        builder.required = false;
        return wrap(settingsStore.executeSettings(builder.build()));
    }

    /**
     * getClass() makes a null key fail with NullPointerException before the fetch starts.
     */
    public final ListenableFuture fetchByKey(final String s) {
        s.getClass();
        return wrap(((PhenotypeContext)this.delegate).fetch(s));
    }

    /**
     * Only s2 is null-checked here; s and the id array go into the flag request as given.
     */
    public final ListenableFuture fetchWithIds(final int[] array, final String s, final String s2) {
        s2.getClass();
        final RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.request = new FlagRequest(s, s2, array, 0);
        return wrap(((SettingsStore)this.delegate).execute(requestBuilder.build()));
    }

    public final void applyParams(final int n, final int n2, final int n3, final boolean b) {
        ((ParamsSink)this.delegate).apply(n, n2, n3, b);
    }

    public final void applyTo(final Visitor visitor) {
        visitor.visit((VisitTarget)this.delegate);
    }

    /**
     * Works in two passes. The first keeps every matcher whose matches accepts the key. The second
     * asks each kept matcher to resolve the key's inner key, and the resulting futures are merged
     * as one. If no matcher accepts, the merge receives an empty array.
     */
    public final ItemFuture selectMatches(final ItemKey itemKey) {
        itemKey.getClass();
        final ArrayList list = new ArrayList();
        final Iterator iterator = ((Iterable)this.delegate).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (((ItemMatcher)next).matches(itemKey)) {
                list.add(next);
            }
        }
        // The capacity is the kept list's size, since collectionSizeOrDefault falls back to 10
        // only for non-collections.
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            collection.add(((ItemMatcher)iterator2.next()).resolve(itemKey.key));
        }
        final ItemFuture[] futures = (ItemFuture[])CollectionsKt.toList(collection).toArray(new ItemFuture[0]);
        return ItemFutures.merge(new ItemFutureArgs(futures, 1));
    }

    public final void release() {
        ((ControllerHolder)this.delegate).controller.release();
    }

    /**
     * Does nothing while logging is disabled. Otherwise it starts from the default PowerPrefs
     * builder and makes the message mutable if needed before writing to it. It sets the schedule
     * with presence bit 0x80 and logs the message as an anomaly event.
     */
    public final void reportChargeSchedule(final ProcessPolicy chargeSchedule) {
        if (ExperimentFlagsHolder.isLoggingEnabled()) {
            final Object delegate = this.delegate;
            final MessageBuilder builder = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
            builder.getClass();
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            final PowerPrefs powerPrefs = (PowerPrefs)builder.message;
            powerPrefs.chargeSchedule = chargeSchedule;
            // The OR keeps any presence bits already set and adds this field's bit.
            powerPrefs.bitField |= 0x80;
            ((EventLogger)delegate).log(AnomalyEventFactory.create(builder));
        }
    }

    /**
     * Mirrors reportChargeSchedule but fills batteryTiming and sets presence bit 0x100, so the two
     * reports mark different fields.
     */
    public final void reportBatteryTiming(final ScreenConfig batteryTiming) {
        if (ExperimentFlagsHolder.isLoggingEnabled()) {
            final Object delegate = this.delegate;
            final MessageBuilder builder = PowerPrefs.DEFAULT_INSTANCE.newBuilder();
            builder.getClass();
            if (!builder.message.isMutable()) {
                builder.makeMutable();
            }
            final PowerPrefs powerPrefs = (PowerPrefs)builder.message;
            powerPrefs.batteryTiming = batteryTiming;
            powerPrefs.bitField |= 0x100;
            ((EventLogger)delegate).log(AnomalyEventFactory.create(builder));
        }
    }

    public final void setActive() {
        ((ControllerHolder)this.delegate).controller.setActive(true);
    }

    /**
     * Turns the pending task into a ListenableFuture. A ServiceException failure is routed through
     * AsyncStepFunction kind 19, which runs on the direct executor and so on the failing thread.
     */
    public static ListenableFuture wrap(final PendingTask personalizeEvalTask) {
        return FutureUtils.catchingAsync(MddUtils.wrapTask(personalizeEvalTask), ServiceException.class, new AsyncStepFunction(19), DirectExecutor.INSTANCE);
    }
  } // end of the moved members
}
