/*
 * Implements the dump contract by discarding every event and writing nothing; readData returns the
 * shared default dump.
 */
package unnamed;

import java.util.List;

public final class NoOpDumpLogger implements DumpLogger {
  @Override
  public void addEvent(ModelEventDetail buffer) {
    // getClass() only forces a NullPointerException on a null argument; nothing is stored.
    buffer.getClass();
  }

  @Override
  public void addEvents(List<ModelEventDetail> buffers) {
    buffers.getClass();
  }

  @Override
  public void writeDataToFile() {
  }

  @Override
  public ModelEventDump readData(String path) {
    path.getClass();
    ModelEventDump defaultInstance = ModelEventDump.DEFAULT_INSTANCE;
    defaultInstance.getClass();
    return defaultInstance;
  }
}
