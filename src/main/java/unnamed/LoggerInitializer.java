/*
 * Configures the process-wide logging backends once. It picks a local backend style from the
 * build's version name and adds a remote backend when a config flag is on. It then combines them
 * and installs the result in the backend registry. A static flag makes repeat calls return early,
 * but the config flag init at the start runs on every call. If the registry was already configured
 * elsewhere, installation throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LoggerInitializer {
    private static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(Context context) {
        ConfigFlag.init(context.getApplicationContext());
        // getAndSet flips the flag atomically, so only the first caller, even across threads,
        // builds and installs backends.
        if (initialized.getAndSet(true)) {
            return;
        }
        List<LoggerBackendFactory> arrayList = new ArrayList<>();
        // A version name ending in ".dev" marks a dev build
        boolean devFlavour = false;
        try {
            // Flags 0 asks for no extra package details; only the version name is read.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                ApkVersionLog.LOG.atSevere()
                        .withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 22,
                                "ApkVersion.java")
                        .log("Turbo version name was null");
            } else {
                // Example: version name 1.2.dev gives true, and 1.2 gives false.
                devFlavour = versionName.endsWith(".dev");
                ApkVersionLog.LOG.atFine()
                        .withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 26,
                                "ApkVersion.java")
                        .log("Found APK version name %s, isDevFlavour=%s", versionName, devFlavour);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves devFlavour false, so the release-style backend is used.
            ApkVersionLog.LOG.atSevere()
                    .withCause(e)
                    .withInjectedLogSite("com/google/android/apps/turbo/common/ApkVersion", "isDevFlavour", 18,
                            "ApkVersion.java")
                    .log("Couldn't find package name for checking APK version");
        }
        if (devFlavour) {
            // Dev builds get a simple backend with the fixed tag prefix and class names turned
            // off; the intermediate factory only carries the prefix over.
            boolean includeClassName = new SimpleBackendFactory().includeClassName;
            String tagPrefix = new SimpleBackendFactory("Turbo.", includeClassName, 2).tagPrefix;
            arrayList.add(new SimpleBackendFactory(tagPrefix, false, 2));
        } else {
            TaggedBackendFactory defaults = BackendDefaults.DEFAULT;
            // Release builds copy the default tagged settings in steps: first set the tag prefix,
            // then drop class names.
            TaggedBackendFactory prefixed = new TaggedBackendFactory("Turbo.", defaults.includeClassName, 2,
                    defaults.level, defaults.forceLogging, defaults.tags, defaults.formatter);
            TaggedBackendFactory withoutClassName = new TaggedBackendFactory(prefixed.tagPrefix, false, 2,
                    prefixed.level, prefixed.forceLogging, prefixed.tags, prefixed.formatter);
            // The final copy differs only by forcing forceLogging to true.
            arrayList.add(new TaggedBackendFactory(withoutClassName.tagPrefix, withoutClassName.includeClassName, 2,
                    withoutClassName.level, true, withoutClassName.tags, withoutClassName.formatter));
        }
        // A failed cast or an empty optional here throws a RuntimeException, which the catch below
        // absorbs.
        try {
            if (PrimesConfig.INSTANCE.getConfig().isEnabled()) {
                Optional optional = ((TurboComponent) Components.getEntryPoint(context, TurboComponent.class)).getPrefs().getOptional();
                optional.isPresent();
                // The cast checks the type of the stored value
                SharedUtils prefs = (SharedUtils) optional.get();
                LazySupplier supplier = new LazySupplier(new SharedUtils(null), 3);
                RemoteLogConfig config = new RemoteLogConfig(context, supplier);
                // The remote backend takes its source and settings from RemoteLogConfig and wraps
                // the config in a lazy supplier.
                arrayList.add(new CompositeBackendFactory(config.source, new BackendFilter(0), RemoteLogConfig.DEFAULTS,
                        DefaultTimeSource.INSTANCE, config.settings, new LazySupplier(config, 4), 1));
            }
        } catch (RuntimeException e) {
            // Failures here leave only the local backends
        }
        // List order, local backend first and remote second, is the order handed to the composite
        // factory.
        CompositeBackendFactory combined = new CompositeBackendFactory((LoggerBackendFactory[]) arrayList.toArray(new LoggerBackendFactory[0]), 0);
        // Two guards apply: LoggerConfig's flag rejects a second configuration, and the registry
        // reference is set only while it is still null.
        if (LoggerConfig.configured.compareAndSet(false, true)) {
            AtomicReference atomicReference = BackendRegistry.factoryRef;
            do {
                // compareAndSet fails only when the reference is already non-null, so the loop
                // then exits and throws.
                if (atomicReference.compareAndSet(null, combined)) {
                    BackendRegistry.onConfigured();
                    // The default logging context is set only after the combined backend is
                    // registered.
                    LoggingContextHolder.INSTANCE.current.set(DefaultLoggingContext.INSTANCE);
                    return;
                }
            } while (atomicReference.get() == null);
            throw new IllegalStateException("Logger backends can only be configured once.");
        }
        throw new IllegalStateException("Logger backend configuration may only occur once.");
    }
}
