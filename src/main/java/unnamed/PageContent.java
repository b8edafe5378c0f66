package unnamed;

import java.io.Serializable;

/** What a detail page (view types 3 and 301) shows, under its content. */
public class PageContent<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = 1L;

    public final T content;

    public PageContent(T content) {
        this.content = content;
    }
}
