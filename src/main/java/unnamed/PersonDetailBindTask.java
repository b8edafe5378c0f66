/*
 * Binds a person detail result to the page view. The header holds an avatar, name, badge,
 * subtitle, remark, three stat blocks and up to two buttons, and is followed by a list section
 * with an optional more button. Each part is shown when its data is present and hidden when that
 * data is null or its text is empty. Click listeners are created with this task so that they can
 * reach it. When the data is null, nothing is bound.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.PersonDetailPageView;

/**
 * 绑定结果数据到UI上
 *
 */
public final class PersonDetailBindTask implements Runnable {

    private PersonDetailPageView view;
    private PersonDetailData data;
    /**
     * Used here for the density conversion and the image URL. It is package-visible, so other
     * classes in the package can read it.
     */
    final BaseActivity activity;


    public PersonDetailBindTask(PersonDetailPageView paramPersonDetailPageView, PersonDetailData paramData, BaseActivity paramActivity)
    {
        view = paramPersonDetailPageView;
        data = paramData;
        activity = paramActivity;
    }

    @Override
    public final void run()
    {
        // Null data leaves every view as it was, including the visibility set by an earlier bind.
        if (data != null) {
            // header must be non-null; only profile is checked.
            PersonProfile profile = data.header.profile;
            // With no profile, the whole header layout is hidden and the buttons are not bound.
            if (profile != null)
            {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if (profile != null)
                {
                    // An empty string hides the matching view. The text fields of the profile must
                    // be non-null, because equals is called on them.
                    if (!profile.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // The same pixel size is used for the image URL request and for the
                        // loader, so a square avatar is requested. For example, if the conversion
                        // returns 128, the request is 128 by 128.
                        int avatarSize = DensityUtil.dipToPx(activity, 64.0F);
                        PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity,
                                ApiClient.getImageUrl(activity, profile.avatarUrl, avatarSize, avatarSize),
                                PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, avatarSize, avatarSize, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if (!profile.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(profile.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }
                    // The badge always gets one of two backgrounds, so no state from an earlier
                    // bind carries over.
                    if (profile.highlighted) {
                        PersonDetailPageView.getBadgeView(view).setBackgroundResource(R.drawable.person_badge_on);
                    } else {
                        PersonDetailPageView.getBadgeView(view).setBackgroundResource(R.drawable.person_badge_off);
                    }
                    if (!profile.subtitle.equals("")) {
                        PersonDetailPageView.getSubtitleView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSubtitleView(view).setText(profile.subtitle);
                    } else {
                        PersonDetailPageView.getSubtitleView(view).setVisibility(View.GONE);
                    }
                    if (!profile.remark.equals("")) {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getRemarkView(view).setText(profile.remark);
                    } else {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.GONE);
                    }
                    // Each stat block gets a third of the screen width minus 10. For a width of
                    // 1080 that is 1080 / 3 - 10 = 350. Integer division drops the remainder, so
                    // 1000 gives 333 - 10 = 323.
                    PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    // Prefixing with an empty string turns the count into a String before it is
                    // passed to setText.
                    PersonDetailPageView.getFirstCountView(view).setText("" + profile.firstStat.count);
                    PersonDetailPageView.getFirstLabelView(view).setText(profile.firstStat.label);
                    PersonDetailPageView.getSecondCountView(view).setText("" + profile.secondStat.count);
                    PersonDetailPageView.getSecondLabelView(view).setText(profile.secondStat.label);
                    PersonDetailPageView.getThirdCountView(view).setText("" + profile.thirdStat.count);
                    PersonDetailPageView.getThirdLabelView(view).setText(profile.thirdStat.label);
                    // Each stat gets a new listener holding this task and the same profile. It
                    // replaces any listener set by an earlier bind.
                    PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new PersonDetailFirstStatClickListener(this, profile));
                    PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new PersonDetailSecondStatClickListener(this, profile));
                    PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new PersonDetailThirdStatClickListener(this, profile));
                }
                // Buttons are bound only when a profile exists, and a null button hides its view.
                PersonButtonInfo primaryButton = data.header.primaryAction;
                if (primaryButton != null) {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(view).setText(primaryButton.text);
                    // An active primary button gets white text on one background. An inactive
                    // one gets a colour resource on another background.
                    if (primaryButton.active) {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.person_button_on);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.person_button_off);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.person_button_off_text));
                    }
                    // The listener is set whether the button is active or not, so clicks on an
                    // inactive primary button still reach it.
                    PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PersonDetailPrimaryButtonClickListener(this, primaryButton));
                } else {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }
                PersonButtonInfo secondaryButton = data.header.secondaryAction;
                // Visibility is set back to visible because an earlier bind with no secondary
                // button may have hidden it.
                if (secondaryButton != null) {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    // An inactive secondary button stays visible but disabled, with its text. It
                    // keeps the click listener it had from any earlier bind.
                    PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.text);
                    if (secondaryButton.active) {
                        // Enabled is set back to true because an earlier bind with an inactive
                        // button may have disabled it.
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.text);
                        PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new PersonDetailSecondaryButtonClickListener(this, secondaryButton));
                    } else {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            // The list section is bound whether or not a profile exists.
            PersonListSection listSection = data.listSection;
            if (listSection != null) {
                PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
                // A new adapter is built over the section's items on each bind.
                PersonDetailPageView.getListView(view).setAdapter(new PersonDetailAdapter(view, activity, listSection.items));
                // The more button's listener gets the whole section, not only its action.
                if (listSection.moreAction != null) {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(view).setOnClickListener(new PersonDetailMoreClickListener(this, listSection));
                } else {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
                }
            } else {
                // The more button is hidden along with the list, since otherwise it would keep the
                // visibility from an earlier bind.
                PersonDetailPageView.getListView(view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
            }
        }
    }

}
