package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class PhenotypeManager {

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/common/phenotype/PhenotypeManager");
    /**
     * One thread, so commits run one at a time in submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * A null or empty subpackage throws IllegalStateException, and no builder is returned.
     */
    public static FlagBuilder flagsFor(String str) {
        if (!TextUtils.isEmpty(str)) {
            String fullName = fullPackageName(str);
            return new FlagBuilder(FlagsFactory.contentUri(fullName)).withGservicesPrefix("zebedee:").withPhenotypePrefix("SmartScreenBrightness__");
        }
        throw new IllegalStateException("Must specify phenotype subpackage!");
    }

    /**
     * pendingResult may be null. The commit runs on the executor, so this returns before it
     * finishes.
     */
    public static void commitFlags(Context context, String str, BroadcastReceiver.PendingResult pendingResult) {
        if (!TextUtils.isEmpty(str)) {
            PhenotypeContext phenotypeContext = new PhenotypeContext(context);
            new PhenotypeCommitTask(phenotypeContext, fullPackageName(str)).commitAsync(executor, new PhenotypeCommitCallback(pendingResult, context));
            return;
        }
        throw new IllegalStateException("Must specify phenotype subpackage!");
    }

    /**
     * Appends the subpackage after a fixed prefix. Null never reaches here, because callers reject
     * it first.
     */
    private static String fullPackageName(String str) {
        return "com.google.android.apps.internal.zebedee#".concat(String.valueOf(str));
    }
}
