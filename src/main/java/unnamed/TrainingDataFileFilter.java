/*
 * Accepts only files whose names begin with ssb_training_data_, compared case-sensitively,
 * matching the dump files the userdebug logger writes.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import kotlin.text.StringsKt;

public final class TrainingDataFileFilter implements FileFilter {
  @Override
  public boolean accept(File file) {
    file.getClass();
    String name = file.getName();
    name.getClass();
    return StringsKt.startsWith(name, "ssb_training_data_", false);
  }
}
