package unnamed;

/** What a link in content asks for, beyond a reload or an original web address. */
public enum UrlActionType {
    NONE, ACTION, ACTIONGROUP
}
