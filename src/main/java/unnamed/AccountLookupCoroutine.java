/*
 * Runs one of four small suspend bodies from a single SuspendLambda class, chosen by caseIndex.
 * The bodies read accounts from a GoogleAccountsProvider, fetch a result for the first account of
 * a BatteryState, build a client config named after the first account of an EventLogger, or read
 * an opt-in setting from an OptInSettingsReader. invoke wraps the caller's continuation in a fresh
 * instance and starts invokeSuspend. Before each suspending call, label records how far the body
 * got. When a call returns COROUTINE_SUSPENDED, the same object is later resumed with the awaited
 * value and carries on after that call.
 */
package unnamed;

import android.accounts.Account;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AccountLookupCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the body in both invoke and invokeSuspend. 0, 1 and 2 have their own cases, and any
     * other value runs the OptInSettingsReader body.
     */
    private final int caseIndex;
    /**
     * The type must match caseIndex: GoogleAccountsProvider for 0, BatteryState for 1, EventLogger
     * for 2 and OptInSettingsReader otherwise. Any other type makes the casts throw
     * ClassCastException.
     */
    final Object receiver;
    /**
     * Resume point: 0 before the first suspending call. It is set to 1, or to 2 for the second
     * await in case 1, just before each call, so a resumed invokeSuspend skips the steps already
     * done.
     */
    int label;

    public AccountLookupCoroutine(GoogleAccountsProvider logSamplerLogger, Continuation continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.receiver = logSamplerLogger;
    }

    @Override
    public final Object invoke(Object obj) {
        Object aw;
        switch (this.caseIndex) {
            case 0:
                final GoogleAccountsProvider logSamplerLogger = (GoogleAccountsProvider) this.receiver;
                // Each call gets a new instance with the same receiver and index, so label starts
                // at 0 and separate runs never share resume state.
                aw = new AccountLookupCoroutine(logSamplerLogger, (Continuation) obj, 0).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                final BatteryState batteryState = (BatteryState) this.receiver;
                aw = new AccountLookupCoroutine(batteryState, (Continuation) obj, 1).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                final EventLogger eventLogger = (EventLogger) this.receiver;
                aw = new AccountLookupCoroutine(eventLogger, (Continuation) obj, 2).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                final OptInSettingsReader optInSettingsReader = (OptInSettingsReader) this.receiver;
                aw = new AccountLookupCoroutine(optInSettingsReader, (Continuation) obj, 3).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return aw;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A nonzero label means getAccountsInternal already suspended, and the resumed
                // value is its result.
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                GoogleAccountsProvider googleAccountsProvider = (GoogleAccountsProvider) this.receiver;
                // label is set before the call because the callee may suspend, and the resume must
                // then land in the branch above.
                this.label = 1;
                Object accountsInternal = googleAccountsProvider.getAccountsInternal(this);
                if (accountsInternal == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return accountsInternal;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i3 = this.label;
                // Label 1 resumes with the accounts array and falls through to the lookup. Label 2
                // resumes with the awaited result, which is returned as the final value.
                if (i3 != 0) {
                    if (i3 != 1) {
                        CollectionUtils.throwOnFailure(result);
                        return result;
                    }
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    BatteryState batteryState = (BatteryState) this.receiver;
                    this.label = 1;
                    result = ((GoogleAccountsProvider) batteryState.accountsProvider).getAccounts(this);
                    if (result == coroutineSingletons2) {
                        return coroutineSingletons2;
                    }
                }
                Account[] accountArr = (Account[]) result;
                // With no accounts the body ends with Boolean false and never touches the service
                // holder.
                if (accountArr.length == 0) {
                    return false;
                }
                // Only the first account is used; for an array of three accounts, the other two
                // are ignored.
                Account account = accountArr[0];
                ServiceHolder serviceHolder = ((ServiceHolder) ((BatteryState) this.receiver).serviceHolder).forAccount(account);
                serviceHolder.getClass();
                ResultFuture resultFuture = serviceHolder.fetchResult();
                this.label = 2;
                // If await returns the suspension marker, the body suspends, and label 2 sends the
                // later resume to the early return above. Any other value is the final result.
                Object awaited = ContextBuildersKt.await(resultFuture, this);
                if (awaited != coroutineSingletons2) {
                    return awaited;
                }
                return coroutineSingletons2;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // On resume, result already holds the accounts array, so both paths share the code
                // below.
                if (this.label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    EventLogger eventLogger = (EventLogger) this.receiver;
                    this.label = 1;
                    result = ((GoogleAccountsProvider) eventLogger.accountsProvider).getAccounts(this);
                    if (result == coroutineSingletons3) {
                        return coroutineSingletons3;
                    }
                }
                // getOrNull gives null for an empty array, so no accounts means a null accountName
                // rather than an index exception.
                Account account = (Account) ArraysKt.getOrNull((Object[]) result, 0);
                String accountName = account != null ? account.name : null;
                ClientConfigBuilder clientConfigBuilder = (ClientConfigBuilder) ((EventLogger) this.receiver).configBuilder;
                // This writes into the builder held by the EventLogger, so the name stays set on
                // that builder after this build.
                clientConfigBuilder.accountName = accountName;
                return clientConfigBuilder.build();
            }
            default: {
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i4 = this.label;
                // Unlike the other cases, the failure check runs before the label test, on both
                // the first entry and the resumed one.
                CollectionUtils.throwOnFailure(result);
                if (i4 != 0) {
                    return result;
                }
                OptInSettingsReader optInSettingsReader = (OptInSettingsReader) this.receiver;
                this.label = 1;
                Object optInSetting = optInSettingsReader.getOptInSetting(this);
                if (optInSetting == coroutineSingletons4) {
                    return coroutineSingletons4;
                }
                return optInSetting;
            }
        }
    }

    public AccountLookupCoroutine(OptInSettingsReader optInSettingsReader, Continuation continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.receiver = optInSettingsReader;
    }

    public AccountLookupCoroutine(EventLogger eventLogger, Continuation continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.receiver = eventLogger;
    }

    public AccountLookupCoroutine(BatteryState batteryState, Continuation continuation, int i) {
        super(1, continuation);
        this.caseIndex = i;
        this.receiver = batteryState;
    }
}
