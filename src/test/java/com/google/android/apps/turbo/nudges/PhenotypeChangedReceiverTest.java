package com.google.android.apps.turbo.nudges;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.apps.turbo.nudges.phenotype.PhenotypeChangedReceiver;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeChangedReceiverTest {

  private static List<Intent> committed(Application app) {
    return new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream()
        .filter(i -> "com.google.android.apps.turbo.nudges.phenotype.COMMITTED".equals(i.getAction()))
        .collect(Collectors.toList());
  }

  @Test
  public void updateForThisPackageCommitsAndAnnouncesTheCommitButOneForAnotherDoesNot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent other = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.example.other");
    new PhenotypeChangedReceiver().onReceive(app, other);
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, committed(app).size());

    Intent own = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.google.android.apps.turbo");
    new PhenotypeChangedReceiver().onReceive(app, own);
    for (int i = 0; i < 100 && committed(app).isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(app.getPackageName(), committed(app).get(0).getPackage());
  }
}
