package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.util.Set;

/** Publishes predictions to the LastPredictions provider. */
public final class ProviderSync {
  private ProviderSync() {}

  /**
   * Replaces the set stored under uri with these predictions: one value per package, its score.
   * An empty set stores an empty set.
   */
  public static void writePredictions(Uri uri, Set<NamedScore> predictions, ContentResolver contentResolver) {
    ContentValues values = new ContentValues();
    for (NamedScore prediction : predictions) {
      values.put(prediction.name, prediction.score);
    }
    contentResolver.insert(uri, values);
  }
}
