/*
 * Gives code outside the reader package one way into a TokenReader, through a single shared
 * instance.
 */
package access;

import reader.TokenReader;

import java.io.IOException;

/**
 * Reaches into a {@link TokenReader} from outside its package. TokenReader sets INSTANCE when it
 * loads.
 */
public abstract class ReaderAccess {
  /**
   * Null until the TokenReader class has been initialized, for example by creating a reader, so it
   * must not be used before that.
   */
  public static ReaderAccess INSTANCE;

  /**
   * Makes the reader's pending name readable as a value.
   */
  public abstract void promoteNameToValue(TokenReader reader) throws IOException;
}
