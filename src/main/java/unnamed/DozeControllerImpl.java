/*
 * Applies one device-idle setting from configuration while evaluation is enabled. applyDozeSetting
 * splits the configured "key=value" string. For an allowed key it runs a device_idle command,
 * stores the value in preferences and returns the command's result. The stored value lets it skip
 * an unchanged setting unless forced.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of {@link DozeController}.
 */
public final class DozeControllerImpl implements DozeController {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/doze/DozeControllerImpl");

  private static DozeControllerImpl instance = null;
  private static final Pattern keyValuePattern = Pattern.compile("=");

  private DozeControllerImpl() {}

  /**
   * Returns an instance of {@link DozeControllerImpl}
   *
   * @return an instance of {@link DozeControllerImpl}
   */
  public static DozeController getInstance() {
    // Creation and its log line happen once, under the class lock.
    synchronized (DozeControllerImpl.class) {
      if (instance == null) {
        instance = new DozeControllerImpl(0);
        ((LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/doze/DozeControllerImpl", "getInstance", 25,
                    "DozeControllerImpl.java")).log(
                "create DozeControllerImpl instance");
      }
    }

    return instance;
  }

  @Override
  public boolean applyDozeSetting(Context context, boolean setAnyway) {
    if (!(PersonalizeModelConfig.isEvalEnabled())) {
        return false;
    }
    String dozeSettings = PersonalizeModelConfig.INSTANCE.getConfig().getDozeControllerSetting();
    // An empty or null setting string returns false without splitting.
    if (!TextUtils.isEmpty(dozeSettings)) {
      Pattern separator = keyValuePattern;
      Checks.checkArgument(!separator.matcher("").matches(),
          "The pattern may not match the empty string: %s", separator);
      List<String> splitDozeSettings = Splitter.on(separator).splitToList(dozeSettings);
      // Exactly one '=' is needed: "a=b" gives two parts, while "a=b=c" gives three and "a" gives
      // one, and both of those return false.
      if (splitDozeSettings.size() == 2) {
        String dozeSettingsKey = splitDozeSettings.get(0);
        String dozeSettingsValue = splitDozeSettings.get(1);
        // The stored value is compared, so an unchanged value is skipped unless setAnyway is true.
        if (DozeUtils.minTimeToAlarmKey.contains(dozeSettingsKey) && (setAnyway || !(DozeUtils.getStringPref(context, dozeSettingsKey).equals(dozeSettingsValue)))) {
            ((LoggingApi) DozeUtils.logger.atInfo().withInjectedLogSite(
                    "com/google/android/apps/turbo/powerbrain/doze/DozeUtils", "setDeviceIdle", 30,
                    "DozeUtils.java"))
                .log("setDeviceIdle(%s): %s forceUpdate=%b", dozeSettingsKey, dozeSettingsValue, setAnyway);
            boolean updated = DozeUtils.injectCommand(context, "device_idle " + dozeSettingsKey + " " + dozeSettingsValue);
            // The value is stored even if the command reports failure, so a later unforced call
            // with the same value skips it.
            DozeUtils.getPreferences(context).edit().putString(dozeSettingsKey, dozeSettingsValue).apply();
            return updated;
        }
      }
    }
    return false;
  }

  public DozeControllerImpl(int ignored) {}
}
