/*
 * A folder node in the page flow tree whose short label, long label and tooltip all return the
 * name given at construction, shown with a folder icon.
 */
package oracle.jdevimpl.webapp.pageflow.navigator;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.javatools.icons.OracleIcons;

class SinglePageFlowFolder extends SmartPageFlowFolder {
  SinglePageFlowFolder(Project project, String folderName) {
    super(project);
    mName = folderName;
  }

  public String getShortLabel() {
    return mName;
  }

  public String getLongLabel() {
    return mName;
  }
  
  public String getToolTipText() {
    return mName;
  }
  
  public Icon getIcon() {
    return OracleIcons.getIcon("folder.png");
  }
      
  private String mName;
}
