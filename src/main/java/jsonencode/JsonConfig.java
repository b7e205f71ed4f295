package jsonencode;

import java.util.HashMap;
import java.util.Map;

/** Which encoder writes each class as JSON, and whether null values are left out. */
public final class JsonConfig {
    public final Map<Class<?>, JsonWriter.Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, JsonWriter.Encoder> valueEncoders = new HashMap<>();
    public JsonWriter.Encoder fallbackEncoder;
    public boolean ignoreNullValues;
}
