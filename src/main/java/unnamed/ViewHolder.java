/*
 * Holds the widgets of one person entry row; the fields are package-visible and set from outside,
 * because the constructor fills in none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person's entry row (PersonDetailAdapter). */
final class ViewHolder {
    ImageView icon;
    ImageView pureImage;
    ImageView infoImage;
    TextView title;
    TextView content;
    TextView infoTitle;
    TextView info;
    TextView time;
    TextView goldCoin;
    TextView silverCoin;
    RelativeLayout contentLayout;

    ViewHolder(PersonDetailAdapter adapter, byte unused) {
    }
}
