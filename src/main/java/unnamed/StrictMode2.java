/*
 * Fragment strict-mode checks. checkFragmentPolicy wraps the w and message in a zy, passes it to
 * logViolation and gets a policy from getPolicyFor. It calls handleViolation only when that policy
 * holds DETECT_FRAGMENT_REUSE and shouldReport accepts the w's class with the violation's class.
 * getPolicyFor ends by returning defaultPolicy, which the static block sets to
 * StrictPolicy.EMPTY_POLICY. handleViolation acts only under PENALTY_DEATH: it runs a
 * TaggedRunnable on this thread or posts it to the handler of another looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import android.util.Log;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StrictMode2 {
    public static final int NO_FLAGS;
    private static final StrictPolicy defaultPolicy;

    static {
        NO_FLAGS = 0;
        defaultPolicy = StrictPolicy.EMPTY_POLICY;
    }

    public static final void checkFragmentPolicy(final w fragment, final String str) {
        // getClass() throws NullPointerException for a null w before any violation is built.
        fragment.getClass();
        final zy fragmentReuseViolation = new zy(fragment, str);
        logViolation(fragmentReuseViolation);
        final StrictPolicy policyFor = getPolicyFor(fragment);
        if (policyFor.flags.contains(StrictModeFlag.DETECT_FRAGMENT_REUSE) && shouldReport(policyFor, fragment.getClass(), fragmentReuseViolation.getClass())) {
            handleViolation(policyFor, fragmentReuseViolation);
        }
    }

    public static final StrictPolicy getPolicyFor(w fragment) {
        // Walks the z chain to its end, calling h() on each element whose t() is true; every path
        // leaves the loop with a null reference and returns the default policy.
        w fragment2 = fragment;
        while (fragment2 != null) {
            if (fragment2.t()) {
                fragment2.h();
            }
            fragment2 = fragment2.z;
        }
        return StrictMode2.defaultPolicy;
    }

    public static final void handleViolation(final StrictPolicy strictPolicy, final FragmentViolation fragmentViolation) {
        w fragment = fragmentViolation.fragment;
        final String name = fragment.getClass().getName();
        Set set = strictPolicy.flags;
        // The log penalty is looked up but has no effect here.
        set.contains(StrictModeFlag.PENALTY_LOG);
        // With the death penalty, the runnable runs inline when t() is false or Intrinsics.areEqual holds for
        // the handler's looper and the current one; otherwise it is posted to that handler.
        if (set.contains(StrictModeFlag.PENALTY_DEATH)) {
            Runnable runnable = new TaggedRunnable((Object) name, (Object) fragmentViolation, 8, (byte[]) null);
            if (!fragment.t()) {
                runnable.run();
                return;
            }
            Handler handler = fragment.h().m.d;
            if (Intrinsics.areEqual(handler.getLooper(), Looper.myLooper())) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public static final void logViolation(FragmentViolation fragmentViolation) {
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            fragmentViolation.fragment.getClass().getName();
        }
    }

    /**
     * Reports unless the policy lists cls by name. When it does, a violation class is not reported
     * if it is in that set, or if its direct superclass (other than FragmentViolation) is. E.g.
     * with set {WrongContainerViolation.class} and cls2 WrongContainerViolation, the superclass
     * test is skipped and false is returned.
     */
    public static final boolean shouldReport(StrictPolicy strictPolicy, Class cls, Class cls2) {
        Set set = (Set) strictPolicy.fragmentPolicies.get(cls.getName());
        if (set == null) {
            return true;
        }
        if (!Intrinsics.areEqual(cls2.getSuperclass(), FragmentViolation.class) && CollectionsKt.contains(set, cls2.getSuperclass())) {
            return false;
        }
        return !set.contains(cls2);
    }
}
