package unnamed;

import java.util.List;
import java.util.Optional;

/** Lines of an anomaly report: "label value" for each present value. */
public final class ReportLines {
    private ReportLines() {
    }

    public static void addField(String label, Optional<String> value, List<String> lines) {
        if (value.isPresent()) {
            lines.add(label + " " + value.get());
        }
    }
}
