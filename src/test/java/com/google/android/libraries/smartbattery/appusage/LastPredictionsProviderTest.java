/*
 * Writes last predictions through the provider's URIs and reads them back. A package-to-score
 * insert on the active URI returns as a package/prediction row, and the model id returns in column
 * 0. The untouched rare URI gives an empty cursor, and a URI with a path the provider doesn't
 * match throws IllegalStateException.
 */
package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import com.google.android.libraries.smartbattery.appusage.preferences.LastPredictions$LastPredictionsProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last bucket predictions are stored and read back through the provider's content URIs. */
@RunWith(RobolectricTestRunner.class)
public class LastPredictionsProviderTest {
  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  @Test
  public void storesAndReturnsPredictions() {
    ContentValues active = new ContentValues();
    // The package is the column name and the score is a string value; the query returns it as a
    // float in a prediction column.
    active.put("com.example.mail", "0.75");
    resolver.insert(LastPredictions$LastPredictionsProvider.activeUri, active);
    ContentValues modelId = new ContentValues();
    modelId.put("model_id", 7);
    resolver.insert(LastPredictions$LastPredictionsProvider.modelIdUri, modelId);

    try (Cursor cursor = resolver.query(LastPredictions$LastPredictionsProvider.activeUri, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("com.example.mail", cursor.getString(cursor.getColumnIndexOrThrow("package")));
      // A delta of 0 works because 0.75 is exact in binary floating point.
      assertEquals(0.75f, cursor.getFloat(cursor.getColumnIndexOrThrow("prediction")), 0f);
      // Exactly one row, since only one package was inserted.
      assertEquals(1, cursor.getCount());
    }
    try (Cursor cursor = resolver.query(LastPredictions$LastPredictionsProvider.modelIdUri, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals(7, cursor.getInt(0));
    }
    // Nothing was inserted on the rare URI, so its cursor is empty but not null.
    try (Cursor cursor = resolver.query(LastPredictions$LastPredictionsProvider.rareUri, null, null, null, null)) {
      assertEquals(0, cursor.getCount());
    }
  }

  @Test
  public void unknownPathIsRefused() {
    // Same authority with the path replaced, so only the path differs from a valid URI.
    Uri unknown = LastPredictions$LastPredictionsProvider.activeUri.buildUpon().path("other").build();
    assertThrows(IllegalStateException.class, () -> resolver.query(unknown, null, null, null, null));
  }
}
