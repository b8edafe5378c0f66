package unnamed;

import java.io.Serializable;

/** The group an action was picked from, handed on to the screen it opens. */
public class InnerItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean fromGroup;
    public ActionItem parent;
    public ItemGroup group;

    public InnerItem(boolean fromGroup, ActionItem parent, ItemGroup group) {
        this.fromGroup = fromGroup;
        this.parent = parent;
        this.group = group;
    }
}
