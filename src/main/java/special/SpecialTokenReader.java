/*
 * Replays a nested Map as the token sequence a TokenReader produces, using a stack of plain
 * objects instead of a character stream; the token kind depends only on the type of the stack's
 * top. It is driven the same way: beginObject, then for each entry promoteNameToValue, nextString
 * for the name and then the value, and finally endObject. The superclass gets an empty reader, and
 * none of the overridden methods use its stream.
 */
package special;

import reader.TokenReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads an object held in memory, a map of names to values (maps again for nested objects),
 * through the same calls as a {@link TokenReader}.
 */
public class SpecialTokenReader extends TokenReader {

  /** Maps not yet begun, entry iterators of open objects, pending entries and pending values. */
  private final List<Object> stack = new ArrayList<Object>();

  public SpecialTokenReader(Map<String, ?> object) {
    super(new StringReader(""));
    // The root map starts on top, so the first peek is BEGIN_OBJECT.
    stack.add(object);
  }

  @Override public Token peek() {
    // Once the root object's endObject has emptied the stack, every further peek reports
    // END_DOCUMENT.
    if (stack.isEmpty()) {
      return Token.END_DOCUMENT;
    }
    Object top = top();
    if (top instanceof Map) {
      return Token.BEGIN_OBJECT;
    } else if (top instanceof Iterator) {
      return Token.END_OBJECT;
    } else if (top instanceof Map.Entry) {
      return Token.NAME;
    }
    // Everything else, such as a key string, a number or null, reads as a string value.
    return Token.STRING;
  }

  @Override public void beginObject() {
    expect(Token.BEGIN_OBJECT);
    Map<?, ?> object = (Map<?, ?>) pop();
    // The map is replaced by its entry iterator, so entries come in the map's own iteration order.
    stack.add(object.entrySet().iterator());
  }

  @Override public void endObject() {
    expect(Token.END_OBJECT);
    pop();
  }

  @Override public String nextString() {
    expect(Token.STRING);
    // String.valueOf gives "300" for a Long 300 and "null" for a null value.
    return String.valueOf(pop());
  }

  /**
   * Makes the pending entry's name the next value; the entry's value follows it.
   */
  public void promoteNameToValue() throws IOException {
    expect(Token.NAME);
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) pop();
    // The value is pushed first so that the key string, pushed after it, is on top and read first.
    stack.add(entry.getValue());
    stack.add(String.valueOf(entry.getKey()));
  }

  /** The top of the stack, with an open object's next entry taken out of its iterator. */
  private Object top() {
    Object top = stack.get(stack.size() - 1);
    // peek therefore advances the iterator and pushes the entry; a repeated peek finds that entry
    // on top instead of skipping to the next one.
    if (top instanceof Iterator && ((Iterator<?>) top).hasNext()) {
      top = ((Iterator<?>) top).next();
      stack.add(top);
    }
    return top;
  }

  private Object pop() {
    return stack.remove(stack.size() - 1);
  }

  private void expect(Token expected) {
    Token actual = peek();
    if (actual != expected) {
      throw new IllegalStateException("Expected " + expected + " but was " + actual);
    }
  }
}
