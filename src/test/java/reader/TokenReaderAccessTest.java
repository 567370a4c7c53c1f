/*
 * Checks ReaderAccess.INSTANCE.promoteNameToValue, which lets the pending name of an object be
 * read with nextString like a value. It is run on a TokenReader over JSON text and on a
 * SpecialTokenReader over a map. Each test opens the object with beginObject, promotes, then reads
 * the name and its value as strings. Without a promotion nextString on a name throws, and
 * promoting where a value stands fails with the line and column.
 */
package reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import access.ReaderAccess;
import special.SpecialTokenReader;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class TokenReaderAccessTest {

    /**
     * Leaves the reader just inside the object, with the first name pending.
     */
    private static TokenReader readerAfterBeginObject(String json) throws Exception {
        TokenReader reader = new TokenReader(new StringReader(json));
        reader.beginObject();
        return reader;
    }

    @Test
    public void aPendingNameIsReadAsAValue() throws Exception {
        TokenReader reader = readerAfterBeginObject("{\"a\":1}");
        ReaderAccess.INSTANCE.promoteNameToValue(reader);
        assertEquals("a", reader.nextString());
        // The number 1 comes back as the string "1".
        assertEquals("1", reader.nextString());
        reader.endObject();
        // Nothing may be left once the object is closed.
        assertEquals(TokenReader.Token.END_DOCUMENT, reader.peek());
    }

    @Test
    public void singleQuotedAndUnquotedNamesArePromotedToo() throws Exception {
        // Single-quoted and bare names and values must promote like double-quoted ones; each JSON
        // text doubles as the message of a failing assert.
        for (String json : new String[] {"{'a':'x'}", "{a : x}"}) {
            TokenReader reader = readerAfterBeginObject(json);
            ReaderAccess.INSTANCE.promoteNameToValue(reader);
            assertEquals(json, "a", reader.nextString());
            assertEquals(json, "x", reader.nextString());
        }
    }

    @Test
    public void aNameMustBePromotedBeforeItIsReadAsAString() throws Exception {
        TokenReader reader = readerAfterBeginObject("{\"a\":1}");
        // Without the promotion the pending token is a name, so nextString must fail.
        assertThrows(IllegalStateException.class, reader::nextString);
    }

    @Test
    public void theSpecialReaderPromotesItsOwnEntries() throws Exception {
        Map<String, Object> object = new LinkedHashMap<String, Object>();
        object.put("a", 1);
        object.put("b", "two");
        // LinkedHashMap keeps insertion order, so the entries come as a then b, matching the
        // expected pairs below.
        TokenReader reader = new SpecialTokenReader(object);
        reader.beginObject();
        for (String[] entry : new String[][] {{"a", "1"}, {"b", "two"}}) {
            // Each entry's name must be promoted anew before nextString can read it.
            ReaderAccess.INSTANCE.promoteNameToValue(reader);
            assertEquals(entry[0], reader.nextString());
            assertEquals(entry[1], reader.nextString());
        }
        reader.endObject();
    }

    @Test
    public void aValueInsteadOfANameFailsWithWhereItIs() throws Exception {
        TokenReader reader = readerAfterBeginObject("{\n  \"a\": 1}");
        ReaderAccess.INSTANCE.promoteNameToValue(reader);
        reader.nextString();
        // After a has been read, the value 1 is pending, so promoting again must fail.
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> ReaderAccess.INSTANCE.promoteNameToValue(reader));
        assertEquals("Expected a name but was STRING  at line 2 column 8", error.getMessage());
    }
}
