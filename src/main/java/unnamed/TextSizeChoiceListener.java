package unnamed;

import android.content.DialogInterface;

/** The text size picked (small, medium, large) is kept as its text appearance style; page 1 reloads. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private static final int[] SIZES = {android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
    private final TextSizeMenuListener menu;

    TextSizeChoiceListener(TextSizeMenuListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.contentView.prefs.edit().putInt("txtSize", SIZES[which]).commit();
        dialog.dismiss();
        menu.contentView.CurrentPage = 1;
        new Thread(menu.contentView.loadContent).start();
    }
}
