// Stand-in for the host IDE's class of this name: a path of source roots, only passed through here.
package oracle.ide.net;

public class URLPath {
}
