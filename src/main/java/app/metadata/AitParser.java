/*
 * Turns a byte buffer into Metadata in one of two formats, fixed by the type given at
 * construction. Type 0 checks one leading byte and then walks an application information table bit
 * by bit with BitReader. For each application entry it collects the control code and a URL joined
 * from two descriptors. It returns null when the leading byte differs or when no entry has both
 * URL parts. Any other type reads two strings, two longs and the remaining bytes into a single
 * FrameEntry.
 */
package app.metadata;

import app.bytestream.BufferReader;

import app.bitstream.BitReader;

import com.bumptech.glide.LoadingHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import app.mediadata.Entry;
import app.mediadata.Metadata;
import app.mediadata.Options2;

import app.eventdata.FrameEntry;

import app.text.CharsetHolder;

/**
 * Decodes application information tables (type 0) and event messages (other types) into metadata.
 * */
public final class AitParser extends LoadingHelpers {

    public final int type;

    public AitParser(int type) {
        this.type = type;
    }

    @Override
    public final Metadata decode(Options2 options2, ByteBuffer buffer) {
        switch (type) {

            /**
             * application information table
             * */
            case 0:
                // Only a buffer whose next byte is 116 is parsed; any other value yields null.
                if (buffer.get() == 116) {
                    byte[] bytes = buffer.array();
                    int limit = buffer.limit();
                    BitReader bitReader = new BitReader(bytes, limit);
                    bitReader.skipBits(12);
                    int sectionLength = bitReader.readBits(12);
                    // sectionEnd stops 4 bytes short of the section length counted from this
                    // point, so the last 4 bytes are never read as entries. For example, position
                    // 3 and length 40 give 39.
                    int sectionEnd = bitReader.getBytePosition() + sectionLength - 4;
                    bitReader.skipBits(44);
                    int commonDescriptorsLength = bitReader.readBits(12);
                    bitReader.skipBytes(commonDescriptorsLength);
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    // Each pass reads one application entry: a control code, then a descriptor
                    // loop bounded by descriptorsLength bytes.
                    while (bitReader.getBytePosition() < sectionEnd) {
                        bitReader.skipBits(48);
                        int controlCode = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        int descriptorsLength = bitReader.readBits(12);
                        int descriptorsEnd = bitReader.getBytePosition() + descriptorsLength;
                        String urlBase = null;
                        String urlExtension = null;
                        // Each descriptor is a tag byte and a length byte followed by its body.
                        // Tags other than 2 and 21 are passed over by the seek to descriptorEnd.
                        while (bitReader.getBytePosition() < descriptorsEnd) {
                            int descriptorTag = bitReader.readBits(8);
                            int descriptorLength = bitReader.readBits(8);
                            int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
                            if (descriptorTag == 2) {
                                int protocolId = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                // Only protocol id 3 is read. Each pass takes a length-prefixed
                                // base URL and skips its length-prefixed extensions, so the last
                                // base in the descriptor wins.
                                if (protocolId == 3) {
                                    while (bitReader.getBytePosition() < descriptorEnd) {
                                        int urlBaseLength = bitReader.readBits(8);
                                        Charset charset = CharsetHolder.defaultCharset;
                                        byte[] urlBaseBytes = new byte[urlBaseLength];
                                        bitReader.readBytes(urlBaseBytes, urlBaseLength);
                                        urlBase = new String(urlBaseBytes, charset);
                                        int extensionCount = bitReader.readBits(8);
                                        for (int extensionIndex = 0; extensionIndex < extensionCount; extensionIndex++) {
                                            int extensionLength = bitReader.readBits(8);
                                            bitReader.skipBytes(extensionLength);
                                        }
                                    }
                                }
                            } else {
                                if (descriptorTag == 21) {
                                    Charset charset = CharsetHolder.defaultCharset;
                                    byte[] extensionBytes = new byte[descriptorLength];
                                    bitReader.readBytes(extensionBytes, descriptorLength);
                                    urlExtension = new String(extensionBytes, charset);
                                }
                            }
                            // Seeking to the recorded end, counted in bits, keeps the reader
                            // aligned even when a body was only partly read.
                            int descriptorEndBits = descriptorEnd * 8;
                            bitReader.setPosition(descriptorEndBits);
                        }
                        int descriptorsEndBits = descriptorsEnd * 8;
                        bitReader.setPosition(descriptorsEndBits);
                        // Entries missing either URL part are dropped. An empty extension yields a
                        // copy of the base alone.
                        if (urlBase == null || urlExtension == null) continue;
                        String url = urlExtension.length() != 0 ? urlBase.concat(urlExtension) : new String(urlBase);
                        AitUrlEntry aitUrlEntry = new AitUrlEntry(controlCode, url);
                        arrayList.add(aitUrlEntry);
                    }
                    if (!arrayList.isEmpty()) {
                        return new Metadata(arrayList);
                    }
                }
                return null;

            /**
             * event message
             * */
            default:
                byte[] data = buffer.array();
                int length = buffer.limit();
                BufferReader reader = new BufferReader(data, length);
                // Two null-terminated strings are read, then two longs. getClass() throws
                // NullPointerException if a string is null, so a null never reaches FrameEntry.
                String string = reader.readNullTerminatedString();
                string.getClass();
                String string2 = reader.readNullTerminatedString();
                string2.getClass();
                long mediaTimeMs = reader.readLong();
                long endTimeMs = reader.readLong();
                // Every byte from the reader's position to its limit is copied as the entry's
                // payload, so the entry does not share the buffer's array.
                int start = reader.position;
                int end = reader.limit;
                byte[] dataArr = reader.data;
                byte[] copyOfRange = Arrays.copyOfRange(dataArr, start, end);
                Entry[] entries = {new FrameEntry(string, string2, mediaTimeMs, endTimeMs, copyOfRange)};
                return new Metadata(entries);
        }
    }
}
