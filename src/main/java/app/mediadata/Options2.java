package app.mediadata;

/**
 * The input buffer handed to a metadata decoder with the bytes to decode.
 */
public class Options2 {
}
