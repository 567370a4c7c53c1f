/*
 * Delegates to a SpecialTokenReader's own method. For any other reader, it computes the peeked
 * code if none is pending and swaps a double-quoted, single-quoted or unquoted name kind for the
 * matching value kind; any other token raises an IllegalStateException.
 */
package reader;

import access.ReaderAccess;
import special.SpecialTokenReader;

import java.io.IOException;

/**
 * Turns a pending name token of a {@link TokenReader} into the matching value token.
 */
final class TokenReaderAccess extends ReaderAccess {

  @Override public final void promoteNameToValue(TokenReader reader) throws IOException {
    if (reader instanceof SpecialTokenReader) {
      ((SpecialTokenReader) reader).promoteNameToValue();
    } else {
      int p = reader.peeked;
      // 0: nothing peeked yet
      if (p == 0) {
        p = reader.doPeek();
      }
      // Only the peeked code changes, so the reader's position stays put and the next read takes
      // the token as a value.
      if (p == TokenReader.PEEKED_DOUBLE_QUOTED_NAME) {
        reader.peeked = TokenReader.PEEKED_DOUBLE_QUOTED;
      } else if (p == TokenReader.PEEKED_SINGLE_QUOTED_NAME) {
        reader.peeked = TokenReader.PEEKED_SINGLE_QUOTED;
      } else if (p == TokenReader.PEEKED_UNQUOTED_NAME) {
        reader.peeked = TokenReader.PEEKED_UNQUOTED;
      } else {
        throw new IllegalStateException("Expected a name but was " + reader.peek() + " "
            + " at line " + reader.getLineNumber() + " column " + reader.getColumnNumber());
      }
    }
  }
}
