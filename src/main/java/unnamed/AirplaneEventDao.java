package unnamed;

import java.util.List;

public interface AirplaneEventDao extends ScreenBucketSource {
    /**
     * Interface fields are static. This one runs loadColumns when the interface initializes.
     */
    boolean columnsReady = loadColumns();

    // Touches the column list so that it is initialized together with this interface.
    static boolean loadColumns() {
        List columns = AirplaneEventColumns.COLUMNS;
        return true;
    }

    void deleteEventsBefore(long timestampMillis);

    void insert(AirplaneEvent event);
}
