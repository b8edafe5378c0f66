package unnamed;

import java.io.Serializable;

/** One picture source: its id, which is the picture's path on the server. */
public class SourceItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;

    public SourceItem(String id) {
        this.id = id;
    }
}
