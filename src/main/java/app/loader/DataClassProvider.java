package app.loader;

/**
 * Turns a byte array into the data class that a byte-array loader hands on.
 */
public interface DataClassProvider {

    Class getDataClass();

    Object openBytes(byte[] bytes);
}
