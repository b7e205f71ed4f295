package config;

/** Reads a value from a JSON configuration by path, such as "/client/app_id". */
public interface ConfigReader {
    String getString(String path, String defaultValue);
}
