/*
 * Contract for collecting model event details, writing them out, and reading dumps back.
 */
package unnamed;

import java.util.List;

public interface DumpLogger {
    void addEvent(ModelEventDetail luxBuffer);

    void addEvents(List<ModelEventDetail> luxBuffers);

    void writeDataToFile();

    ModelEventDump readData(String path);
}
