/*
 * Provides two device-level operations: reading strings from an app-private preferences file, and
 * sending a command string through a content provider call. Each provider outcome is logged and
 * reduced to a success flag taken from the reply Bundle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class DozeUtils {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/doze/DozeUtils");
    /**
     * One-element immutable list holding the key min_time_to_alarm.
     */
    static final ImmutableList minTimeToAlarmKey = ImmutableList.of("min_time_to_alarm");

    public static String getStringPref(Context context, String str) {
        // A missing key yields the empty string rather than null.
        return getPreferences(context).getString(str, "");
    }

    /** The doze settings last applied (DozeControllerImpl), by settings key. */
    public static SharedPreferences getPreferences(Context context) {
        // Uses the application context, so every caller reads the same private file whatever
        // Context it passes.
        return context.getApplicationContext().getSharedPreferences("doze_historical_logs", Context.MODE_PRIVATE);
    }

    public static boolean injectCommand(Context context, String str) {
        boolean z;
        Bundle bundle = new Bundle(1);
        bundle.putCharSequence("extra_command", str);
        Bundle call;
        try {
            // Calls the provider method update_device_config with a null string argument; the
            // command travels in the extras Bundle under extra_command.
            call = context.getApplicationContext().getContentResolver().call(FuelGaugeCommandUri.COMMAND_URI, "update_device_config", null, bundle);
        } catch (IllegalArgumentException e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atWarning()).withCause(e))
                    .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/doze/DozeUtils", "injectCommand", 68, "DozeUtils.java"))
                    .log("cannot inject command for %s", str);
            // When the provider rejects the call with IllegalArgumentException, the exception is
            // logged with its cause and the method returns false instead of throwing.
            return false;
        }
        if (call == null) {
            ((LoggingApi) ((LoggingApi) logger.atWarning())
                    .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/doze/DozeUtils", "injectCommand", 73, "DozeUtils.java"))
                    .log("failed to inject command for %s", str);
            return false;
        }
        // A missing success key defaults to false. Boolean.parseBoolean ignores case, so TRUE
        // gives true while yes or 1 gives false.
        z = Boolean.parseBoolean(call.getCharSequence("extra_command_success", "false").toString());
        ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/doze/DozeUtils", "injectCommand", 82, "DozeUtils.java"))
                .log("injectCommand:%s, %b, result: %s", str,
                        z,
                        call.getCharSequence("extra_command_result", ""));
        return z;
    }
}
