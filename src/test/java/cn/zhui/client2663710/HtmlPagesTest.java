/*
 * Robolectric tests for the community screens that show one microblog post with its comments and
 * one person's page. open walks from home through the community screen to an entry and then runs
 * the main looper past the tabs' delay; until keeps advancing that clock while it waits, so
 * delayed posts and layout happen. Reloads are triggered by calling onActivityResult with request
 * code 60234, after the test has edited the fake server's data to mark an item members-only or to
 * remove it. The tests then check which alert appears and what its retry, login or close choices
 * do. Between loads each test changes a visible value, such as a comment, an image or a follower
 * count, so the next assertion shows that a new load really arrived.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cn.zhui.client2663710.view.PersonDetailPageView;
import cn.zhui.client2663710.view.WeiboDetailPageView;
import unnamed.UserLinkSpan;

public class HtmlPagesTest extends AppTestCase {

    /**
     * Waits for a queued start and builds a set-up BaseActivity from it; the intent is consumed,
     * so each start can be followed once.
     */
    static BaseActivity follow(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** From the start: home, the community page, then its entry; the page after the tab delay. */
    static BaseActivity open(String entry) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "社区"));
        click(textViews(home.getWindow().getDecorView(), "社区").get(0));
        BaseActivity community = follow(home);
        waitFor(() -> shows(community.getWindow().getDecorView(), entry));
        click(textViews(community.getWindow().getDecorView(), entry).get(0));
        BaseActivity page = follow(community);
        // Without this, the tab content posted with a delay would not be laid out when the test
        // looks at it.
        settle();
        return page;
    }

    /** Runs the main looper past the tabs' 500 ms delay. */
    static void settle() {
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits with the clock running, for the tabs' delay and the layout. */
    static void until(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the fake clock on by 50 ms before testing the condition, so a 500 ms
            // delay has passed after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void theMicroblogShowsItsPostAndCommentsWhoseUsersOpenTheirPages() {
        BaseActivity page = open("微博详情");
        WeiboDetailPageView v = (WeiboDetailPageView) page.touchView.getChildAt(0);
        TextView content = (TextView) v.findViewById(R.id.weibo_content);
        // The post's text keeps its @mention, which is also made clickable.
        assertEquals("周末去江边拍了日落，和 @李四 一起。", content.getText().toString());
        assertTrue(shows(root(page), "张三") && shows(root(page), "拍得真好") && shows(root(page), "查看更多"));
        v.findViewById(R.id.weibo_image).performClick();
        // Tapping the post's image starts a screen carrying the picture's source as SourceID.
        assertEquals("album/1.png", started(page).getStringExtra("SourceID"));
        UserLinkSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), UserLinkSpan.class);
        // Exactly one UserLinkSpan marks the one mentioned user; clicking it opens that person's
        // page.
        assertEquals(1, links.length);
        links[0].onClick(content);
        BaseActivity person = follow(page);
        waitFor(() -> shows(root(person), "上海"));
        assertTrue(person.touchView.getChildAt(0) instanceof PersonDetailPageView);
        // Avatar and name in a comment row both open the comment author's page; the two rows
        // belong to different people, so the pages show different cities.
        ListView list = WeiboDetailPageView.getListView(v);
        list.getChildAt(0).findViewById(R.id.thumb_avatar).performClick();
        BaseActivity avatar = follow(page);
        waitFor(() -> shows(root(avatar), "上海"));
        list.getChildAt(1).findViewById(R.id.user_name).performClick();
        BaseActivity name = follow(page);
        waitFor(() -> shows(root(name), "广州"));
    }

    @Test
    public void eachTabBuildsItsListOnceAndItsReloadRowPagesThatList() {
        BaseActivity page = open("微博详情");
        WeiboDetailPageView v = (WeiboDetailPageView) page.touchView.getChildAt(0);
        ListView list = WeiboDetailPageView.getListView(v);
        // The comment tab starts with four rows.
        assertEquals(4, list.getAdapter().getCount());
        click(WeiboDetailPageView.getReplyTabLabel(v));
        until(() -> shows(root(page), "转发微博"));
        // The reply tab's list replaces the comment tab's; no comment text remains shown.
        assertFalse(shows(root(page), "拍得真好"));
        click(WeiboDetailPageView.getCommentTabLabel(v));
        until(() -> shows(root(page), "拍得真好"));
        click(textViews(root(page), "查看更多").get(0));
        // The "see more" row loads the tab's next part and puts a "load more" row under it; the
        // reply tab's rows stay absent.
        until(() -> shows(root(page), "下次一起去") && shows(root(page), "加载更多"));
        assertFalse(shows(root(page), "分享给朋友"));
        click(textViews(root(page), "加载更多").get(0));
        until(() -> shows(root(page), "收藏了"));
        // After the last page the list holds seven rows and the "load more" row is gone.
        assertEquals(7, list.getAdapter().getCount());
        assertFalse(shows(root(page), "加载更多"));
        click(WeiboDetailPageView.getReplyTabLabel(v));
        until(() -> shows(root(page), "转发微博"));
        click(textViews(root(page), "查看更多").get(0));
        until(() -> shows(root(page), "分享给朋友"));
        // The reply tab pages its own list, so it ends with its own four rows instead of the
        // comment tab's seven.
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void aFailedMicroblogReloadOffersItsActionsAndRetryLoadsAgain() throws Exception {
        BaseActivity page = open("微博详情");
        click(page.findViewById(R.id.base_refresh));
        // The refresh button here shows the post's source in an alert.
        assertEquals("来自 追客户端", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().dismiss();
        JSONObject weibo = server.data.getJSONObject("weibos").getJSONObject("weibo1").put("membersOnly", true);
        // Marking the post members-only and then sending the 60234 result makes the reload fail
        // with a login-required status whose first choice is login.
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && "请先登录".equals(shadowOf(latestAlert()).getTitle().toString()));
        assertEquals("登录", shadowOf(latestAlert()).getItems()[0].toString());
        weibo.remove("membersOnly");
        weibo.getJSONArray("comments").put(0, new JSONObject("{\"by\": \"person3\", \"text\": [{\"text\": \"新评论\"}]}"));
        // Item 1 is retry; the changed first comment shows that the retry loaded the post again.
        shadowOf(latestAlert()).clickOnItem(1);
        until(() -> shows(root(page), "新评论"));
    }

    @Test
    public void aMicroblogLoadErrorOffersRetryAndClose() throws Exception {
        BaseActivity page = open("微博详情");
        JSONObject weibos = server.data.getJSONObject("weibos");
        // Removing the post makes the next load throw with HTTP 404.
        Object weibo = weibos.remove("weibo1");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        // Putting it back with a different image lets the retry be recognised through the loaded
        // result's image source.
        weibos.put("weibo1", new JSONObject(weibo.toString()).put("image", "album/3.png"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WeiboDetailPageView v = (WeiboDetailPageView) page.touchView.getChildAt(0);
        until(() -> WeiboDetailPageView.getResult(v).detail.content.image.sourceId.equals("album/3.png") && shows(root(page), "拍得真好"));
        weibos.remove("weibo1");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        // On a second error the negative button closes the screen.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(page::isFinishing);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void thePersonPageShowsItsHeaderAndEntries() {
        BaseActivity page = open("个人主页");
        PersonDetailPageView v = (PersonDetailPageView) page.touchView.getChildAt(0);
        until(() -> shows(root(page), "签到奖励"));
        for (String text : new String[] {"张三", "北京 · 摄影爱好者", "认证用户", "1", "微博", "3", "关注", "12", "粉丝", "加关注",
                "发布了微博", "周末去江边拍了日落", "10分钟前", "每日签到", "金币：10", "银币：20"}) {
            assertTrue(text, shows(root(page), text));
        }
        // The badge background comes from the drawable for the on state.
        assertEquals(R.drawable.person_badge_on, shadowOf(PersonDetailPageView.getBadgeView(v).getBackground()).getCreatedFromResId());
        assertEquals("私信", PersonDetailPageView.getSecondaryButton(v).getText().toString());
        // The secondary message button is shown but disabled.
        assertFalse(PersonDetailPageView.getSecondaryButton(v).isEnabled());
        ListView list = PersonDetailPageView.getListView(v);
        // The picture in the first entry opens the picture screen, while a tap on the row opens
        // the post itself.
        list.getChildAt(0).findViewById(R.id.purecon).performClick();
        assertEquals("album/2.png", started(page).getStringExtra("SourceID"));
        click(list.getChildAt(0));
        waitFor(() -> shows(root(follow(page)), "周末去江边拍了日落，和 @李四 一起。"));
        // The first stat block opens a microblog detail screen.
        click(PersonDetailPageView.getFirstStatLayout(v));
        assertEquals(WeiboDetailPageView.class, follow(page).touchView.getChildAt(0).getClass());
        // The more button opens the community screen, which lists the person page entry again.
        click(PersonDetailPageView.getMoreButton(v));
        BaseActivity community = follow(page);
        waitFor(() -> shows(root(community), "个人主页"));
    }

    @Test
    public void thePersonPageReloadsAfterAFailedStatusOrAnError() throws Exception {
        BaseActivity page = open("个人主页");
        click(page.findViewById(R.id.base_refresh));
        // The refresh alert here shows the person's location and description line.
        assertEquals("北京 · 摄影爱好者", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().dismiss();
        JSONObject persons = server.data.getJSONObject("persons");
        JSONObject person = persons.getJSONObject("person1").put("membersOnly", true);
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && "请先登录".equals(shadowOf(latestAlert()).getTitle().toString()));
        person.remove("membersOnly");
        // Each successful reload is recognised by a new follower count: 13 after the login retry,
        // 14 after the error retry.
        person.put("followers", 13);
        shadowOf(latestAlert()).clickOnItem(1);
        until(() -> shows(root(page), "13"));
        persons.remove("person1");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        persons.put("person1", person.put("followers", 14));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loading dialog must be closed once the retried data is shown.
        until(() -> shows(root(page), "14") && !PersonDetailPageView.getProgressDialog((PersonDetailPageView) page.touchView.getChildAt(0)).isShowing());
        persons.remove("person1");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        // On the last error the negative button finishes the screen.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(page::isFinishing);
    }
}
