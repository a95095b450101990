/*
 * Records one snapshot of Powerbrain and battery state in two forms. A comma-separated text line
 * is appended to a private file when the flag read at class initialization allows it. The same
 * values go into a PowerbrainLogEntry proto built through MessageBuilder, together with the
 * current battery saver policy and per-core CPU speed overrides parsed from its device-specific
 * settings. That entry is always built. It is wrapped in a PowerbrainEvent and handed to the
 * TurboLogger's logger only when both PersonalizeModelConfig and battery logging allow it.
 */
package unnamed;

import android.content.Context;
import android.os.BatterySaverPolicyConfig;
import android.util.ArrayMap;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * A utility class to log the Powerbrain state together with the active battery
 * saver policy.
 */
public final class PowerbrainLogger {
    /**
     * Unboxed once during class initialization, so a null enabled value fails initialization and
     * later config changes are not seen.
     */
    private static final boolean loggingEnabled = (Boolean) DefaultPowerBrainConfig.INSTANCE.enabled;

    // Logs the current state. The text log file is only written if logging is enabled.
    public static void logState(
            Context primaryContext,
            TurboLogger secondaryContext,
            boolean enableBatteryCounter,
            boolean batteryAlarmEnabled,
            int alarmMode,
            boolean isEnabled,
            boolean shouldEnable,
            boolean useBasePlan,
            int stage,
            int chargingState) {
        // Warns only when the activity state flips. For example, isEnabled false with shouldEnable
        // true logs active=true with the current alarmMode; unchanged calls log nothing here.
        if (isEnabled != shouldEnable) {
            Log.w(
                    "turbo_pb_log", String.format("Adaptive Battery changed: active=%b mode=%d", shouldEnable, alarmMode));
        }
        // Keys map to parameters as written: isEarlyWarning takes enableBatteryCounter and
        // powerbrain_enabled takes batteryAlarmEnabled. battery_saver is the power save state
        // minus 1, so state 1 prints 0. useBasePlan, stage and chargingState appear only in the
        // proto.
        String entry =
                "battery_level:"
                        + BatterySaverUtils.getBatteryPercentage(primaryContext)
                        + ",is_charging:"
                        + BatterySaverUtils.isDeviceCharging(primaryContext)
                        + ",battery_saver:"
                        + (BatterySaverUtils.getPowerSaveModeState(primaryContext) - 1)
                        + ",timestamp:"
                        + TimeUtil.now().toEpochMilli()
                        + ",timezone:"
                        + TimeUtil.systemZone()
                        + ",isEarlyWarning:"
                        + enableBatteryCounter
                        + ",powerbrain_enabled:"
                        + batteryAlarmEnabled
                        + ",powerbrain_activation_mode:"
                        + alarmMode
                        + ",powerbrain_was_active:"
                        + isEnabled
                        + ",powerbrain_active:"
                        + shouldEnable
                        + "\n";
        if (loggingEnabled) {
            // getFilesDir is the app's private files directory. Opening the writer with append
            // true adds one line per call instead of overwriting, and try-with-resources closes it
            // even when writing fails.
            File file = new File(primaryContext.getFilesDir(), "powerbrain_log.txt");
            // An IOException from opening or writing is dropped, so the proto path below still
            // runs.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.append(entry);
            } catch (IOException ignored) {
            }
        }
        // Each builder write below follows one pattern. If the builder is marked built,
        // copyOnWrite runs and the flag is cleared; then the message is re-read from instance
        // before fields are set, so writes always land on the builder's current instance.
        MessageBuilder logEntry = PowerbrainLogEntry.DEFAULT_INSTANCE.newBuilder();
        // The proto timestamp comes from its own clock read, separate from the TimeUtil.now()
        // value in the text line.
        long timestamp = TimeUtil.truncateToSeconds(System.currentTimeMillis());
        if (logEntry.isBuilt) {
            logEntry.copyOnWrite();
            logEntry.isBuilt = false;
        }
        PowerbrainLogEntry entryMessage = (PowerbrainLogEntry) logEntry.instance;
        // Each field write sets its own presence bit in bitField0: 1 timestamp, 2 timezoneId,
        // 0x200 wasActive, 0x80 activationMode, 0x40 powerbrainEnabled, 0x100 powerbrainActive,
        // 0x20 isEarlyWarning, 4 adaptive and 0x400 settings. Bits 0x10 and 8 are set next to
        // level and value.
        entryMessage.bitField0 |= 1;
        entryMessage.timestamp = timestamp;
        String timezoneId = TimeUtil.systemZone().getId();
        if (logEntry.isBuilt) {
            logEntry.copyOnWrite();
            logEntry.isBuilt = false;
        }
        entryMessage = (PowerbrainLogEntry) logEntry.instance;
        entryMessage.bitField0 |= 2;
        entryMessage.timezoneId = timezoneId;
        entryMessage.bitField0 |= 0x200;
        entryMessage.wasActive = isEnabled;
        // The text line prints alarmMode unmapped, so the file and the proto can carry different
        // numbers for the same mode.
        int activationMode = AppInitializer.mapPriority(alarmMode);
        if (logEntry.isBuilt) {
            logEntry.copyOnWrite();
            logEntry.isBuilt = false;
        }
        entryMessage = (PowerbrainLogEntry) logEntry.instance;
        // An activation mode without a mapping is rejected.
        if (activationMode == 0) {
            throw null;
        }
        // Stored one lower than the mapped value, e.g. a mapped 1 becomes 0 and a mapped 3 becomes
        // 2.
        entryMessage.activationMode = activationMode - 1;
        entryMessage.bitField0 |= 0x80;
        entryMessage.bitField0 |= 0x40;
        entryMessage.powerbrainEnabled = batteryAlarmEnabled;
        entryMessage.bitField0 |= 0x100;
        entryMessage.powerbrainActive = shouldEnable;
        entryMessage.bitField0 |= 0x20;
        entryMessage.isEarlyWarning = enableBatteryCounter;
        entryMessage.bitField0 |= 4;
        entryMessage.adaptive = useBasePlan;
        // level is stage minus 1, so stage 1 becomes 0 and stage 0 becomes -1; chargingState is
        // copied unchanged into value.
        entryMessage.level = stage - 1;
        entryMessage.bitField0 |= 0x10;
        entryMessage.bitField0 |= 8;
        entryMessage.value = chargingState;

