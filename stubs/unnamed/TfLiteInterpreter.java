// Stand-in for the TensorFlow Lite Interpreter. It loads the model the caller opens and reads
// what the model file itself declares (the inputs of its main subgraph and its signature keys,
// from the TFLite FlatBuffer). It cannot run the model: there is no TFLite runtime here, so run
// and runSignature throw UnsupportedOperationException.
package unnamed;

import com.google.darwinn.DarwinnDelegate;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TfLiteInterpreter implements AutoCloseable {
    private final List<String> inputNames = new ArrayList<>();
    private final List<String> signatureKeys = new ArrayList<>();
    public final Inputs inputs = new Inputs();
    private final DarwinnDelegate delegate;
    private boolean closed;

    public TfLiteInterpreter(ByteBuffer model) {
        this(model, null);
    }

    private TfLiteInterpreter(ByteBuffer model, DarwinnDelegate delegate) {
        this.delegate = delegate;
        ByteBuffer b = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        b.rewind();
        if (b.remaining() < 8 || !"TFL3".equals(text(b, 4, 4))) {
            throw new IllegalArgumentException("The model is not a valid TensorFlow Lite model (no TFL3 FlatBuffer)");
        }
        int root = b.getInt(0);
        int subgraphs = field(b, root, 2);
        if (subgraphs >= 0) {
            int main = element(b, vector(b, subgraphs), 0);
            int tensors = vector(b, field(b, main, 0));
            int inputIndexes = field(b, main, 1);
            if (inputIndexes >= 0) {
                int vec = vector(b, inputIndexes);
                for (int i = 0; i < b.getInt(vec); i++) {
                    int tensor = element(b, tensors, b.getInt(vec + 4 + 4 * i));
                    int name = field(b, tensor, 3);
                    inputNames.add(name < 0 ? "" : string(b, name));
                }
            }
        }
        int signatures = field(b, root, 7);
        if (signatures >= 0) {
            int vec = vector(b, signatures);
            for (int i = 0; i < b.getInt(vec); i++) {
                int key = field(b, element(b, vec, i), 2);
                signatureKeys.add(key < 0 ? "" : string(b, key));
            }
        }
    }

    public static TfLiteInterpreter create(ByteBuffer model, DarwinnDelegate delegate) {
        return new TfLiteInterpreter(model, delegate);
    }

    // FlatBuffer reading: a table starts with the offset back to its vtable, whose 16-bit entries
    // give each field's offset in the table (0: absent).
    private static int field(ByteBuffer b, int table, int index) {
        int vtable = table - b.getInt(table);
        int entry = 4 + 2 * index;
        int offset = entry < b.getShort(vtable) ? b.getShort(vtable + entry) : 0;
        return offset == 0 ? -1 : table + offset;
    }

    private static int vector(ByteBuffer b, int at) {
        return at + b.getInt(at);
    }

    private static int element(ByteBuffer b, int vector, int i) {
        int at = vector + 4 + 4 * i;
        return at + b.getInt(at);
    }

    private static String string(ByteBuffer b, int at) {
        int s = at + b.getInt(at);
        return text(b, s + 4, b.getInt(s));
    }

    private static String text(ByteBuffer b, int at, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = b.get(at + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int getInputCount() {
        return inputNames.size();
    }

    public int getInputIndex(String name) {
        int index = inputNames.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Input error: '" + name + "' is not a valid name for any input. Names of inputs and their indexes are " + inputNames);
        }
        return index;
    }

    public int getSignatureIndex(String key) {
        return signatureKeys.indexOf(key);
    }

    public void allocateTensors() {
        checkOpen();
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        checkOpen();
        throw new UnsupportedOperationException("No TensorFlow Lite runtime here: the model cannot be run");
    }

    public void runSignature(Map<String, Object> inputs, Map<String, Object> outputs, String key) {
        checkOpen();
        throw new UnsupportedOperationException("No TensorFlow Lite runtime here: signature " + key + " cannot be run");
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    /** The model's input tensors. */
    public final class Inputs {
        public Tensor getInput(int index) {
            return new Tensor(inputNames.get(index));
        }
    }

    /** An input tensor, known by its name. */
    public static final class Tensor {
        private final String name;

        Tensor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
