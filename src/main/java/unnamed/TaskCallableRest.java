package unnamed;

import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

// Unreached part of the R8-merged class TaskCallable: kinds 7, 8, 9 and the default kind, which no
// caller builds and which need missing classes, moved here verbatim (in a nested class of the bag's
// name, so that they still parse). This file stays out of the build.
final class TaskCallableRest {
  static final class TaskCallable {
    Object target;
    int kind;

    Object invoke() {
            switch (this.kind) {
                case 7: {
                    Object target = this.target;
                    ServiceHolder holder = (ServiceHolder) target;
                    TaskSuspendLambda task = new TaskSuspendLambda(holder, null, 12);
                    return ScopeLaunchers.runInScope((TaskScope) holder.scope, task);
                }
                case 8: {
                    ScopeHolder scopeHolder = (ScopeHolder) Components.getEntryPoint(((SystemPhenotypeWorker) target).context.getApplicationContext(), ScopeHolder.class);
                    return scopeHolder.getScope();
                }
                case 9: {
                    Object target = this.target;
                    PhenotypeState state = (PhenotypeState) target;
                    // An overridden state always yields false, whatever the flag holds.
                    if (!state.overridden) {
                        return state.flags.getValue();
                    }
                    return false;
                }
                // Covers kind 0, every kind above 10 and any negative kind.
                default: {
                    Object target = this.target;
                    return ArrayHelpers.asList(((Thread) target).getStackTrace());
                }
            }
    }
  }
}
