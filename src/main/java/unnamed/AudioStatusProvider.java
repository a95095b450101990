/*
 * Reports audio activity as one device status update: how many playback and recording
 * configurations are active, and whether the audio mode is in-call or communication.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

final class AudioStatusProvider extends FeatureStatusUpdater implements DataProvider {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasAudioStatusProvider");
    private final AudioManager audioManager;

    public AudioStatusProvider(Context context, DataCollector dataCollector) {
        super(context, dataCollector, DataProviderType.AUDIO_STATUS);
        // Fetched once from the given context; every collectData call reuses it.
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    @Override
    public final DeviceStatusUpdate collectData() {
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAudioStatusProvider", "collectData", 44, "PasAudioStatusProvider.java")).log("Collecting data...");
        // Each call starts from a fresh builder, so the update holds only the current state, and
        // counts of zero are still written.
        MessageBuilder builder = DeviceStatusUpdate.DEFAULT_INSTANCE.createBuilder();
        AudioManager audioManager = this.audioManager;
        addEntry(builder, createIntFeature(FeatureType.AUDIO_PLAYBACK_STREAMS, audioManager.getActivePlaybackConfigurations().size()));
        addEntry(builder, createIntFeature(FeatureType.AUDIO_RECORDING_STREAMS, audioManager.getActiveRecordingConfigurations().size()));
        FeatureType featureType = FeatureType.AUDIO_IN_CALL_OR_COMMUNICATION;
        int mode = audioManager.getMode();
        // 2 and 3 are MODE_IN_CALL and MODE_IN_COMMUNICATION
        addEntry(builder, createBooleanFeature(featureType, mode == 2 || mode == 3));
        return (DeviceStatusUpdate) builder.build();
    }
}
