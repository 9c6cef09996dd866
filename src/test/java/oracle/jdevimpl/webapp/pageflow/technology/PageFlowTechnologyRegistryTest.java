/*
 * Checks that the shared registry returns its technologies sorted by name and keeps one entry per
 * name.
 */
package oracle.jdevimpl.webapp.pageflow.technology;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PageFlowTechnologyRegistryTest {
  @Test
  void registeredTechnologiesComeBackSortedByNameAndANameIsKeptOnce() {
    PageFlowTechnologyRegistry registry = PageFlowTechnologyRegistry.getInstance();
    registry.registerPageFlowTechnology("jsf", "JSF Page Flow", "JSF navigation rules", "jsf.png");
    registry.registerPageFlowTechnology("adfc", "ADF Task Flow", "ADF task flows", "adfc.png");
    // This name is already taken by adfc, so only adfc's entry stays under ADF Task Flow.
    registry.registerPageFlowTechnology("other", "ADF Task Flow", "same name", "other.png");

    List<String> technologies = new ArrayList<String>();
    // JSF is registered first but comes back second, after ADF.
    for (PageFlowTechnology technology : registry.getPageFlowTechnologies()) {
      // Joining all four fields shows that the kept entry is adfc's whole record, not a mix with
      // other's description or icon.
      technologies.add(technology.getName() + "|" + technology.getTechnologyKey() + "|"
                       + technology.getDescription() + "|" + technology.getIconKey());
    }
    assertEquals(List.of("ADF Task Flow|adfc|ADF task flows|adfc.png",
                         "JSF Page Flow|jsf|JSF navigation rules|jsf.png"), technologies);
  }
}
