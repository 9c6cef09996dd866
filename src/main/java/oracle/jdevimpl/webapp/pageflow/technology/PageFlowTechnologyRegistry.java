/*
 * Keeps one shared, name-sorted set of page flow technologies, which callers fill by registering
 * four strings and read back live.
 */
package oracle.jdevimpl.webapp.pageflow.technology;

import java.util.SortedSet;
import java.util.TreeSet;

public final class PageFlowTechnologyRegistry
{
  private static final PageFlowTechnologyRegistry INSTANCE =
    new PageFlowTechnologyRegistry();

  private PageFlowTechnologyRegistry()
  {
  }

  public static PageFlowTechnologyRegistry getInstance()
  {
    return INSTANCE;
  }

  public void registerPageFlowTechnology(String technologyKey, String name,
                                         String description, String iconKey)
  {
    // The TreeSet orders by compareTo, so a technology whose name is already present is silently
    // dropped, even if its key differs.
    mContents.add(new PageFlowTechnology(technologyKey, name, description,
                                         iconKey));
  }

  public SortedSet<PageFlowTechnology> getPageFlowTechnologies()
  {
    // Returns the set itself, not a copy.
    return mContents;
  }

  private SortedSet<PageFlowTechnology> mContents =
     new TreeSet<PageFlowTechnology>();
}
