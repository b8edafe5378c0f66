/*
 * Fills the shake result panel from the view's current shake item, choosing the section by the
 * view's shake type. Type 11 fills the user section, 12 the message section, 18 the award section
 * and 19 the picture section, and each gets a click listener that dispatches the item's first
 * action. Images go through the activity's image loader at the view's image size, except the
 * message icon. Nothing happens while the shake item is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {
    /**
     * Package-visible so the panel click listeners can read the same view and its shake item.
     */
    final CShakeView view;

    public ShakeUiUpdater(CShakeView shakeView) {
        this.view = shakeView;
    }

    public final void run() {
        // With no shake item the panel is left as it is and the loading flag is not cleared.
        if (CShakeView.getShakeItem(this.view) != null) {
            int size;
            // fill the panel that matches the kind of shake result
            switch (CShakeView.getShakeType(this.view)) {
                // User section: the avatar at the view's image size, the name, and a description
                // line.
                case 11:
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), ApiClient.getImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeItem(this.view).detail.user.avatarUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getUserAvatarView(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getUserNameView(this.view).setText(CShakeView.getShakeItem(this.view).detail.user.name);
                    // The description line is the shake_person label followed at once by the
                    // user's description, with no separator added.
                    CShakeView.getUserDescriptionView(this.view).setText(new StringBuilder(String.valueOf(CShakeView.getActivity(this.view).getString(R.string.shake_person))).append(CShakeView.getShakeItem(this.view).detail.user.description).toString());
                    CShakeView.getUserPanel(this.view).setOnClickListener(new ShakeUserPanelClickListener(this));
                    break;
                case 12:
                    // The message icon uses a fixed 32 dp converted to pixels for the screen
                    // density, e.g. 64 px at density 2.0, rather than the view's image size, and
                    // falls back to the default icon.
                    size = DensityUtil.dipToPx(CShakeView.getActivity(this.view), 32.0f);
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), ApiClient.getImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeItem(this.view).detail.message.iconUrl, size, size), CShakeView.getMessageIconView(this.view), CShakeView.getActivity(this.view).defaultIcon, size, size, null, 0);
                    // The title is shown with a colon appended, e.g. "News" becomes "News:".
                    CShakeView.getMessageTitleView(this.view).setText(new StringBuilder(String.valueOf(CShakeView.getShakeItem(this.view).detail.message.title)).append(":").toString());
                    CShakeView.getMessageContentView(this.view).setText(CShakeView.getShakeItem(this.view).detail.message.content);
                    // An empty image URL hides the image view, and a non-empty one makes it
                    // visible again, so an image hidden for an earlier result comes back. The URL
                    // must not be null here.
                    if (CShakeView.getShakeItem(this.view).detail.message.imageUrl.equals("")) {
                        CShakeView.getMessageImageView(this.view).setVisibility(View.GONE);
                    } else {
                        CShakeView.getMessageImageView(this.view).setVisibility(View.VISIBLE);
                        CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), ApiClient.getImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeItem(this.view).detail.message.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getMessageImageView(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    }
                    CShakeView.getMessagePanel(this.view).setOnClickListener(new ShakeMessagePanelClickListener(this));
                    break;
                case 18:
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), ApiClient.getImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeItem(this.view).detail.award.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getAwardImageView(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getAwardTitleView(this.view).setText(CShakeView.getShakeItem(this.view).detail.award.title);
                    // The cup icon shows whether the award is achieved: the filled cup when true,
                    // the empty cup otherwise.
                    if (CShakeView.getShakeItem(this.view).detail.award.achieved) {
                        CShakeView.getAwardStateView(this.view).setImageResource(R.drawable.cup_fill_small);
                    } else {
                        CShakeView.getAwardStateView(this.view).setImageResource(R.drawable.cup_none_small);
                    }
                    CShakeView.getAwardSubtitleView(this.view).setText(CShakeView.getShakeItem(this.view).detail.award.subtitle);
                    CShakeView.getAwardDescriptionView(this.view).setText(CShakeView.getShakeItem(this.view).detail.award.description);
                    CShakeView.getAwardPanel(this.view).setOnClickListener(new ShakeAwardPanelClickListener(this));
                    break;
                case 19:
                    // The picture section takes its image URL from the message detail of the item.
                    CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), ApiClient.getImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeItem(this.view).detail.message.imageUrl, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view)), CShakeView.getPictureView(this.view), CShakeView.getActivity(this.view).defaultImage, CShakeView.getImageSize(this.view), CShakeView.getImageSize(this.view), null, 0);
                    CShakeView.getPicturePanel(this.view).setOnClickListener(new ShakePicturePanelClickListener(this));
                    break;
            }
            // This also runs for types not in the switch: the panel is shown and
            // loading is cleared.
            CShakeView.getResultPanel(this.view).setVisibility(View.VISIBLE);
            // Loading is cleared only here, after the panel is made visible.
            CShakeView.setLoading(this.view, false);
        }
    }
}
