package unnamed;

/** A row of a comment list that is not a comment: the reload row, with its label as title. */
public class HeaderItem extends ListEntry {
    private static final long serialVersionUID = 1L;

    public HeaderItem(String title) {
        this.title = title;
    }
}
