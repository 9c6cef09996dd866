// Stand-in for the host IDE's interface of this name: marks an element that holds other elements.
package oracle.ide.model;

public interface Folder {
}
