package oracle.jdevimpl.webapp.pageflow.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ListResourceBundle class, which holds all string literals for this plugin
 */
public class PageFlowDtLrb extends ListResourceBundle {
    
    private static ResourceBundle instance;
  
    public PageFlowDtLrb() {
      super();
    }
    
    /**
     * Loaded on first use and then reused. The locale is the default at that first call, so later
     * changes to the default locale are not reflected.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            String packagePath = 
              PageFlowDtLrb.class.getPackage().getName();
            // The base name is built from the package name, so the _en and _ja classes must sit in
            // this same package to be found.
            instance = 
                ResourceBundle.getBundle(packagePath + ".PageFlowDtLrb");
        }
        return instance;
    }

    /**
     * Return the message
     * @param theKey for which to retrieve the message
     * @return the message
     */
    public static String get(String theKey) {
        // ResourceBundle.getString throws MissingResourceException for an unknown key rather than
        // returning null.
        return getBundle().getString(theKey);
    }

    /**
     * Return the message. This method is an alias for {@link #get(String)}
     * @param theKey for which to retrieve the message
     * @return the message
     */
    public static String res(String theKey) {
        return get(theKey);
    }
    
    /**
     * Format the message
     * @param theKey for which to retrieve the message
     * @param theArguments MessageFormat arguments
     * @return the message
     */
    public static String format(String theKey, Object... theArguments) {
        // Text read through here must double any single quote, since MessageFormat drops a lone
        // one. PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT would lose its apostrophe.
        return MessageFormat.format(get(theKey), theArguments);
    }

    
    // ================================ START OF NLS-SAFE AREA ==========================================    
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Through the ResourceBundle parent chain, locale bundles fall back to this table for any key
     * they lack.
     */
    final static Object[][] contents = {
        {"EXTENSION_NAME", "Common Page Flow Design-Time"},
        {"EXTENSION_OWNER", "Oracle"},
        {"PAGE_FLOWS_CATEGORY_TITLE", "Page Flows"}, 
        {"PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT", "Page Flows define an application's web pages and navigation."}, 
        {"PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL", "Cue Cards"}, 
        {"PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL", "Tutorials"}, 
        {"PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL", "Detailed Help"}, 
        {"PAGE_FLOWS_CATEGORY_SAMPLES_LABEL", "Samples"}, 
    };
    
        
    /**
     * Each key constant must equal a first-column string in contents, or get() throws for it.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String PAGE_FLOWS_CATEGORY_TITLE = 
      "PAGE_FLOWS_CATEGORY_TITLE";
    public static final String PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT = 
      "PAGE_FLOWS_CATEGORY_DESCRIPTIVE_TEXT";
    public static final String PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL = 
      "PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL = 
      "PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL = 
      "PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL";
    public static final String PAGE_FLOWS_CATEGORY_SAMPLES_LABEL = 
      "PAGE_FLOWS_CATEGORY_SAMPLES_LABEL";
    
    // ================================ END OF NLS-SAFE AREA ==========================================
}
