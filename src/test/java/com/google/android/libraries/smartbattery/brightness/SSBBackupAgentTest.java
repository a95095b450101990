/*
 * Robolectric test of the backup agent's round trip for slider interactions. It empties the
 * interaction table, stores two interactions and runs onBackup into a Robolectric
 * BackupDataOutput, which must hold a single entity under ssb_slider_data. It then keeps only the
 * first interaction, turns the restore flag on and hands that entity to onRestore; two rows
 * afterwards, not three, show the kept interaction was not added again.
 */
package com.google.android.libraries.smartbattery.brightness;

import static org.junit.Assert.assertEquals;

import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.libraries.smartbattery.brightness.backup.SSBBackupAgent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;
import unnamed.AppContext;
import unnamed.BrightnessDatabaseManager;
import unnamed.BrightnessSample;
import unnamed.PrefsStore;
import unnamed.SliderInteraction;

@RunWith(RobolectricTestRunner.class)
public class SSBBackupAgentTest {

  /**
   * Every interaction built here shares all values except its timestamp.
   */
  private static SliderInteraction interaction(long timestampMicros) {
    return new SliderInteraction(0.2f, 0.6f, new BrightnessSample(0.6f, "slider", timestampMicros, 120f,
        0f, false, false, 1, true, 0, new long[0], 0L));
  }

  /**
   * Creates the file in the cache dir if absent and opens it read-write; the agent gets it as the
   * new-state descriptor.
   */
  private static ParcelFileDescriptor stateFile(String name) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
  }

  @Test
  public void sliderInteractionsGoIntoTheBackupAndComeBackOnRestoreWithoutDuplicates() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    PrefsStore prefs = PrefsStore.getInstance(app);
    BrightnessDatabaseManager database = BrightnessDatabaseManager.getInstance(app, prefs);
    database.acquireDatabase().delete("userBrightnessChangeData", null, null);
    database.releaseDatabase();
    // The store is a process-wide singleton: start from no reset point.
    prefs.setResetPointId(Long.MIN_VALUE);
    List<SliderInteraction> stored = new ArrayList<>();
    stored.add(interaction(100_000L));
    stored.add(interaction(300_000L));
    AppContext.insertInteractions(stored, database);

    SSBBackupAgent agent = Robolectric.buildBackupAgent(SSBBackupAgent.class).create().get();
    BackupDataOutput output = BackupDataOutputFactory.newInstance();
    // A null old-state descriptor is passed, with the test's file as the new state.
    agent.onBackup(null, output, stateFile("backup-state"));
    // Shadow.extract reaches the Robolectric shadow, which records each entity the agent wrote.
    List<BackupDataEntity> entities = ((ShadowBackupDataOutput) Shadow.extract(output)).getEntities();
    assertEquals(1, entities.size());
    assertEquals("ssb_slider_data", entities.get(0).key());

    // Restore onto a device that kept one of the two interactions: only the other one is added.
    database.acquireDatabase().delete("userBrightnessChangeData", null, null);
    database.releaseDatabase();
    // subList(0, 1) keeps only the interaction at 100_000.
    AppContext.insertInteractions(stored.subList(0, 1), database);
    TestFlags.setIn("com.google.android.apps.internal.zebedee#" + app.getPackageName(),
        "SmartScreenBrightness__restore_enabled", true);
    // The entity from the backup is replayed with app version 1 and its own state file.
    agent.onRestore(BackupDataInputBuilder.newBuilder().addEntity(entities.get(0)).build(), 1, stateFile("restore-state"));
    // One kept row plus the one restored from the backup gives 2; adding the kept one again would
    // give 3.
    assertEquals(2, AppContext.getAllInteractions(database).size());
  }
}
