package unnamed;

import java.util.List;

/**
 * Does nothing except null-check its arguments; readData always returns the default instance.
 */
public final class NoOpDumpLogger implements DumpLogger {
  @Override
  public void addEvent(ModelEventDetail buffer) {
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
  public ModelProto2 readData(String path) {
    path.getClass();
    ModelProto2 defaultInstance = ModelProto2.DEFAULT_INSTANCE;
    defaultInstance.getClass();
    return defaultInstance;
  }
}
