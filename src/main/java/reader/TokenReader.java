/*
 * Tokenizes a JSON-like grammar of objects and string values lazily: peek, beginObject, endObject
 * and nextString call doPeek only when nothing is cached in peeked, and doPeek picks the next
 * token from the scope on top of an int stack and the next non-blank character. Characters pass
 * through a one-character lookahead, where peekChar holds a character and read consumes it while
 * counting lines and columns, so doPeek can see a quote or a name's first character without
 * consuming it. Nothing here reads a name; nextString rejects name kinds, and a name is read after
 * ReaderAccess.promoteNameToValue.
 */
package reader;

import access.ReaderAccess;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads a JSON document from a character stream one token at a time. Names and strings may be
 * double-quoted, single-quoted or unquoted.
 */
public class TokenReader {
  static {
    // Runs when the class is initialized, which is the point at which ReaderAccess.INSTANCE stops
    // being null.
    ReaderAccess.INSTANCE = new TokenReaderAccess();
  }

  /** What {@link #peek()} tells of the next token. */
  public enum Token { BEGIN_OBJECT, END_OBJECT, NAME, STRING, END_DOCUMENT }

  // peeked: 0 while nothing is peeked, else the kind of the next token
  private static final int PEEKED_BEGIN_OBJECT = 1;
  private static final int PEEKED_END_OBJECT = 2;
  /**
   * Each name kind is its value kind plus 4 (8 and 12, 9 and 13, 10 and 14); these and peeked are
   * package-visible rather than private.
   */
  static final int PEEKED_SINGLE_QUOTED = 8;
  static final int PEEKED_DOUBLE_QUOTED = 9;
  static final int PEEKED_UNQUOTED = 10;
  static final int PEEKED_SINGLE_QUOTED_NAME = 12;
  static final int PEEKED_DOUBLE_QUOTED_NAME = 13;
  static final int PEEKED_UNQUOTED_NAME = 14;
  private static final int PEEKED_EOF = 17;

  // the scopes on the stack
  private static final int EMPTY_DOCUMENT = 0;
  private static final int NONEMPTY_DOCUMENT = 1;
  private static final int EMPTY_OBJECT = 2;
  /**
   * Set as soon as a name is peeked, so the next doPeek expects ':' and a value; reading that
   * value turns the scope back into NONEMPTY_OBJECT.
   */
  private static final int DANGLING_NAME = 3;
  private static final int NONEMPTY_OBJECT = 4;

  private final Reader in;
  /** The next character, read but not consumed; -2 when none is held. */
  private int ahead = -2;
  /**
   * Both start at 1; see read for how they advance.
   */
  private int lineNumber = 1;
  private int columnNumber = 1;
  /**
   * Eight slots to start, doubled by beginObject when full; slot 0 holds the document scope, which
   * is why stackSize starts at 1.
   */
  private int[] stack = new int[8];
  private int stackSize = 1;

  /**
   * Cleared by each consuming method, so the next call scans again; peek alone never clears it.
   */
  int peeked = 0;

  public TokenReader(Reader in) {
    this.in = in;
    stack[0] = EMPTY_DOCUMENT;
  }

  public Token peek() throws IOException {
    // A repeated peek returns the cached kind without reading another character.
    int p = peeked == 0 ? doPeek() : peeked;
    switch (p) {
      case PEEKED_BEGIN_OBJECT:
        return Token.BEGIN_OBJECT;
      case PEEKED_END_OBJECT:
        return Token.END_OBJECT;
      case PEEKED_SINGLE_QUOTED_NAME:
      case PEEKED_DOUBLE_QUOTED_NAME:
      case PEEKED_UNQUOTED_NAME:
        return Token.NAME;
      case PEEKED_EOF:
        return Token.END_DOCUMENT;
      default:
        // The remaining kinds are the three value kinds, 8, 9 and 10.
        return Token.STRING;
    }
  }

  public void beginObject() throws IOException {
    // The '{' has already been consumed by doPeek, so only the new scope is pushed; with stackSize
    // 8 the array first grows to 16.
    expect(PEEKED_BEGIN_OBJECT, Token.BEGIN_OBJECT);
    if (stackSize == stack.length) {
      stack = Arrays.copyOf(stack, stackSize * 2);
    }
    stack[stackSize++] = EMPTY_OBJECT;
    peeked = 0;
  }

  public void endObject() throws IOException {
    expect(PEEKED_END_OBJECT, Token.END_OBJECT);
    // doPeek already consumed the '}'; popping uncovers a scope that was already set to
    // NONEMPTY_OBJECT or NONEMPTY_DOCUMENT before this object was read.
    stackSize--;
    peeked = 0;
  }

