package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** How a group's text cells look: columns, display mode, colours and alignment (1 centre, 2 left, 3 right). */
public class TextStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    public int columnCount;
    public int displayMode;
    public int selectedTextColor;
    public int textColor;
    public int alignment;

    public TextStyle(JSONObject json) {
        columnCount = json.optInt("columnCount");
        displayMode = json.optInt("displayMode");
        selectedTextColor = (int) json.optLong("selectedTextColor", 0xFFCC0000L);
        textColor = (int) json.optLong("textColor", 0xFF333333L);
        alignment = json.optInt("alignment");
    }
}
