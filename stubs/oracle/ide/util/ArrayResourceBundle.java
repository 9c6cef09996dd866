// Stand-in for the host IDE's class of this name: a resource bundle whose entries are read by index.
package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public abstract class ArrayResourceBundle extends ResourceBundle {
  /** The entries, read each time one is asked for, since a subclass may set them after it is made. */
  protected abstract Object[] getContents();

  public String getStringImpl(int index) {
    return (String) getContents()[index];
  }

  public char getCharImpl(int index) {
    return (Character) getContents()[index];
  }

  public Integer getIntegerImpl(int index) {
    return (Integer) getContents()[index];
  }

  /** Through the ResourceBundle API an entry's key is its index, as text. */
  @Override
  protected Object handleGetObject(String key) {
    Object[] contents = getContents();
    for (int index = 0; index < contents.length; index++) {
      if (key.equals(String.valueOf(index))) {
        return contents[index];
      }
    }
    return null;
  }

  @Override
  public Enumeration<String> getKeys() {
    return Collections.enumeration(IntStream.range(0, getContents().length)
                                     .mapToObj(String::valueOf).collect(Collectors.toList()));
  }
}
