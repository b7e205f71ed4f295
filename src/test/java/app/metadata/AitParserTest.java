/*
 * Builds application information tables byte by byte and checks that AitParser with type 0 turns
 * each application that has both a URL base and a URL extension into one entry. It returns null
 * when no entry results or the table id is not 116. A parser of another type is given a
 * zero-terminated scheme and value, two longs and a payload, and is expected to read them into a
 * single event entry. The helpers nest in order: descriptor wraps a tag and a length, transport
 * and application build descriptor loops, and table adds the header, the lengths and four trailing
 * bytes.
 */
package app.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.eventdata.FrameEntry;
import app.mediadata.Metadata;

/** Type 0 reads application tables into URL entries; any other type reads one event message. */
@RunWith(RobolectricTestRunner.class)
public class AitParserTest {

    /** One application: 6 id bytes, its control code, then its descriptors behind a 12-bit length. */
    private static byte[] application(int controlCode, byte[]... descriptors) {
        // Descriptors are collected first because the application's loop length has to be written
        // ahead of them.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] descriptor : descriptors) {
            body.write(descriptor, 0, descriptor.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0, 0, 0, 1, 0, 2}, 0, 6);
        out.write(controlCode);
        // The loop length is 12 bits split over two bytes, with the top four bits set to ones; a
        // 20-byte body gives 0xF0 and then 0x14.
        out.write(0xF0 | (body.size() >> 8));
        out.write(body.size() & 0xFF);
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    private static byte[] descriptor(int tag, byte[] body) {
        byte[] out = new byte[body.length + 2];
        out[0] = (byte) tag;
        // The length fits in a single byte, so the bodies built here stay under 256 bytes.
        out[1] = (byte) body.length;
        System.arraycopy(body, 0, out, 2, body.length);
        return out;
    }

    /** Transport protocol 3 with the given URL bases, each with one extension that is skipped. */
    private static byte[] transport(String... bases) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Two bytes give protocol 3, and the third is a zero byte before the URL bases.
        out.write(0);
        out.write(3);
        out.write(0);
        for (String base : bases) {
            byte[] bytes = base.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
            // Each base is followed by a count of one extension and that extension's
            // length-prefixed bytes, which the parser is expected to skip.
            out.write(1);
            out.write(2);
            out.write('x');
            out.write('y');
        }
        // Tag 2 marks the transport descriptor, while tag 21 in the tests carries the URL
        // extension.
        return descriptor(2, out.toByteArray());
    }

    /** Table id 116, section length, 5 header bytes, 2 common descriptor bytes, the loop, a CRC. */
    private static byte[] table(byte[]... applications) {
        ByteArrayOutputStream loop = new ByteArrayOutputStream();
        for (byte[] application : applications) {
            loop.write(application, 0, application.length);
        }
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        // These five bytes follow the section length; with the two common descriptor bytes and
        // their 12-bit length they make the fixed part before the application loop.
        rest.write(new byte[] {0, 0x10, 0, 0, 0}, 0, 5);
        rest.write(0xF0);
        rest.write(2);
        rest.write(0x55);
        rest.write(0x55);
        rest.write(0xF0 | (loop.size() >> 8));
        rest.write(loop.size() & 0xFF);
        rest.write(loop.toByteArray(), 0, loop.size());
        // Four trailing bytes take the checksum position after the loop.
        rest.write(new byte[] {1, 2, 3, 4}, 0, 4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(116);
        // The section length is 12 bits and counts every byte after it, trailing four included; an
        // empty loop gives 5 + 1 + 1 + 2 + 2 + 4 = 15.
        out.write(0xB0 | (rest.size() >> 8));
        out.write(rest.size() & 0xFF);
        out.write(rest.toByteArray(), 0, rest.size());
        return out.toByteArray();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void applicationTableGivesOneUrlPerCompleteApplication() {
        // The first application has two bases, and the expected URL uses the second, so a later
        // base replaces an earlier one.
        byte[] bytes = table(
                application(1, transport("http://old.test/", "http://apps.test/"), descriptor(21, ascii("app/index.html"))),
                // No URL base: dropped.
                application(2, descriptor(21, ascii("other.html"))),
                // An empty extension gives the base alone.
                application(3, descriptor(21, new byte[0]), transport("http://base.test/")));
        Metadata metadata = new AitParser(0).decode(null, ByteBuffer.wrap(bytes));

        // Three applications go in and two entries come out, because the one without a base is
        // dropped.
        assertEquals(2, metadata.entries.length);
        AitUrlEntry first = (AitUrlEntry) metadata.entries[0];
        assertEquals(1, first.controlCode);
        assertEquals("http://apps.test/app/index.html", first.url);
        AitUrlEntry second = (AitUrlEntry) metadata.entries[1];
        assertEquals(3, second.controlCode);
        assertEquals("http://base.test/", second.url);

        // The entries survive a Parcel through their creators.
        Parcel parcel = Parcel.obtain();
        // Writing and reading the whole Metadata runs each entry's Parcel creator, so the copy
        // shows that the entries round-trip.
        parcel.writeParcelable(metadata, 0);
        parcel.setDataPosition(0);
        Metadata copy = parcel.readParcelable(Metadata.class.getClassLoader());
        parcel.recycle();
        assertEquals(1, ((AitUrlEntry) copy.entries[0]).controlCode);
        assertEquals("http://apps.test/app/index.html", ((AitUrlEntry) copy.entries[0]).url);
    }

    @Test
    public void tableWithoutUrlsOrWithAnotherTableIdGivesNull() {
        byte[] noUrl = table(application(2, descriptor(21, ascii("other.html"))));
        assertNull(new AitParser(0).decode(null, ByteBuffer.wrap(noUrl)));

        byte[] otherTable = table(application(1, transport("http://apps.test/"), descriptor(21, ascii("a"))));
        // Only the first byte changes from 116, leaving the rest well formed, so the null here
        // comes from the table id check alone.
        otherTable[0] = 0x42;
        assertNull(new AitParser(0).decode(null, ByteBuffer.wrap(otherTable)));
    }

    @Test
    public void eventMessageKeepsStringsTimesAndTrailingPayload() {
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // Each string ends in a zero byte, which marks where it stops.
        buffer.put(ascii("urn:scheme:test\0"));
        buffer.put(ascii("7\0"));
        // Two longs follow, the duration and then the id; ByteBuffer writes them big-endian by
        // default.
        buffer.putLong(5000L);
        buffer.putLong(42L);
        buffer.put(new byte[] {9, 8, 7});
        // Setting the limit to the written position makes the payload the three bytes after the
        // header rather than the rest of the 64-byte buffer.
        buffer.limit(buffer.position());
        buffer.position(0);

        Metadata metadata = new AitParser(1).decode(null, buffer);

        FrameEntry entry = (FrameEntry) metadata.entries[0];
        assertEquals("urn:scheme:test", entry.schemeIdUri);
        assertEquals("7", entry.value);
        assertEquals(5000L, entry.durationMs);
        assertEquals(42L, entry.id);
        assertArrayEquals(new byte[] {9, 8, 7}, entry.messageData);
    }
}
