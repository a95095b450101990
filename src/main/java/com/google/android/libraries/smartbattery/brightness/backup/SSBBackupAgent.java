/*
 * Backs up and restores brightness slider interactions through Android's key-value backup.
 * onBackup compares a TimestampMessage (event count plus latest anchor timestamp) from the
 * previous state against one built from the current interactions. Only when they differ does it
 * send device name, manufacturer and every interaction as a ModelEventMessage under
 * "ssb_slider_data". When PrefsStore allows restore, onRestore filters that entity by device allow
 * and deny lists and inserts only interactions whose anchor timestamps are new. It saves every
 * other key's raw bytes to the private file "unknown_backup_data". Both paths end by writing a
 * fresh state to newState and setting a completion flag in PrefsStore.
 */
package com.google.android.libraries.smartbattery.brightness.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppContext;
import unnamed.ByteString;
import unnamed.BrightnessDatabaseManager;
import unnamed.BrightnessProto;
import unnamed.ModelEventMessage;
import unnamed.ModelSettingsListMessage;
import unnamed.ModelSettingsMessage;
import unnamed.PrefsStore;
import unnamed.MessageBuilder;
import unnamed.ProtoList;
import unnamed.GeneratedMessageLite;
import unnamed.SliderInteraction;

import unnamed.TimestampMessage;
import unnamed.ViewportState;

/**
 * Backup agent to backup/restore slider data.
 */
public class SSBBackupAgent extends BackupAgent {

