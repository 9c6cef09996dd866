package oracle.jdevimpl.webapp.pageflow.resources;

/**
 * ListResourceBundle class, which holds all string literals for this plugin.
 * By default the base class {@link PageFlowDtLrb} returns the English strings.
 * Therefore, this is an alias of {@link PageFlowDtLrb}.
 */
public class PageFlowDtLrb_en extends PageFlowDtLrb  {
 
}
