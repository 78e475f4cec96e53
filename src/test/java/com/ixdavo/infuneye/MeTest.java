/*
 * Covers the Me tab and the screens it leads to: name and points, follows and fans, the message
 * centre, points history and exchange, team activities, the update dialog and the unread badge.
 * All of these run under Robolectric against TestApp's backend. setUp registers the owner 主人 and
 * the visitor 访客 and publishes one item by the owner. visit makes the visitor like, collect and
 * comment on that item through direct backend calls, which produces the messages and points the
 * tests read. home() waits until both feed tabs hold items; meTab then switches to the Me tab, and
 * badge reads the unread count from the fragment tagged "3".
 */
package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.lastToast;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static com.ixdavo.infuneye.TestApp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import backend.BackendServer;

import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberDetailActivity;
import com.ixdavo.infuneye.ui.me.activity.CommentsActivity;
import com.ixdavo.infuneye.ui.me.activity.IntegralHistoryActivity;
import com.ixdavo.infuneye.ui.me.activity.InteraglChangeActivity;
import com.ixdavo.infuneye.ui.me.activity.MessageActivity;
import com.ixdavo.infuneye.ui.me.activity.MyActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFansActivity;
import com.ixdavo.infuneye.ui.me.activity.MyFocusActivity;
import com.ixdavo.infuneye.ui.me.activity.XNChatActivity;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private BackendServer backend;
    private String item;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.registerDirect("13400000001", "主人", "abc123");
        TestApp.registerDirect("13400000002", "访客", "abc123");
        item = TestApp.publish(TestApp.token("13400000001", "abc123"), "c1", "手工陶杯");
    }

    /** Another user likes, collects and comments on the owner's item. */
    private void visit(String token) {
        // Each of the three calls acts on the shared item id with the visitor's token: a like of
        // 1, a collect with isFocus "1", and one comment whose text later tests search for.
        backend.call("platform-goods/goods/likeGoods", "{\"goodsId\":\"" + item + "\",\"likeNumber\":1}", token);
        backend.call("platform-goods/goods/focusGoods", "{\"goodsId\":\"" + item + "\",\"isFocus\":\"1\"}", token);
        backend.call("platform-goods/goods/comment", "{\"goodsId\":\"" + item + "\",\"content\":\"杯子真好看\"}", token);
    }

    /** Home, once both feed tabs have answered, so that no answer lands in the next test. */
    private HomeMainActivity home() throws Exception {
        HomeMainActivity home = start(HomeMainActivity.class);
        waitFor(() -> {
            // The fragment tagged "0" is the feed; its child fragments are the tabs.
            java.util.List<android.support.v4.app.Fragment> tabs = home.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments();
            for (android.support.v4.app.Fragment tab : tabs) {
                // Any tab whose list is still empty makes the check fail at once, so polling
                // continues.
                if (((PullLoadMoreRecyclerView) tab.getView().findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView().getAdapter().getItemCount() == 0) {
                    return false;
                }
            }
            // Before the tabs attach, the list is empty and the loop passes, so requiring exactly
            // two tabs also keeps this from succeeding too early.
            return tabs.size() == 2;
        });
        return home;
    }

    private HomeMainActivity meTab() throws Exception {
        HomeMainActivity home = home();
        click(home, R.id.tv_tab_me);
        return home;
    }

    /** The Me tab's unread badge. */
    private android.widget.TextView badge(HomeMainActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.tv_message);
    }

    @Test
    public void theMeTabShowsTheUsersNameAndPoints() throws Exception {
        visit(TestApp.token("13400000002", "abc123"));
        TestApp.registerAndLoginExisting("13400000001", "abc123");
        HomeMainActivity home = meTab();
        waitForText(home, "主人");
        // After one visit the owner's points are expected to read exactly "2".
        assertEquals("2", ((android.widget.TextView) home.findViewById(R.id.tv_jf_mun)).getText().toString());
    }

    @Test
    public void followingAUserShowsInMyFollowsAndTheirFans() throws Exception {
        TestApp.registerAndLoginExisting("13400000002", "abc123");
        // Reads the item's userId with no token to get the owner's id for the profile screen.
        String owner = TestApp.data(backend.call("platform-goods/goods/goodsDetails", "{\"goodsId\":\"" + item + "\"}", null))
                .getAsJsonObject().get("userId").getAsString();
        MemberDetailActivity profile = start(MemberDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", owner));
        // The "+ 关注" label shows the profile has loaded and is not yet followed.
        waitForText(profile, "+ 关注");
        click(profile, R.id.tv_focus);
        waitFor(() -> "关注成功".equals(lastToast()));
        waitForText(start(MyFocusActivity.class), "主人");
        TestApp.registerAndLoginExisting("13400000001", "abc123");
        // Logged in as the owner, the fans list must name the visitor.
        waitForText(start(MyFansActivity.class), "访客");
    }

    @Test
    public void theMessageCentreListsMessagesByKindAndOpensThem() throws Exception {
        visit(TestApp.token("13400000002", "abc123"));
        TestApp.registerAndLoginExisting("13400000001", "abc123");
        MessageActivity messages = start(MessageActivity.class);
        waitForText(messages, "杯子真好看");
        waitForText(messages, "手工陶杯");
        // ll_comment only records the intent for CommentsActivity, so the test starts it from that
        // intent and checks the comment text there.
        click(messages, R.id.ll_comment);
        Intent next = TestApp.waitForStarted();
        assertEquals(CommentsActivity.class.getName(), next.getComponent().getClassName());
        waitForText(start(CommentsActivity.class, next), "杯子真好看");
    }

    @Test
    public void customerServiceOpensItsChat() throws Exception {
        HomeMainActivity home = meTab();
        click(home, R.id.ll_me_kefu);
        Intent next = TestApp.waitForStarted();
        assertEquals(XNChatActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pointsHistoryListsTheRecordsAndAnExchangeNeedsEnoughPoints() throws Exception {
        visit(TestApp.token("13400000002", "abc123"));
        TestApp.registerAndLoginExisting("13400000001", "abc123");
        IntegralHistoryActivity history = start(IntegralHistoryActivity.class);
        waitForText(history, "手工陶杯");
        click(history, R.id.ll_type);
        // ll_type opens a dialog; choosing tv_three_month must change the label and keep the
        // item's record listed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_three_month).performClick();
        waitForText(history, "最近三个月");
        waitForText(history, "手工陶杯");
        InteraglChangeActivity exchange = start(InteraglChangeActivity.class);
        // Waits for the balance of 2 to show. With fewer than 100 points, tv_all is refused
        // locally, and an explicit 100 is refused with a separate toast.
        waitFor(() -> TestApp.texts(exchange).contains("2"));
        click(exchange, R.id.tv_all);
        assertEquals("不足100积分，无法兑换", lastToast());
        type(exchange, R.id.et_amount, "100");
        click(exchange, R.id.tv_change);
        waitFor(() -> "积分不足".equals(lastToast()));
    }

    @Test
    public void myActivitiesListTheActivitiesOfMyTeams() throws Exception {
        String token = TestApp.token("13400000001", "abc123");
        // Creates a team for activity a1 with the owner's token, then logs in as the owner so
        // MyActivity lists that activity's title.
        backend.call("platform-user/team/createTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"activityId\":\"a1\",\"teamName\":\"设计先锋\",\"teamBrief\":\"发现好设计\"}", token);
        TestApp.registerAndLoginExisting("13400000001", "abc123");
        waitForText(start(MyActivity.class), "寻找身边的好设计");
    }

    @Test
    public void homeOffersTheNewerVersion() throws Exception {
        HomeMainActivity home = home();
        // Home is expected to open an AlertDialog offering an update; the download-failure
        // broadcast must then produce its toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        home.sendBroadcast(new Intent("android.intent.action.infuneye.ACTION_DOWNLOADAPK_FAIL"));
        waitFor(() -> "新版本下载失败".equals(lastToast()));
    }

    @Test
    public void theUnreadBadgeFallsOnceReadAndRisesWithANewFollow() throws Exception {
        // The returned value is used below as the owner's user id in the follow call.
        String owner = TestApp.registerAndLoginExisting("13400000001", "abc123");
        HomeMainActivity home = meTab();
        waitFor(() -> badge(home).getVisibility() == android.view.View.VISIBLE);
        // Fetches messages of each of these types with the owner's token; afterwards the badge is
        // expected to hide.
        for (int type : new int[]{0, 1, 2, 3, 5}) {
            backend.call("platform-im/im/getAllMessage", "{\"messageType\":" + type + "}", TestApp.token("13400000001", "abc123"));
        }
        HomeMainActivity read = meTab();
        waitFor(() -> badge(read).getVisibility() != android.view.View.VISIBLE);
        Thread.sleep(5);
        // The visitor follows the owner, and a fresh Me tab must show the badge again with the
        // count 1.
        backend.call("platform-goods/attention/isAttention", "{\"publishUserId\":\"" + owner + "\",\"isAttention\":\"1\"}", TestApp.token("13400000002", "abc123"));
        HomeMainActivity followed = meTab();
        waitFor(() -> "1".equals(badge(followed).getText().toString()) && badge(followed).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aGatedScreenWhileLoggedOutGoesToLogIn() throws Exception {
        HomeMainActivity home = meTab();
        // While logged out, ll_mexiaodui starts LoginActivity.
        click(home, R.id.ll_mexiaodui);
        assertEquals(LoginActivity.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
    }
}
