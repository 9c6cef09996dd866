package oracle.jdevimpl.webapp.pageflow.resources;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This class is similar to {@link PageFlowDtArb} with the exception that the
 * message indices map to strings in the English language.
 * 
 * @see PageFlowDtArb
 */
public final class PageFlowDtArb_en extends ArrayResourceBundle {
    /**
     * These indices repeat PageFlowDtArb's and must stay equal to them. contents must keep the
     * same order and length, since lookup is by position.
     */
    public static final int ROOT_PAGE_FLOW_FOLDER_NAME = 0;
    public static final int ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT = 1;

    protected Object[] getContents() {
        return contents;
    }

    private static final Object[] contents = {
        // 0 - ROOT_PAGE_FLOW_FOLDER_NAME
        "Page Flows",
        // 1 - ROOT_PAGE_FLOW_FOLDER_TOOL_TIP_TEXT
        "Summarizes the project's page flows, including ADF task flows, JSF page flows, and others"
    };
}