  /**
   * Reads the next value, quoted or not, as a string.
   */
  public String nextString() throws IOException {
    int p = peeked == 0 ? doPeek() : peeked;
    String result;
    if (p == PEEKED_DOUBLE_QUOTED || p == PEEKED_SINGLE_QUOTED) {
      // doPeek left the opening quote unread, so read() consumes it here and it becomes the
      // closing delimiter: a string opened with ' ends at the next unescaped '.
      result = readQuoted((char) read());
    } else if (p == PEEKED_UNQUOTED) {
      result = readUnquoted();
    } else {
      // Name kinds end up here, so a pending name must be promoted to a value before nextString
      // can read it.
      throw new IllegalStateException("Expected a string but was " + peek() + locationString());
    }
    peeked = 0;
    return result;
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public int getColumnNumber() {
    return columnNumber;
  }

  /**
   * Trace for {a:'b'}: EMPTY_DOCUMENT becomes NONEMPTY_DOCUMENT and '{' is consumed; the object
   * scope becomes DANGLING_NAME on 'a'; after the name, ':' is consumed and the scope becomes
   * NONEMPTY_OBJECT; the quote gives a single-quoted value; then '}' ends the object and end of
   * input gives PEEKED_EOF.
   */
  int doPeek() throws IOException {
    int scope = stack[stackSize - 1];
    if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
      // Marked before looking; if '}' follows, the mark does no harm because endObject pops this
      // scope.
      stack[stackSize - 1] = DANGLING_NAME;
      int c = nextNonWhitespace();
      if (c == '}') {
        read();
        return peeked = PEEKED_END_OBJECT;
      }
      // A comma is required only between entries; a -1 here also reports "Expected ',' or '}'".
      if (scope == NONEMPTY_OBJECT) {
        if (c != ',') {
          throw syntaxError("Expected ',' or '}'");
        }
        read();
        c = nextNonWhitespace();
      }
      if (c == -1) {
        throw syntaxError("Expected a name");
      }
      // The name's opening quote, if any, is left unread for whoever reads the name.
      return peeked = c == '"' ? PEEKED_DOUBLE_QUOTED_NAME
          : c == '\'' ? PEEKED_SINGLE_QUOTED_NAME : PEEKED_UNQUOTED_NAME;
    }
    if (scope == DANGLING_NAME) {
      stack[stackSize - 1] = NONEMPTY_OBJECT;
      if (nextNonWhitespace() != ':') {
        throw syntaxError("Expected ':'");
      }
      read();
    } else if (scope == EMPTY_DOCUMENT) {
      stack[stackSize - 1] = NONEMPTY_DOCUMENT;
    } else if (nextNonWhitespace() == -1) {
      return peeked = PEEKED_EOF;
    } else {
      throw syntaxError("Expected the end of the document");
    }
    int c = nextNonWhitespace();
    if (c == '{') {
      read();
      return peeked = PEEKED_BEGIN_OBJECT;
    }
    // None of these can start a value, so {a:} fails here with "Expected a value".
    if (c == -1 || c == '}' || c == ',' || c == ':') {
      throw syntaxError("Expected a value");
    }
    return peeked = c == '"' ? PEEKED_DOUBLE_QUOTED
        : c == '\'' ? PEEKED_SINGLE_QUOTED : PEEKED_UNQUOTED;
  }

  /**
   * Only checks the kind; peeked stays set so the caller can consume the token and clear it.
   */
  private void expect(int kind, Token token) throws IOException {
    int p = peeked == 0 ? doPeek() : peeked;
    if (p != kind) {
      throw new IllegalStateException("Expected " + token + " but was " + peek() + locationString());
    }
  }

  private String readQuoted(char quote) throws IOException {
    StringBuilder builder = new StringBuilder();
    // Loops to the first unescaped closing quote; running out of input first is a syntax error.
    for (int c = read(); c != quote; c = read()) {
      if (c == -1) {
        throw syntaxError("Unterminated string");
      }
      if (c == '\\') {
        c = read();
        switch (c) {
          case 'n': c = '\n'; break;
          case 't': c = '\t'; break;
          case 'r': c = '\r'; break;
          case 'b': c = '\b'; break;
          case 'f': c = '\f'; break;
          case 'u':
            char[] hex = new char[4];
            for (int i = 0; i < 4; i++) {
              hex[i] = (char) read();
            }
            c = Integer.parseInt(new String(hex), 16);
            break;
          // Any other escaped character is kept as it is, so \" gives " and \\ gives \.
          default: break;
        }
      }
      builder.append((char) c);
    }
    return builder.toString();
  }

  private String readUnquoted() throws IOException {
    StringBuilder builder = new StringBuilder();
    // Stops at a delimiter, quote, whitespace or end of input without consuming it: reading abc,d
    // yields "abc" and leaves ',' for doPeek.
    for (int c = peekChar(); c != -1 && "{}[]:,'\" \t\r\n".indexOf(c) < 0; c = peekChar()) {
      builder.append((char) read());
    }
    return builder.toString();
  }

  private int nextNonWhitespace() throws IOException {
    int c = peekChar();
    // Only these four characters count as whitespace.
    while (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
      read();
      c = peekChar();
    }
    return c;
  }

  private int peekChar() throws IOException {
    // -2 marks an empty slot because -1 is the Reader's end of input and must be remembered like
    // any other character.
    if (ahead == -2) {
      ahead = in.read();
    }
    return ahead;
  }

  /** Consumes the next character, counting lines and columns. */
  private int read() throws IOException {
    int c = peekChar();
    ahead = -2;
    // A newline bumps the line and resets the column to 1; end of input moves neither, so repeated
    // reads at the end report the same place.
    if (c == '\n') {
      lineNumber++;
      columnNumber = 1;
    } else if (c != -1) {
      columnNumber++;
    }
    return c;
  }

  private String locationString() {
    return " at line " + lineNumber + " column " + columnNumber;
  }

  /**
   * Returned rather than thrown, so callers write throw syntaxError(...); malformed input gives
   * IOException, while calls made in the wrong order give IllegalStateException.
   */
  private IOException syntaxError(String message) {
    return new IOException(message + locationString());
  }
}
