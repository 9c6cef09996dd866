/*
 * Holds the default page flow folder strings in an array indexed by integer constants, and loads a
 * shared bundle by this class's name through which the static getters look up text by index.
 */
package oracle.jdevimpl.webapp.pageflow.resources;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class PageFlowDtArb extends ArrayResourceBundle {
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)
    BundleLoader.getBundle(PageFlowDtArb.class.getName(), 
                           PageFlowDtArb.class.getClassLoader());
    
  public static final ArrayResourceBundle getInstance()
  {
      return resources;
  }

  /**
   * Each constant is a position in contents, so the two must stay in the same order, as in the _en
   * and _ja variants.
   */
  public static final int ROOT_PAGE_FLOW_FOLDER_NAME = 0;
  public static final int ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT = 1;

  protected Object[] getContents() {
    return contents;
  }
      
  public static String getString(int id) {
    return resources.getStringImpl(id);
  }
  
  public static char getChar(int id) {
    return resources.getCharImpl(id);
  }
  
  public static Integer getInteger(int id) {
    return resources.getIntegerImpl(id);
  }

  private static final Object[] contents = {
    // 0 - ROOT_PAGE_FLOW_FOLDER_NAME
    "Page Flows",
    // 1 - ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT
    "Summarizes the project's page flows, including ADF task flows, JSF page flows, and others"
  };
}
