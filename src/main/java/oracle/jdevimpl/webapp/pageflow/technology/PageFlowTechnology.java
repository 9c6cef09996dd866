/*
 * Holds one page flow technology's key, display name, description and icon key, and orders
 * technologies by display name, so a sorted collection of them keeps them alphabetical by name.
 */
package oracle.jdevimpl.webapp.pageflow.technology;

public class PageFlowTechnology implements Comparable
{
  public PageFlowTechnology(String technologyKey, String name,
                            String description, String iconKey)
  {
    mTechnologyKey = technologyKey;
    mName = name;
    mDescription = description;
    mIconKey = iconKey;
  }

  public String getTechnologyKey()
  {
    return mTechnologyKey;
  }

  public String getName()
  {
    return mName;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public String getIconKey()
  {
    return mIconKey;
  }

  public int compareTo(Object other)
  {
    // Only names are compared, so two technologies with equal names count as equal; an argument of
    // another type fails the cast.
    return mName.compareTo(((PageFlowTechnology)other).mName);
  }

  private String mTechnologyKey;
  private String mName;
  private String mDescription;
  private String mIconKey;
}
