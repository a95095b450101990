package com.google.android.apps.turbo.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import org.robolectric.RuntimeEnvironment;
import unnamed.AllowlistFlag;
import unnamed.FlagCommitter;
import unnamed.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.PhenotypeContext;

/** Puts flag values into the app's flag store and commits them, as a Phenotype update would. */
public final class TestFlags {
  private TestFlags() {}

  public static void set(Object... namesAndValues) {
    setIn("phenotypeFlags", namesAndValues);
  }

  /** The same for the flag store of one config package. */
  public static void setIn(String store, Object... namesAndValues) {
    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences.Editor editor = app.getSharedPreferences(store, 0).edit();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      String name = (String) namesAndValues[i];
      Object value = namesAndValues[i + 1];
      if (value instanceof Boolean) {
        editor.putBoolean(name, (Boolean) value);
      } else if (value instanceof Long) {
        editor.putLong(name, (Long) value);
      } else {
        editor.putString(name, String.valueOf(value));
      }
    }
    editor.commit();
    new FlagCommitter(new PhenotypeContext(app), app.getPackageName()) {
      @Override
      protected void handleCommit() {}
    }.commit();
  }

  /** The value of an encoded list flag (package names or prefixes), as a flag update carries it. */
  @SuppressWarnings("unchecked")
  public static String list(String... values) {
    MessageBuilder builder = AllowlistFlag.DEFAULT_INSTANCE.createBuilder();
    AllowlistFlag flag = (AllowlistFlag) builder.instance;
    flag.values = GeneratedMessageLite.mutableCopy(flag.values);
    for (String value : values) {
      flag.values.add(value);
    }
    return Base64.encodeToString(builder.build().toByteArray(), Base64.NO_WRAP);
  }
}
