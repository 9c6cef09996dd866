package oracle.jdevimpl.webapp.pageflow.navigator;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;

/**
 * A base abstract class representing a page flow content element in the
 * Navigator.
 */
public abstract class PageFlowElement implements Element, Locatable {
}
