/*
 * Keeps one shared ModelDownloader and runs download requests through it one at a time under the
 * class lock. Building an instance attaches a LoggingCallback to the settings object's init future
 * on DirectExecutor.INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class ModelDownloadInitializer {
    public static boolean initialized;
    private final PowerBrainSettings downloader;
    public static final ModelDownloader modelDownloader = new ModelDownloader();
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/downloader/ModelDownloadInitializer");

    public ModelDownloadInitializer(PowerBrainSettings powerBrainSettings) {
        powerBrainSettings.getClass();
        this.downloader = powerBrainSettings;
        FutureUtils.addCallback(powerBrainSettings.getInitFuture(), new LoggingCallback(1), DirectExecutor.INSTANCE);
    }

    /**
     * The static synchronized modifier and the inner block both lock
     * ModelDownloadInitializer.class. The lock is reentrant, so the nesting cannot deadlock, and
     * concurrent callers wait for each other.
     */
    public static final synchronized boolean triggerDownload(Context context, long j) {
        boolean download;
        synchronized (ModelDownloadInitializer.class) {
            download = modelDownloader.download(context, j);
        }
        return download;
    }
}
