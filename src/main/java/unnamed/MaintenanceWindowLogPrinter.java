/*
 * Writes each maintenance-window log entry as one tab-led line to a PrintWriter.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.function.Consumer;

/** Prints one maintenance-window log entry (a ConfigRecord) as "\t<time> <type> <label>". */
public final class MaintenanceWindowLogPrinter implements Consumer {
    private final PrintWriter writer;

    public MaintenanceWindowLogPrinter(PrintWriter writer) {
        this.writer = writer;
    }

    @Override
    public final void accept(Object entry) {
        ConfigRecord record = (ConfigRecord) entry;
        // eventType holds the proto number, so forNumber adds one before name: 3 becomes 4,
        // printed as END; an out-of-range 9 becomes 0, printed as UNSET.
        writer.println("\t" + LoggingUtils.formatTimestamp(record.timestampMs) + " "
                + MaintenanceWindowEventType.name(MaintenanceWindowEventType.forNumber(record.eventType))
                + " " + record.label);
    }
}
