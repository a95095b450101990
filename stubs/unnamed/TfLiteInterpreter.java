// Stand-in for the TensorFlow Lite Interpreter. There is no TFLite runtime here, and the raw model
// files of this build are empty placeholders (the models' weights cannot be had). It reads what a
// real model file declares (the inputs of its main subgraph and its signature keys, from the TFLite
// FlatBuffer); a placeholder declares nothing, so it takes up to PLACEHOLDER_INPUTS inputs, indexed
// in the order the caller first names them. run and runSignature do not run a model: they fill the
// output arrays and buffers the caller hands in, in their own shapes, by one plain rule from the
// inputs: every number of output row r (its outermost index) becomes the mean of the numbers in
// row r of the inputs that have as many rows as that output; when no input has as many rows, the
// mean of all the input numbers (0 when there are none). Non-numeric inputs (strings) count for
// nothing, and integer outputs take the mean rounded down.
package unnamed;

import com.google.darwinn.DarwinnDelegate;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TfLiteInterpreter implements AutoCloseable {
    /** How many inputs a placeholder model (one that declares none) takes. */
    static final int PLACEHOLDER_INPUTS = 64;
    private final List<String> inputNames = new ArrayList<>();
    private final List<String> signatureKeys = new ArrayList<>();
    public final Inputs inputs = new Inputs();
    private final DarwinnDelegate delegate;
    private final boolean placeholder;
    private boolean closed;

    public TfLiteInterpreter(ByteBuffer model) {
        this(model, null);
    }

    private TfLiteInterpreter(ByteBuffer model, DarwinnDelegate delegate) {
        this.delegate = delegate;
        ByteBuffer b = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        b.rewind();
        placeholder = b.remaining() < 8 || !"TFL3".equals(text(b, 4, 4));
        if (placeholder) {
            return;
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
        return placeholder ? PLACEHOLDER_INPUTS : inputNames.size();
    }

    public int getInputIndex(String name) {
        if (placeholder && !inputNames.contains(name) && inputNames.size() < PLACEHOLDER_INPUTS) {
            inputNames.add(name);
        }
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
        for (Object output : outputs.values()) {
            fill(inputs, output);
        }
    }

    public void runSignature(Map<String, Object> inputs, Map<String, Object> outputs, String key) {
        checkOpen();
        for (Object output : outputs.values()) {
            fill(inputs.values().toArray(), output);
        }
    }

    /** Fills one output by the rule at the top of this file. */
    private static void fill(Object[] inputs, Object output) {
        int rows = rows(output);
        for (int r = 0; r < rows; r++) {
            double[] sumAndCount = new double[2];
            for (Object input : inputs) {
                if (rows(input) == rows) {
                    add(row(input, r), sumAndCount);
                }
            }
            if (sumAndCount[1] == 0) {
                for (Object input : inputs) {
                    add(input, sumAndCount);
                }
            }
            double mean = sumAndCount[1] == 0 ? 0 : sumAndCount[0] / sumAndCount[1];
            if (output instanceof Buffer) {
                put((Buffer) output, r, mean);
            } else {
                set(output, r, mean);
            }
        }
    }

    /** The outermost length of an array or buffer; -1 for anything else. */
    private static int rows(Object value) {
        if (value != null && value.getClass().isArray()) {
            return Array.getLength(value);
        }
        return value instanceof Buffer ? ((Buffer) value).limit() : -1;
    }

    private static Object row(Object value, int r) {
        if (value instanceof FloatBuffer) {
            return ((FloatBuffer) value).get(r);
        } else if (value instanceof IntBuffer) {
            return ((IntBuffer) value).get(r);
        } else if (value instanceof LongBuffer) {
            return ((LongBuffer) value).get(r);
        } else if (value instanceof DoubleBuffer) {
            return ((DoubleBuffer) value).get(r);
        }
        return value instanceof Buffer ? null : Array.get(value, r);
    }

    /** Adds the numbers in value to sumAndCount[0] and their count to sumAndCount[1]. */
    private static void add(Object value, double[] sumAndCount) {
        if (value instanceof Number) {
            sumAndCount[0] += ((Number) value).doubleValue();
            sumAndCount[1]++;
        } else if (value != null && (value.getClass().isArray() || value instanceof Buffer)) {
            for (int r = 0, rows = rows(value); r < rows; r++) {
                add(row(value, r), sumAndCount);
            }
        }
    }

    /** Sets every number of array[r] (an element or a nested array) to value. */
    private static void set(Object array, int r, double value) {
        Class<?> type = array.getClass().getComponentType();
        if (type.isArray()) {
            Object inner = Array.get(array, r);
            for (int i = 0; inner != null && i < Array.getLength(inner); i++) {
                set(inner, i, value);
            }
        } else if (type == float.class || type == Float.class) {
            Array.set(array, r, (float) value);
        } else if (type == double.class || type == Double.class) {
            Array.set(array, r, value);
        } else if (type == long.class || type == Long.class) {
            Array.set(array, r, (long) Math.floor(value));
        } else if (type == int.class || type == Integer.class) {
            Array.set(array, r, (int) Math.floor(value));
        } else if (type == byte.class) {
            Array.set(array, r, (byte) Math.floor(value));
        }
    }

    private static void put(Buffer buffer, int r, double value) {
        if (buffer instanceof FloatBuffer) {
            ((FloatBuffer) buffer).put(r, (float) value);
        } else if (buffer instanceof IntBuffer) {
            ((IntBuffer) buffer).put(r, (int) Math.floor(value));
        } else if (buffer instanceof LongBuffer) {
            ((LongBuffer) buffer).put(r, (long) Math.floor(value));
        } else if (buffer instanceof DoubleBuffer) {
            ((DoubleBuffer) buffer).put(r, value);
        }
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
