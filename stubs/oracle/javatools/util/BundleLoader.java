// Stand-in for the host IDE's class of this name: loads resource bundles.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public final class BundleLoader {
  private BundleLoader() {
  }

  /** The bundle for the default locale, as ResourceBundle finds it through the class loader. */
  public static ResourceBundle getBundle(String baseName, ClassLoader loader) {
    return ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }
}