        // The policy comes from the current battery saver config. Its device-specific settings may
        // hold cpufreq-i and cpufreq-n override strings, and either may be absent.
        BatterySaverPolicyConfig config = BatterySaverUtils.buildPolicyConfig(primaryContext);
        Map<String, String> settings = config.getDeviceSpecificSettings();
        String i = settings.get("cpufreq-i");
        String n = settings.get("cpufreq-n");
        // At most four keys are ever stored (cpufreq-i-0, cpufreq-i-4, cpufreq-n-0, cpufreq-n-4),
        // hence the capacity of 4.
        Map<String, Long> parsedCpuSettings = new ArrayMap<>(4);
        // A missing cpufreq-i string leaves both of its cores unset, and they fall back to -1
        // later.
        if (i != null) {
            // Parses slash-separated core:speed pairs, e.g. "0:1200/4:1800" stores
            // cpufreq-i-0=1200 and cpufreq-i-4=1800. The -1 limit keeps trailing empty pieces, so
            // "0:1200/" yields an empty piece that fails the two-part check.
            for (String raw : i.split("/", -1)) {
                String[] parts = raw.split(":", -1);
                // A piece must split into exactly two parts. "0" gives one part and "0:1:2" gives
                // three; both are skipped without storing anything.
                if (parts.length != 2) {
                    String valueOf1 = String.valueOf(raw);
                    if (valueOf1.length() != 0) {
                        "Skipped malformed core input: ".concat(valueOf1);
                    } else {
                        new String("Skipped malformed core input: ");
                    }
                } else {
                    String string = parts[0];
                    int i2 = -1;
                    // 48 and 52 are the hash codes of "0" and "4", and the equals check rules out
                    // other strings with the same hash. Any other core id leaves i2 at -1 and
                    // reaches the default branch, so "2:900" stores nothing.
                    switch (string.hashCode()) {
                        case 48:
                            if (string.equals("0")) {
                                i2 = 0;
                            }
                            break;
                        case 52:
                            if (string.equals("4")) {
                                i2 = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (i2) {
                        case 0:
                            try {
                                // Long.valueOf accepts signed whole numbers, so "0:-5" stores -5,
                                // while "0:1.5" throws NumberFormatException and stores nothing. A
                                // repeated core overwrites the earlier value, e.g. "0:100/0:200"
                                // keeps 200.
                                parsedCpuSettings.put("cpufreq-i-0", Long.valueOf(parts[1]));
                            } catch (NumberFormatException ignored) {
                                String valueOf2 = String.valueOf(raw);
                                if (valueOf2.length() != 0) {
                                    "core speeds must be whole numbers :".concat(valueOf2);
                                } else {
                                    new String("core speeds must be whole numbers :");
                                }
                            }
                            break;
                        case 1:
                            try {
                                // Core 4 is parsed the same way; a bad speed here leaves
                                // cpufreq-i-4 unset without affecting core 0.
                                parsedCpuSettings.put("cpufreq-i-4", Long.valueOf(parts[1]));
                            } catch (NumberFormatException ignored) {
                                String valueOf2 = String.valueOf(raw);
                                if (valueOf2.length() != 0) {
                                    "core speeds must be whole numbers :".concat(valueOf2);
                                } else {
                                    new String("core speeds must be whole numbers :");
                                }
                            }
                            break;
                        default:
                            String valueOf2 = String.valueOf(raw);
                            if (valueOf2.length() != 0) {
                                "unsupported core override found in: ".concat(valueOf2);
                            } else {
                                new String("unsupported core override found in: ");
                            }
                            break;
                    }
                }
            }
        }
        // The non-interactive string follows the same rules, filling cpufreq-n-0 and cpufreq-n-4
        // independently of the interactive keys.
        if (n != null) {
            for (String raw : n.split("/", -1)) {
                String[] parts = raw.split(":", -1);
                if (parts.length != 2) {
                    String valueOf1 = String.valueOf(raw);
                    if (valueOf1.length() != 0) {
                        "Skipped malformed core input: ".concat(valueOf1);
                    } else {
                        new String("Skipped malformed core input: ");
                    }
                } else {
                    String string = parts[0];
                    int i3 = -1;
                    switch (string.hashCode()) {
                        case 48:
                            if (string.equals("0")) {
                                i3 = 0;
                            }
                            break;
                        case 52:
                            if (string.equals("4")) {
                                i3 = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (i3) {
                        case 0:
                            try {
                                parsedCpuSettings.put("cpufreq-n-0", Long.valueOf(parts[1]));
                            } catch (NumberFormatException ignored) {
                                String valueOf2 = String.valueOf(raw);
                                if (valueOf2.length() != 0) {
                                    "core speeds must be whole numbers :".concat(valueOf2);
                                } else {
                                    new String("core speeds must be whole numbers :");
                                }
                            }
                            break;
                        case 1:
                            try {
                                parsedCpuSettings.put("cpufreq-n-4", Long.valueOf(parts[1]));
                            } catch (NumberFormatException ignored) {
                                String valueOf2 = String.valueOf(raw);
                                if (valueOf2.length() != 0) {
                                    "core speeds must be whole numbers :".concat(valueOf2);
                                } else {
                                    new String("core speeds must be whole numbers :");
                                }
                            }
                            break;
                        default:
                            String valueOf2 = String.valueOf(raw);
                            if (valueOf2.length() != 0) {
                                "unsupported core override found in: ".concat(valueOf2);
                            } else {
                                new String("unsupported core override found in: ");
                            }
                            break;
                    }
                }
            }
        }
        // A second builder copies each policy getter into BatterySaverPolicyProto with its own
        // presence bit. The bits are: 1 brightness factor, 2 enableAdjustBrightness, 4 advertise,
        // 8 and 0x10 the two backup deferrals, 0x20 to 0x400 the six disable flags, 0x800 data
        // saver, 0x1000 firewall, 0x2000 quick doze, 0x4000 all-apps standby, 0x8000 background
        // check, 0x10000 location mode, and 0x20000 to 0x100000 the four core speeds.
        MessageBuilder logSettings = BatterySaverPolicyProto.defaultInstance.newBuilder();
        float adjustBrightnessFactor = config.getAdjustBrightnessFactor();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        BatterySaverPolicyProto settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 1;
        settingsMessage.adjustBrightnessFactor = adjustBrightnessFactor;
        boolean advertiseIsEnabled = config.getAdvertiseIsEnabled();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 4;
        settingsMessage.advertiseIsEnabled = advertiseIsEnabled;
        boolean deferFullBackup = config.getDeferFullBackup();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 8;
        settingsMessage.deferFullBackup = deferFullBackup;
        boolean deferKeyValueBackup = config.getDeferKeyValueBackup();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x10;
        settingsMessage.deferKeyValueBackup = deferKeyValueBackup;
        boolean disableAnimation = config.getDisableAnimation();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x20;
        settingsMessage.disableAnimation = disableAnimation;
        boolean disableAod = config.getDisableAod();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x40;
        settingsMessage.disableAod = disableAod;
        boolean disableLaunchBoost = config.getDisableLaunchBoost();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x80;
        settingsMessage.disableLaunchBoost = disableLaunchBoost;
        boolean disableOptionalSensors = config.getDisableOptionalSensors();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x100;
        settingsMessage.disableOptionalSensors = disableOptionalSensors;
        boolean disableSoundTrigger = config.getDisableSoundTrigger();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x200;
        settingsMessage.disableSoundTrigger = disableSoundTrigger;
        boolean disableVibration = config.getDisableVibration();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x400;
        settingsMessage.disableVibration = disableVibration;
        // Writes are not in bit order; locationMode's 0x10000 is set before
        // enableAdjustBrightness's 2. Each field owns a distinct bit, so write order does not
        // change the result, and the next bit above those used here is 0x200000.
        int locationMode = config.getLocationMode();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x10000;
        settingsMessage.locationMode = locationMode;
        boolean enableAdjustBrightness = config.getEnableAdjustBrightness();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 2;
        settingsMessage.enableAdjustBrightness = enableAdjustBrightness;
        boolean enableDataSaver = config.getEnableDataSaver();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x800;
        settingsMessage.enableDataSaver = enableDataSaver;
        boolean enableFirewall = config.getEnableFirewall();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x1000;
        settingsMessage.enableFirewall = enableFirewall;
        boolean enableQuickDoze = config.getEnableQuickDoze();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x2000;
        settingsMessage.enableQuickDoze = enableQuickDoze;
        boolean forceAllAppsStandby = config.getForceAllAppsStandby();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x4000;
        settingsMessage.forceAllAppsStandby = forceAllAppsStandby;
        boolean forceBackgroundCheck = config.getForceBackgroundCheck();
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x8000;
        settingsMessage.forceBackgroundCheck = forceBackgroundCheck;
        // A core missing from parsedCpuSettings, whether absent, malformed or not a whole number,
        // is stored as -1 with its presence bit still set. The proto therefore always carries all
        // four speeds.
        long cpuFreqI0 = ((Long) parsedCpuSettings.getOrDefault("cpufreq-i-0", (long) -1));
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x20000;
        settingsMessage.interactiveCore0Speed = cpuFreqI0;
        long cpuFreqI4 = ((Long) parsedCpuSettings.getOrDefault("cpufreq-i-4", (long) -1));
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x40000;
        settingsMessage.interactiveCore4Speed = cpuFreqI4;
        long cpuFreqN0 = ((Long) parsedCpuSettings.getOrDefault("cpufreq-n-0", (long) -1));
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x80000;
        settingsMessage.nonInteractiveCore0Speed = cpuFreqN0;
        long cpuFreqN4 = ((Long) parsedCpuSettings.getOrDefault("cpufreq-n-4", (long) -1));
        if (logSettings.isBuilt) {
            logSettings.copyOnWrite();
            logSettings.isBuilt = false;
        }
        settingsMessage = (BatterySaverPolicyProto) logSettings.instance;
        settingsMessage.bitField0 |= 0x100000;
        settingsMessage.nonInteractiveCore4Speed = cpuFreqN4;
        // The policy message is finished before being attached, so the entry holds built settings
        // rather than a builder.
        BatterySaverPolicyProto builtSettings = (BatterySaverPolicyProto) logSettings.build();
        if (logEntry.isBuilt) {
            logEntry.copyOnWrite();
            logEntry.isBuilt = false;
        }
        entryMessage = (PowerbrainLogEntry) logEntry.instance;
        entryMessage.settings = builtSettings;
        entryMessage.bitField0 |= 0x400;
        // The entry is built on every call, whether or not it is sent below.
        PowerbrainLogEntry elm = (PowerbrainLogEntry) logEntry.build();
        // Sending needs both PersonalizeModelConfig's powerbrain flag and battery logging for
        // secondaryContext's context. This gate is separate from loggingEnabled, so the text file
        // and the event can each be written without the other.
        if (PersonalizeModelConfig.INSTANCE.getConfig().isPowerbrainEnabled() && BatterySaverUtils.isBatteryLoggingEnabled(secondaryContext.context)) {
            MessageBuilder rootEventBuilder = PowerbrainEvent.DEFAULT_INSTANCE.newBuilder();
            if (rootEventBuilder.isBuilt) {
                rootEventBuilder.copyOnWrite();
                rootEventBuilder.isBuilt = false;
            }
            PowerbrainEvent eventMessage = (PowerbrainEvent) rootEventBuilder.instance;
            eventMessage.entry = elm;
            // The entry sits in the event under presence bit 4.
            eventMessage.bitField0 |= 4;
            PowerbrainEvent event = (PowerbrainEvent) rootEventBuilder.build();
            // The event is serialized to bytes and passed to the logger's newEvent, and log() is
            // called on the result.
            secondaryContext.logger.newEvent(event.toByteArray()).log();
        }
    }
}
