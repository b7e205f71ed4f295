/*
 * Writes a value tree as JSON through the platform's android.util.JsonWriter, with add(Object)
 * recursing into collection items, array elements and map entries. Encoders get this writer and
 * write nested members through add(name, value). For object encoders, add itself opens and closes
 * the JSON object around the call, while value encoders must write the whole value themselves.
 * finish only flushes and leaves the underlying Writer open.
 */
package jsonencode;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes a value as JSON: nulls, numbers, strings, booleans, arrays, collections and maps
 * directly; other classes through their object encoder (written as a JSON object) or value
 * encoder, else the fallback encoder.
 */
public final class JsonWriter {
    /** Writes one value of its class into the writer. */
    public interface Encoder {
        void encode(Object value, JsonWriter writer) throws IOException;
    }

    public final android.util.JsonWriter writer;
    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriter(Writer out, Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * The order of checks decides the format. A String matches CharSequence, and a registered
     * class that is also a Collection or Map takes the built-in path because those checks come
     * first. Encoders are looked up by exact class, so a subclass of a registered class falls
     * through to the fallback encoder or the exception.
     */
    public JsonWriter add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Object[]) {
            writer.beginArray();
            for (Object item : (Object[]) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 5 becomes the name "5" and a
                // null key becomes "null".
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if (objectEncoders.containsKey(value.getClass())) {
            writer.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (fallbackEncoder != null) {
            fallbackEncoder.encode(value, this);
        } else {
            throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    /** A named member of the object being written; a null value is skipped if so configured. */
    public JsonWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
