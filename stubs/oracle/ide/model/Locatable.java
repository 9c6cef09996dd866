// Stand-in for the host IDE's interface of this name: something that has a URL.
package oracle.ide.model;

import java.net.URL;

public interface Locatable {
  URL getURL();

  void setURL(URL url);
}
