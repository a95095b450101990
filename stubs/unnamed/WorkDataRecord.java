// Stand-in for WorkManager's Data: the key-value input or output of a piece of work, stored as bytes.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WorkDataRecord {
    public static final WorkDataRecord DEFAULT = new WorkDataRecord(Collections.emptyMap());

    private final Map<String, Object> values;

    private WorkDataRecord(Map<String, Object> values) {
        this.values = values;
    }

    public static WorkDataRecord fromByteArray(byte[] bytes) {
        if (bytes.length == 0) {
            return DEFAULT;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int i = in.readInt(); i > 0; i--) {
                values.put(in.readUTF(), in.readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read Data", e);
        }
        return new WorkDataRecord(values);
    }

    /**
     * Unlike WorkManager's Data, no size limit is checked when writing or reading; WorkManager
     * throws IllegalStateException past 10240 serialized bytes.
     */
    public static byte[] toByteArray(WorkDataRecord data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.values.size());
            for (Map.Entry<String, Object> entry : data.values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write Data", e);
        }
        return bytes.toByteArray();
    }
}
