package id3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import app.mediadata.Metadata;
import datasource.DataSpec;

/**
 * Decodes an ID3v2 tag (versions 2.2, 2.3 and 2.4) into its frames.
 */
public final class MetadataParser {

    /** Picks the frames to keep; null keeps every frame. */
    public final DataSpec framePredicate;

    public MetadataParser(DataSpec framePredicate) {
        this.framePredicate = framePredicate;
    }

    /**
     * Decodes the first length bytes of data, header included. Null when they do not start with
     * an ID3v2 header of a known version. Frames are read until the padding, the end of the tag
     * or a frame that does not fit.
     */
    public Metadata decode(int length, byte[] data) {
        if (length < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int majorVersion = data[3] & 255;
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        int flags = data[5] & 255;
        byte[] tag = Arrays.copyOfRange(data, 10, Math.min(length, 10 + synchSafe(data, 6)));
        // Before 2.4 unsynchronisation applies to the whole tag: each 0xFF 0x00 pair stands for 0xFF.
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            tag = removeUnsynchronization(tag);
        }
        int position = 0;
        if (majorVersion >= 3 && (flags & 0x40) != 0 && tag.length >= 4) {
            // The extended header's size leaves out its own 4 size bytes in 2.3 and counts them in 2.4.
            position = majorVersion == 3 ? bigEndian(tag, 0, 4) + 4 : synchSafe(tag, 0);
        }
        int headerLength = majorVersion == 2 ? 6 : 10;
        ArrayList<Id3Frame> frames = new ArrayList<>();
        while (position >= 0 && position <= tag.length - headerLength) {
            int id0 = tag[position] & 255;
            if (id0 == 0) {
                break;
            }
            int id1 = tag[position + 1] & 255;
            int id2 = tag[position + 2] & 255;
            int id3 = majorVersion == 2 ? 0 : tag[position + 3] & 255;
            int frameSize;
            if (majorVersion == 2) {
                frameSize = bigEndian(tag, position + 3, 3);
            } else if (majorVersion == 3) {
                frameSize = bigEndian(tag, position + 4, 4);
            } else {
                frameSize = synchSafe(tag, position + 4);
            }
            int bodyStart = position + headerLength;
            if (frameSize < 0 || frameSize > tag.length - bodyStart) {
                break;
            }
            if (framePredicate == null || framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                String id = new String(tag, position, majorVersion == 2 ? 3 : 4, StandardCharsets.ISO_8859_1);
                frames.add(new Id3Frame(id, Arrays.copyOfRange(tag, bodyStart, bodyStart + frameSize)));
            }
            position = bodyStart + frameSize;
        }
        return new Metadata(frames);
    }

    private static int synchSafe(byte[] data, int offset) {
        return ((data[offset] & 127) << 21) | ((data[offset + 1] & 127) << 14) | ((data[offset + 2] & 127) << 7) | (data[offset + 3] & 127);
    }

    private static int bigEndian(byte[] data, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (data[offset + i] & 255);
        }
        return value;
    }

    private static byte[] removeUnsynchronization(byte[] data) {
        byte[] result = new byte[data.length];
        int size = 0;
        for (int i = 0; i < data.length; i++) {
            result[size++] = data[i];
            if ((data[i] & 255) == 0xFF && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return Arrays.copyOf(result, size);
    }
}
