package datasource;

/**
 * Chooses which ID3 frames to decode, from the tag's major version and the frame id's characters
 * (id3 is 0 for the three-character ids of version 2).
 */
public interface DataSpec {

    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
