package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;

/**
 * PageFlowElement that decorates an existing Node, delegating to it for
 * providing a Page Flow file representation in the Navigator 
 */
public class PageFlowNodeDecorator extends PageFlowElement implements Locatable {

  public PageFlowNodeDecorator(final Node pageFlowNode) {
    // Must be assigned before the next line, because getAttributes reads the node; the flag is
    // therefore set on the decorated node's own attributes, which any other view of that node also
    // sees.
    mPageFlowNode = pageFlowNode;
    // Advertise this class as a data-decorating element
    getAttributes().set(ElementAttributes.DECORATES_DATA_ELEMENT);
  }

  public Node getPageFlowNode() { return mPageFlowNode; }

  // ---------------------------------------------------------------------------
  // Element implementation Decorator-based implementation of interface methods
  // ---------------------------------------------------------------------------

  public Attributes getAttributes() { return mPageFlowNode.getAttributes(); }

  public Iterator getChildren() { return mPageFlowNode.getChildren(); }

  /**
   * Returns the decorated node, not this decorator, as the element's data.
   */
  public Object getData() { return mPageFlowNode; }

  public Icon getIcon() { return mPageFlowNode.getIcon(); }

  public String getLongLabel() { return mPageFlowNode.getLongLabel(); }

  @Override
  public String getShortLabel() { return mPageFlowNode.getShortLabel(); }

  @Override
  public String getToolTipText() { return mPageFlowNode.getToolTipText(); }

  public boolean mayHaveChildren() { return mPageFlowNode.mayHaveChildren(); }

  @Override
  public String toString() { return mPageFlowNode.toString(); }

  // ---------------------------------------------------------------------------
  // Locatable implementation: read/write "pass-through" to the decorated node
  // ---------------------------------------------------------------------------

  @Override
  public URL getURL() { return mPageFlowNode.getURL(); }

  /**
   * Writes through to the node, so the node itself moves to the new URL, not just this view of it.
   */
  public void setURL(final URL url) {  mPageFlowNode.setURL(url); }

  /** The Node being decorated by this decorator */
  private Node mPageFlowNode;
}
