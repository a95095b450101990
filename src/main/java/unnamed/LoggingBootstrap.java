/*
 * Sets up the process-wide logging backends once. It reads the app's version name to decide
 * whether this is a dev build and picks one config entry to match. When file logging is flagged
 * on, it also adds a file backend. It then combines the chosen backends into one composite,
 * installs it on the root log manager and refreshes. Later calls only initialize the flags and
 * return early, and the install step throws if backends were already configured elsewhere.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class LoggingBootstrap {
    /**
     * Process-wide once-only guard for the body of initialize.
     */
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean();

    public static void initialize(Context context) {
        // Flag init runs on every call, before the guard, so flags are initialized even when
        // logging was already set up.
        PhenotypeFlag.init(context.getApplicationContext());
        // getAndSet lets only the first caller go on; concurrent and later callers return here.
        if (INITIALIZED.getAndSet(true)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Stays false when the package is not found or the version name is null.
        boolean devFlavour = false;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                GoogleLogger apkVersionLog2 = ApkVersionLog.LOGGER;
                ((LoggingApi) ((LoggingApi) apkVersionLog2.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 22, "ApkVersion.java")).log("Turbo version name was null");
            } else {
                // Only a name ending in exactly .dev counts, and the check is case-sensitive. For
                // example, a name ending in .DEV gives false.
                devFlavour = versionName.endsWith(".dev");
                GoogleLogger apkVersionLog = ApkVersionLog.LOGGER;
                ((LoggingApi) ((LoggingApi) apkVersionLog.atFine()).withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 26, "ApkVersion.java")).log("Found APK version name %s, isDevFlavour=%s", versionName, devFlavour);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            GoogleLogger apkVersionLog3 = ApkVersionLog.LOGGER;
            ((LoggingApi) ((LoggingApi) ((LoggingApi) apkVersionLog3.atWarning()).withCause(ex)).withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 18, "ApkVersion.java")).log("Couldn't find package name for checking APK version");
        }
        // Dev builds add a ConfigSpec with enabled false. Its prefix is read back from a spec
        // built with Turbo., whose enabled value comes from a first spec built with an empty
        // prefix and true.
        if (devFlavour) {
            boolean specEnabled = new ConfigSpec("", true, 2).enabled;
            String specPrefix = new ConfigSpec("Turbo.", specEnabled, 2).prefix;
            arrayList.add(new ConfigSpec(specPrefix, false, 2));
        } else {
            // Non-dev builds rebuild the default LogConfig three times and add only the last one.
            // The first rebuild sets the prefix to Turbo. and the third argument to 2, the second
            // forces enabled to false, and the third sets the flag argument to true, keeping the
            // default level, tags and formatter.
            LogConfig defaultVariable = LogConfigs.DEFAULT;
            boolean enabled = defaultVariable.enabled;
            int maxSize = defaultVariable.limit;
            Level logLevel = defaultVariable.level;
            boolean isFlag = defaultVariable.flag;
            Set tags = defaultVariable.tags;
            LogFormatter printer = defaultVariable.formatter;
            LogConfig logConfig = new LogConfig("Turbo.", enabled, 2, logLevel, isFlag, tags, printer);
            String text = logConfig.prefix;
            Level logLevel2 = logConfig.level;
            boolean isFlag2 = logConfig.flag;
            Set tags2 = logConfig.tags;
            LogFormatter printer2 = logConfig.formatter;
            LogConfig logConfig2 = new LogConfig(text, false, 2, logLevel2, isFlag2, tags2, printer2);
            String text2 = logConfig2.prefix;
            boolean isEnabled = logConfig2.enabled;
            Level logLevel3 = logConfig2.level;
            Set tags3 = logConfig2.tags;
            LogFormatter printer3 = logConfig2.formatter;
            LogConfig logConfig3 = new LogConfig(text2, isEnabled, 2, logLevel3, true, tags3, printer3);
            arrayList.add(logConfig3);
        }
        try {
            // Any RuntimeException in this block, from the flag read, the component lookup or
            // backend construction, drops only the file backend; setup continues with the entry
            // already chosen.
            if (AiCoreFlags.INSTANCE.getConfig().isFileLoggingEnabled()) {
                Optional optional = ((ComponentProvider) Components.getEntryPoint(context, ComponentProvider.class)).provideComponent().getReader();
                // The isPresent result is discarded. An empty Optional makes get throw
                // NoSuchElementException, which the catch below absorbs, so no file backend is
                // added.
                optional.isPresent();
                TableInfoReader reader = (TableInfoReader) optional.get();
                TableInfoReader fallbackReader = new TableInfoReader(0);
                IndexedSupplier readerSupplier = new IndexedSupplier(fallbackReader, 8);
                FileBackendParams params = new FileBackendParams(context, readerSupplier);
                arrayList.add(new CompositeBackend(params.destination, new MessageFormatter(0), FileBackendParams.DEFAULTS, DefaultFormatter.INSTANCE, params.options, new IndexedSupplier(params, 9), 1));
            }
        } catch (RuntimeException ignored) {
        }

        // The composite holds the config entry first and then the file backend, if one was added.
        CompositeBackend backend = new CompositeBackend((LogBackend[]) arrayList.toArray(new LogBackend[0]), 0);
        // Process-wide flag: if any code has already configured backends, this throws instead of
        // replacing them.
        if (!BackendRegistry.configured.compareAndSet(false, true)) {
            throw new IllegalStateException("Logger backend configuration may only occur once.");
        }
        // A false return from setBackend means the root already has backends, and that is treated
        // as an error too.
        if (!MessageBuilder.setBackend(LogManager.ROOT, backend)) {
            throw new IllegalStateException("Logger backends can only be configured once.");
        }
        // The refresh runs only after the new backend is installed on the root.
        LogManager.refresh();
        LoggerHolder.INSTANCE.handler.set(NoOpHandler.INSTANCE);
    }
}