	/**
	 * Whether a comma-separated device list (a backup allow or deny list) names the device a backup
	 * came from, as "device" or "manufacturer/device".
	 */
	private static boolean isListedDevice(String manufacturer, String device, String list) {
		// A null list is treated as empty and matches nothing. Items are trimmed and compared
		// ignoring case, so with manufacturer "maker" and device "x", the item " MAKER/X "
		// matches.
		for (String item : TextUtils.split(list == null ? "" : list, ",")) {
			String name = item.trim();
			if (name.equalsIgnoreCase(device) || name.equalsIgnoreCase(manufacturer + "/" + device)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An empty list yields the default message with no presence bits set. Otherwise bit 2 marks
	 * lastTimestamp as the largest anchor timestamp, and a missing anchor counts as the default
	 * instance's timestamp. Bit 1 marks the field named firstTimestamp, which holds the event
	 * count. Example: anchors 100, 250 and 180 give lastTimestamp 250, firstTimestamp 3 and count
	 * 3.
	 */
	private static final TimestampMessage buildBackupState(List events) {
		MessageBuilder isBuilt = TimestampMessage.DEFAULT_INSTANCE.newBuilder();
		if (!events.isEmpty()) {
			long lastTimestamp = 0L;

			for (SliderInteraction event : (List<SliderInteraction>) events) {
				BrightnessProto anchor = event.proto.anchor;
				if (anchor == null) {
					anchor = BrightnessProto.DEFAULT_INSTANCE;
				}

				long eventTimestamp = anchor.timestamp;
				if (eventTimestamp > lastTimestamp) {
					lastTimestamp = eventTimestamp;
				}
			}

			// Copy-on-write: a builder that was already built copies its instance before mutating
			// it, so a message it returned earlier stays unchanged.
			if (isBuilt.isBuilt) {
				isBuilt.makeMutableCopy();
				isBuilt.isBuilt = false;
			}

			TimestampMessage state = (TimestampMessage) isBuilt.instance;
			state.count |= 2;
			state.lastTimestamp = lastTimestamp;

			long firstTimestamp = events.size();
			if (isBuilt.isBuilt) {
				isBuilt.makeMutableCopy();
				isBuilt.isBuilt = false;
			}

			TimestampMessage countState = (TimestampMessage) isBuilt.instance;
			countState.count |= 1;
			countState.firstTimestamp = firstTimestamp;
		}

		return (TimestampMessage) isBuilt.build();
	}

	/**
	 * Serializes the state message into the descriptor's stream. The stream is not closed here.
	 */
	private static final void writeBackupState(ParcelFileDescriptor output, TimestampMessage
			timestampMessage) throws IOException {
		timestampMessage.writeTo(new DataOutputStream(new FileOutputStream(output.getFileDescriptor())));
		int presentFields = timestampMessage.count;
		if ((presentFields & 1) != 0 && (presentFields & 2) != 0) {
			long firstTimestamp = timestampMessage.firstTimestamp;
			long lastTimestamp = timestampMessage.lastTimestamp;
			new StringBuilder(64).append("Wrote state count=").append(firstTimestamp).append(" time=")
					.append(lastTimestamp).toString();
		}
	}

	@Override
	public final void onBackup(final ParcelFileDescriptor oldState, final BackupDataOutput data, final ParcelFileDescriptor newState) throws IOException {
		TimestampMessage oldTimestampMessage = null;
		// A missing or unparseable old state falls back to the default instance below, so the
		// comparison still works.
		if (oldState != null) {
			DataInputStream stream = new DataInputStream(new FileInputStream(oldState.getFileDescriptor()));

			try {
				// Keeps the IOException handler reachable for the compiler.
				if (false) {
					throw (IOException) null;
				}
				oldTimestampMessage = (TimestampMessage) TimestampMessage.parseFrom(TimestampMessage.DEFAULT_INSTANCE, stream);
			} catch (IOException e) {
				Log.e("Zebedee-backup", "Unable to parse proto", e);
			}
		}

		// The default has no presence bits, so it differs from any state built from a non-empty
		// list, which forces an upload. With no interactions both sides are defaults and no entity
		// is written.
		if (oldTimestampMessage == null) {
			oldTimestampMessage = TimestampMessage.DEFAULT_INSTANCE;
		}

		int presentFields = oldTimestampMessage.count;
		if ((presentFields & 1) != 0 && (presentFields & 2) != 0) {
			long firstTimestamp = oldTimestampMessage.firstTimestamp;
			long lastTimestamp = oldTimestampMessage.lastTimestamp;
			new StringBuilder(63).append("Read state count=").append(firstTimestamp).append(" time=")
					.append(lastTimestamp).toString();
		}

		PrefsStore prefs = PrefsStore.getInstance(this);
		BrightnessDatabaseManager database = BrightnessDatabaseManager.getInstance(this, prefs);
		List events = AppContext.getInteractions(Long.MAX_VALUE, prefs.getResetPointId(), database);
		int eventCount = events.size();
		new StringBuilder(29).append("Backup eventCount=").append(eventCount).toString();

		TimestampMessage newTimestampMessage = buildBackupState(events);
		// newState is written before the comparison so the recorded state stays current even when
		// no data is sent.
		writeBackupState(newState, newTimestampMessage);
		// Only count and latest timestamp decide whether data is sent.
		if (!oldTimestampMessage.equals(newTimestampMessage)) {
			MessageBuilder udBuilder = ModelEventMessage.DEFAULT_INSTANCE.newBuilder();
			String deviceName = Build.DEVICE;
			if (udBuilder.isBuilt) {
				udBuilder.makeMutableCopy();
				udBuilder.isBuilt = false;
			}

			ModelEventMessage nameMessage = (ModelEventMessage) udBuilder.instance;
			// getClass() acts as a null check: a null value throws NullPointerException before the
			// field is assigned.
			deviceName.getClass();
			// Bit 2 marks name as present; bit 4 below marks details.
			nameMessage.eventId |= 2;
			nameMessage.name = deviceName;

			String manufacturer = Build.MANUFACTURER;
			if (udBuilder.isBuilt) {
				udBuilder.makeMutableCopy();
				udBuilder.isBuilt = false;
			}

			ModelEventMessage detailsMessage = (ModelEventMessage) udBuilder.instance;
			manufacturer.getClass();
			detailsMessage.eventId |= 4;
			detailsMessage.details = manufacturer;

			for (SliderInteraction interaction : (List<SliderInteraction>) events) {
				ViewportState event = interaction.proto;
				if (udBuilder.isBuilt) {
					udBuilder.makeMutableCopy();
					udBuilder.isBuilt = false;
				}

				ModelEventMessage valuesMessage = (ModelEventMessage) udBuilder.instance;
				event.getClass();
				ProtoList values = valuesMessage.values;
				// A shared or immutable list is replaced by a mutable copy before each append.
				if (!values.isMutable()) {
					valuesMessage.values = GeneratedMessageLite.mutableCopy(values);
				}

				valuesMessage.values.add(event);
			}

			ByteArrayOutputStream eventOut = new ByteArrayOutputStream(4096);
			DataOutputStream eventsOut = new DataOutputStream(eventOut);
			((ModelEventMessage) udBuilder.build()).writeTo(eventsOut);
			byte[] eventsData = eventOut.toByteArray();
			int eventsSize = eventsData.length;
			// The header size must equal the number of bytes passed to writeEntityData, so both
			// use the length of the same array.
			data.writeEntityHeader("ssb_slider_data", eventsSize);
			data.writeEntityData(eventsData, eventsSize);
		}

		// Set even when nothing was written because the state was unchanged.
		prefs.setBackupComplete(true);
	}

	@Override
	public final void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
		PrefsStore prefs = PrefsStore.getInstance(this);
		boolean enabled = prefs.isRestoreEnabled();
		Log.w("Zebedee-backup", new StringBuilder(48).append("onRestore from version=").append(appVersionCode)
				.append(" enabled=").append(enabled).toString());
		BrightnessDatabaseManager database = BrightnessDatabaseManager.getInstance(this, prefs);
		// Read again instead of reusing the logged value; when restore is disabled, no entity is
		// read and only the state and flag are written.
		if (prefs.isRestoreEnabled()) {
			MessageBuilder modelSettingsList = ModelSettingsListMessage.DEFAULT_INSTANCE.newBuilder();

			while (data.readNextHeader()) {
				String restoreKey = String.valueOf(data.getKey());
				if (restoreKey.length() != 0) {
					"Restore key=".concat(restoreKey);
				} else {
					new String("Restore key=");
				}

				if (data.getKey().equals("ssb_slider_data")) {
					int eventsSize = data.getDataSize();
					byte[] eventsData = new byte[eventsSize];
					data.readEntityData(eventsData, 0, eventsSize);
					ByteArrayInputStream eventsIn = new ByteArrayInputStream(eventsData);
					ModelEventMessage modelEvent = (ModelEventMessage) ModelEventMessage.parseFrom(
							ModelEventMessage.DEFAULT_INSTANCE, eventsIn);
					String details = modelEvent.details;
					String deviceName = modelEvent.name;
					String deviceDetails = (String) prefs.backupAllowedList.getValue();
					// A non-empty allow list must name the source device, and any deny-list match
					// skips the entity. Manufacturer goes in details and device in name, matching
					// how onBackup filled them. Example: allow list "m/x" and a backup from device
					// y skips the entity.
					String deviceName2 = (String) prefs.backupDisallowedList.getValue();
					// Skip slider data from a model that does not match or is already included.
					if (!TextUtils.isEmpty(deviceDetails) && !isListedDevice(details, deviceName, deviceDetails)
							|| isListedDevice(details, deviceName, deviceName2)) {
						continue;
					}

					List values = modelEvent.values;
					List events = new ArrayList<>(values.size());
					// Holds anchor timestamps already in the database and those added during this
					// pass, so each timestamp is inserted at most once. The loop runs from last to
					// first, so with stored {100} and incoming [100, 200a, 200b], only 200b is
					// added.
					Set timestampSet = new HashSet<>();

					for (SliderInteraction stored : (List<SliderInteraction>) AppContext.getAllInteractions(database)) {
						BrightnessProto storedAnchor = stored.proto.anchor;
						if (storedAnchor == null) {
							storedAnchor = BrightnessProto.DEFAULT_INSTANCE;
						}

						timestampSet.add(storedAnchor.timestamp);
					}

					for (int i = values.size() - 1; i >= 0; --i) {
						ViewportState viewportState = (ViewportState) values.get(i);
						BrightnessProto anchor = viewportState.anchor;
						if (anchor == null) {
							anchor = BrightnessProto.DEFAULT_INSTANCE;
						}

						if (!timestampSet.contains(anchor.timestamp)) {
							events.add(new SliderInteraction(viewportState));
							BrightnessProto addedAnchor = viewportState.anchor;
							if (addedAnchor == null) {
								addedAnchor = BrightnessProto.DEFAULT_INSTANCE;
							}

							timestampSet.add(addedAnchor.timestamp);
						}
					}

					int eventCount = events.size();
					new StringBuilder(32).append("Restoring eventCount=").append(eventCount).toString();
					// Events are passed in reverse of their backup order because of the descending
					// loop.
					AppContext.insertInteractions(events, database);
					continue;
				}

				// Any other key is kept as raw bytes, with the key as its label.
				String key = data.getKey();
				String keyText = String.valueOf(key);
				Log.w("Zebedee-backup",
						keyText.length() != 0 ? "Restoring, unknown key=".concat(keyText) : new String("Restoring, unknown key="));
				int dataSize = data.getDataSize();
				byte[] buffer = new byte[dataSize];
				data.readEntityData(buffer, 0, dataSize);

				MessageBuilder settingsBuilder = ModelSettingsMessage.DEFAULT_INSTANCE.newBuilder();
				if (settingsBuilder.isBuilt) {
					settingsBuilder.makeMutableCopy();
					settingsBuilder.isBuilt = false;
				}

				ModelSettingsMessage labelSettings = (ModelSettingsMessage) settingsBuilder.instance;
				key.getClass();
				// Bit 1 marks label as present; bit 2 marks options.
				labelSettings.version |= 1;
				labelSettings.label = key;

				ByteString opts = ByteString.copyFrom(buffer);
				if (settingsBuilder.isBuilt) {
					settingsBuilder.makeMutableCopy();
					settingsBuilder.isBuilt = false;
				}

				ModelSettingsMessage optionsSettings = (ModelSettingsMessage) settingsBuilder.instance;
				opts.getClass();
				optionsSettings.version |= 2;
				optionsSettings.options = opts;

				if (modelSettingsList.isBuilt) {
					modelSettingsList.makeMutableCopy();
					modelSettingsList.isBuilt = false;
				}

				ModelSettingsListMessage settingsList = (ModelSettingsListMessage) modelSettingsList.instance;
				ModelSettingsMessage modelSettings = (ModelSettingsMessage) settingsBuilder.build();
				modelSettings.getClass();
				ProtoList settings = settingsList.settings;
				if (!settings.isMutable()) {
					settingsList.settings = GeneratedMessageLite.mutableCopy(settings);
				}

				settingsList.settings.add(modelSettings);
			}

			ModelSettingsListMessage unknownRestoredList = (ModelSettingsListMessage) modelSettingsList
					.build();
			// The file is written only when at least one unknown key was seen; mode 0
			// (MODE_PRIVATE) replaces any earlier file.
			if (unknownRestoredList.settings.size() > 0) {
				FileOutputStream o = this.openFileOutput("unknown_backup_data", 0);

				try {
					unknownRestoredList.writeTo(o);
				} catch (Throwable error) {
					if (o != null) {
						try {
							o.close();
						} catch (Throwable closeError) {
							error.addSuppressed(closeError);
						}
					}

					throw error;
				}

				if (o != null) {
					o.close();
				}
			}
		}

		// The state is rebuilt from the database after insertion, so the next onBackup compares
		// against the restored contents.
		writeBackupState(newState, buildBackupState(AppContext.getInteractions(Long.MAX_VALUE, prefs
				.getResetPointId(), database)));
		prefs.setRestoreComplete(true);
	}
}
