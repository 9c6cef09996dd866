package oracle.jdevimpl.webapp.pageflow.navigator;

import java.util.Comparator;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;

// Definition of the order for the Navigator, such that Folders are displayed
// above Elements (alphabetically) and then the Elements follow (alphabetically)
final class PageFlowElementComparator implements Comparator<Element> {

  private PageFlowElementComparator() {
  }

  /**
   * The comparator holds no state, so one shared instance serves all folders.
   */
  private static final PageFlowElementComparator INSTANCE =
    new PageFlowElementComparator();
  
  static PageFlowElementComparator getInstance() { return INSTANCE; }
  
  @Override
  public int compare(Element lhsElement, Element rhsElement) {
    // Folders sort before non-folders regardless of label, e.g. a folder "zeta" comes before an
    // element "alpha".
    if (lhsElement instanceof Folder) {
      if (rhsElement instanceof Folder) {
        return compareDetail(lhsElement, rhsElement);
      } else {
        // [lhs-folder, rhs-element], a folder comes before an element, always!
        return -1;
      }
    } else if (rhsElement instanceof Folder) {
      // [lhs-element, rhs-folder], an element always loses to a folder
      return 1;
    } else {
      // [lhs-element, rhs-element]
      return compareDetail(lhsElement, rhsElement);
    }
  }
  
  /**
   * Compares the given Elements and returns their relative ordering
   * @param lhsElement the left-most (first) element in the comparison
   * @param rhsElement the right-most (second) element in the comparison
   * @return the result of comparing the given elements:
   * positive: lhsElement sorts after rhsElement
   * 0: lhsElement and rhsElement sort equally
   * negative: lhsElement sorts before rhsElement
   */
  private static int compareDetail(Element lhsElement, Element rhsElement) {
      // Primary sort on short label, case-insensitive
      String lhsShortLabel = lhsElement.getShortLabel();
      String rhsShortLabel = rhsElement.getShortLabel();
      // Case-insensitive, so "Main" and "main" tie here and are ordered by their tool tips.
      int result = lhsShortLabel.compareToIgnoreCase(rhsShortLabel);

      // Secondary sort on tool tip, case-insensitive
      if (result == 0) {
        String lhsToolTipText = lhsElement.getToolTipText();
        String rhsToolTipText = rhsElement.getToolTipText();
        // The result is 0 only when both the short label and the tool tip match, ignoring case.
        result = lhsToolTipText.compareToIgnoreCase(rhsToolTipText);
      }

      return result;
  }
}
