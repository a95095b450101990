// Stand-in for Gson: writes an object's fields as JSON and reads them back, by reflection (names
// from @SerializedField, static and transient fields left out), with org.json doing the text.
// Gson writes no type information; so that a value whose field type is abstract (a tree node)
// can be read back, it is written with its class under "@class".
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonMapper {
    private static final String CLASS_KEY = "@class";
    public final Object formattingStyle = null;
    final List<Object> factories;

    public JsonMapper(JsonMapperBuilder builder) {
        // Unlike Gson, these factories are only copied; neither writing nor reading ever consults
        // them.
        this.factories = new ArrayList<>(builder.factories);
    }

    public void writeValue(Object value, Type type, JsonOutput out) throws IOException {
        try {
            Object json = toJson(value, out.serializeNulls);
            // The writer's htmlSafe, formatting style and strictness are ignored here, while Gson
            // escapes HTML characters by default.
            out.write(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
        } catch (JSONException | ReflectiveOperationException e) {
            throw new JsonIoError(e);
        }
    }

    public Object readValue(JsonInput in, TypeRef type) {
        String text;
        try {
            // Unlike Gson, which reads one value from the stream, this reads the whole Reader;
            // text after the first value goes to rest for peek() to reject.
            text = in.readAll();
        } catch (IOException e) {
            throw new JsonIoError(e);
        }
        if (text.trim().isEmpty()) {
            return null;
        }
        JSONTokener tokener = new JSONTokener(text);
        try {
            Object json = tokener.nextValue();
            StringBuilder rest = new StringBuilder();
            while (tokener.more()) {
                rest.append(tokener.next());
            }
            in.rest = rest.toString();
            return fromJson(json, type.type);
        } catch (JSONException | ReflectiveOperationException | ClassCastException | IllegalArgumentException e) {
            throw new JsonSyntaxError(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of JDK classes that the host's module system keeps closed are left out.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && field.trySetAccessible()) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String nameOf(Field field) {
        SerializedField name = field.getAnnotation(SerializedField.class);
        return name != null ? name.name() : field.getName();
    }

    private static boolean isAbstract(Class<?> type) {
        return !type.isPrimitive() && !type.isArray()
                && (type.isInterface() || Modifier.isAbstract(type.getModifiers()));
    }

    private static Object toJson(Object value, boolean serializeNulls)
            throws JSONException, ReflectiveOperationException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value.getClass().isArray() || value instanceof Collection) {
            JSONArray array = new JSONArray();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    array.put(toJson(item, serializeNulls));
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    array.put(toJson(Array.get(value, i), serializeNulls));
                }
            }
            return array;
        }
        JSONObject object = new JSONObject();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue(), serializeNulls));
            }
            return object;
        }
        for (Field field : fields(value.getClass())) {
            Object fieldValue = field.get(value);
            if (fieldValue == null && !serializeNulls) {
                continue;
            }
            Object json = toJson(fieldValue, serializeNulls);
            if (fieldValue != null && json instanceof JSONObject && isAbstract(field.getType())) {
                ((JSONObject) json).put(CLASS_KEY, fieldValue.getClass().getName());
            }
            object.put(nameOf(field), json);
        }
        return object;
    }

    private static Object fromJson(Object json, Type type) throws JSONException, ReflectiveOperationException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == int.class || raw == Integer.class) {
            // Unlike Gson, a fraction is truncated (1.5 gives 1) instead of failing, and a quoted
            // number such as "5" fails as JsonSyntaxError where Gson accepts it.
            return ((Number) json).intValue();
        } else if (raw == long.class || raw == Long.class) {
            return ((Number) json).longValue();
        } else if (raw == double.class || raw == Double.class) {
            return ((Number) json).doubleValue();
        } else if (raw == float.class || raw == Float.class) {
            return ((Number) json).floatValue();
        } else if (raw == boolean.class || raw == Boolean.class) {
            return (Boolean) json;
        } else if (raw == String.class) {
            return json.toString();
        } else if (raw.isEnum()) {
            // An unknown name ends as JsonSyntaxError, whereas Gson gives null.
            return Enum.valueOf(raw.asSubclass(Enum.class), (String) json);
        } else if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            if (!(json instanceof JSONArray)) {
                throw new JsonSyntaxError("Expected an array for " + type + " but was " + json);
            }
            JSONArray array = (JSONArray) json;
            Type itemType = raw.isArray() ? raw.getComponentType()
                    : type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            Object result = raw.isArray() ? Array.newInstance(raw.getComponentType(), array.length())
                    : new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = fromJson(array.get(i), itemType);
                if (raw.isArray()) {
                    Array.set(result, i, item);
                } else {
                    ((List<Object>) result).add(item);
                }
            }
            return result;
        } else if (raw == Object.class) {
            if (json instanceof JSONArray) {
                return fromJson(json, List.class);
            }
            // Untyped numbers keep org.json's own number classes, while Gson's default makes every
            // such number a Double.
            return json instanceof JSONObject ? fromJson(json, Map.class) : json;
        }
        if (!(json instanceof JSONObject)) {
            throw new JsonSyntaxError("Expected an object for " + type + " but was " + json);
        }
        JSONObject object = (JSONObject) json;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are read as Object whatever the map's declared value type, unlike Gson,
                // which reads them as that type argument.
                map.put(key, fromJson(object.get(key), Object.class));
            }
            return map;
        }
        Class<?> target = isAbstract(raw) ? Class.forName(object.getString(CLASS_KEY)) : raw;
        Object value = newInstance(target);
        for (Field field : fields(target)) {
            String name = nameOf(field);
            if (object.has(name)) {
                Object fieldValue = fromJson(object.get(name), field.getGenericType());
                if (fieldValue != null || !field.getType().isPrimitive()) {
                    field.set(value, fieldValue);
                }
            }
        }
        return value;
    }

    /** Like Gson: the no-argument constructor when there is one, else an instance with no constructor run. */
    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), type);
        }
    }
}
