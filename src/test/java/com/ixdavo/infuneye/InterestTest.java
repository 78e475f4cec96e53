/*
 * Drives the item screens (feed, search, detail, comments, report, share and deep link) under
 * Robolectric against TestApp's in-process BackendServer, then checks the outcome on screen, in
 * toasts, or by querying the backend directly. setUp registers an author, keeps its token, and
 * publishes two items in categories c1 and c2. Only the c1 item's id is kept, as lamp. The detail
 * helper reads the server's view of an item, so likes, collections and shares can be checked apart
 * from the UI. openDetail waits for the lamp title, so it fits only that item.
 */
package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.data;
import static com.ixdavo.infuneye.TestApp.lastToast;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static com.ixdavo.infuneye.TestApp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.ui.discover.activity.PublishCommentActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.interesting.activity.MoreInterestCategoryActivity;
import com.ixdavo.infuneye.ui.interesting.activity.ReportActivity;
import com.ixdavo.infuneye.ui.interesting.activity.SearchActivity;
import com.ixdavo.infuneye.ui.interesting.activity.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterestTest {
    /**
     * Reassigned by setUp before every test, together with the two strings below.
     */
    private BackendServer backend;
    private String author;
    private String lamp;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.registerDirect("13700000001", "作者", "abc123");
        // The author token publishes both items and is also the token every later detail() query
        // sends.
        author = TestApp.token("13700000001", "abc123");
        lamp = TestApp.publish(author, "c1", "复古台灯");
        TestApp.publish(author, "c2", "木质书架");
    }

    /**
     * Posts the id to goodsDetails with the given token and unwraps the reply through data().
     * Callers read counters such as likeNumber, focusNumber, shareNumber and the discussionOnlyOne
     * comment array from the returned object.
     */
    private JsonObject detail(String goodsId, String token) {
        return data(backend.call("platform-goods/goods/goodsDetails", "{\"goodsId\":\"" + goodsId + "\"}", token)).getAsJsonObject();
    }

    private IntrestDetailActivity openDetail(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntrestDetailActivity.class).putExtra("id", goodsId);
        IntrestDetailActivity detail = start(IntrestDetailActivity.class, intent);
        // Waiting for the title means the screen has loaded its details before any test taps a
        // button on it.
        waitForText(detail, "复古台灯");
        return detail;
    }

    @Test
    public void theFeedListsItemsOfTheChosenCategory() throws Exception {
        HomeMainActivity home = start(HomeMainActivity.class);
        // both tabs have answered before the category changes
        waitFor(() -> TestApp.texts(home).split("复古台灯", -1).length == 3);
        assertFalse(TestApp.texts(home).contains("木质书架"));
        // tv_more starts the category picker for a result; the test answers it by hand with
        // position 1 and expects the c2 item to appear.
        click(home, R.id.tv_more);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MoreInterestCategoryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(MoreInterestCategoryActivity.SELECT_CATEGORY_POSITION_KEY, 1));
        waitForText(home, "木质书架");
        // the other tab's list reloads on its own answer
        waitFor(() -> !TestApp.texts(home).contains("复古台灯"));
    }

    @Test
    public void theFeedsMessageIconOpensTheMessageCentreBehindTheLogIn() throws Exception {
        HomeMainActivity home = start(HomeMainActivity.class);
        click(home, R.id.iv_message);
        // While logged out, the message icon starts LoginActivity instead of the message centre.
        assertEquals(LoginActivity.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
        TestApp.registerAndLogin("13700000006", "读消息", "abc123");
        // A fresh home screen is started after logging in, and its icon now starts
        // MessageActivity.
        HomeMainActivity again = start(HomeMainActivity.class);
        click(again, R.id.iv_message);
        assertEquals(com.ixdavo.infuneye.ui.me.activity.MessageActivity.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void searchFindsAnItemByItsTitle() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("书架");
        // The search action only records the intent for SearchResultActivity, so the test starts
        // that screen itself from the recorded intent.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = TestApp.waitForStarted();
        SearchResultActivity result = start(SearchResultActivity.class, results);
        waitForText(result, "木质书架");
        assertFalse(TestApp.texts(result).contains("复古台灯"));
    }

    @Test
    public void theDetailShowsAnItemAndLikesAndCollectsIt() throws Exception {
        TestApp.registerAndLogin("13700000002", "读者", "abc123");
        IntrestDetailActivity detail = openDetail(lamp);
        click(detail, R.id.ll_zan);
        // Polls the server until the like is counted, then does the same for the collection
        // through focusNumber.
        waitFor(() -> detail(lamp, author).get("likeNumber").getAsInt() == 1);
        click(detail, R.id.ll_collection);
        waitFor(() -> detail(lamp, author).get("focusNumber").getAsInt() == 1);
    }

    @Test
    public void aLikeWhileLoggedOutGoesToLogIn() throws Exception {
        IntrestDetailActivity detail = openDetail(lamp);
        click(detail, R.id.ll_zan);
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted().getComponent().getClassName());
        // The logged-out tap must not reach the backend, so the like count is still 0.
        assertEquals(0, detail(lamp, author).get("likeNumber").getAsInt());
        // back from logging in, the like button takes taps again
        TestApp.registerAndLogin("13700000007", "登录后点赞", "abc123");
        // The same detail screen instance, now logged in, must accept a second tap that this time
        // registers the like.
        assertTrue(detail.findViewById(R.id.ll_zan).isClickable());
        click(detail, R.id.ll_zan);
        waitFor(() -> detail(lamp, author).get("likeNumber").getAsInt() == 1);
    }

    @Test
    public void aPostAndAReplyArePublishedAndListed() throws Exception {
        TestApp.registerAndLogin("13700000003", "评论者", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishCommentActivity.class).putExtra("id", lamp);
        PublishCommentActivity publish = start(PublishCommentActivity.class, intent);
        // With an empty content field, the first publish tap must leave the screen open.
        click(publish, R.id.replase);
        assertFalse(publish.isFinishing());
        type(publish, R.id.replasegoods_content, "灯光很温暖");
        click(publish, R.id.replase);
        waitFor(publish::isFinishing);
        IntrestDetailActivity detail = openDetail(lamp);
        waitForText(detail, "灯光很温暖");
        // Switches to the item's author, whose own detail view offers liking and replying to a
        // comment.
        TestApp.registerAndLoginExisting("13700000001", "abc123");
        IntrestDetailActivity own = openDetail(lamp);
        waitForText(own, "灯光很温暖");
        // rl_zan likes the first comment; the check reads likeNumber of element 0 in
        // discussionOnlyOne.
        click(own, R.id.rl_zan);
        waitFor(() -> detail(lamp, author).getAsJsonArray("discussionOnlyOne").get(0).getAsJsonObject().get("likeNumber").getAsInt() == 1);
        click(own, R.id.tv_reply);
        type(own, R.id.et_content, "谢谢喜欢");
        click(own, R.id.tv_publish);
        // The reply is verified on a newly opened detail screen, which reloads the comments.
        IntrestDetailActivity again = openDetail(lamp);
        waitForText(again, "谢谢喜欢");
    }

    @Test
    public void aReportIsFiled() throws Exception {
        TestApp.registerAndLogin("13700000004", "举报者", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("id", lamp);
        ReportActivity report = start(ReportActivity.class, intent);
        waitForText(report, "广告或垃圾信息");
        // Submitting with no reason ticked only shows the warning toast.
        click(report, R.id.tv_ex);
        assertEquals("请至少选择一项举报内容！", lastToast());
        // The reasons are the children of ll_content; performClick returns true only when a click
        // listener ran, so the assert also proves the row reacts.
        View firstReason = ((android.view.ViewGroup) report.findViewById(R.id.ll_content)).getChildAt(0);
        assertTrue(firstReason.performClick());
        click(report, R.id.tv_ex);
        waitFor(report::isFinishing);
        assertEquals("举报成功！", lastToast());
    }

    @Test
    public void aLinkWithTheItemsIdOpensItsDetail() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("infuneye://goods?goodsId=" + lamp));
        assertEquals(IntrestDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        waitForText(start(IntrestDetailActivity.class, link.setClass(RuntimeEnvironment.getApplication(), IntrestDetailActivity.class)), "复古台灯");
    }

    @Test
    public void aDeletedItemClosesItsDetail() throws Exception {
        // The item is deleted on the server before its detail opens, so loading it ends the screen
        // with a toast.
        backend.call("platform-goods/goods/deleteGoods", "{\"goodsId\":\"" + lamp + "\"}", author);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntrestDetailActivity.class).putExtra("id", lamp);
        IntrestDetailActivity detail = start(IntrestDetailActivity.class, intent);
        waitFor(detail::isFinishing);
        assertEquals("该趣物已被删除", lastToast());
    }

    @Test
    public void shareReportsWhatTheChooserReturned() throws Exception {
        TestApp.registerAndLogin("13700000005", "分享者", "abc123");
        IntrestDetailActivity detail = openDetail(lamp);
        click(detail, R.id.ll_share);
        // The share button starts a chooser for a result; a cancel with no data yields a toast
        // that begins with a space.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(" 分享取消了", lastToast());
        click(detail, R.id.ll_share);
        // An OK result that carries a platform extra is counted on the server, where shareNumber
        // comes back as the string "1".
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("platform", "qq"));
        waitFor(() -> "1".equals(detail(lamp, author).get("shareNumber").getAsString()));
        waitFor(() -> "分享成功！".equals(lastToast()));
    }

    @Test
    public void anItemPublishedInAnActivityShowsItsTag() throws Exception {
        // Creates a team in activity a1, publishes an item with that team and activeId, takes the
        // first entry of myGoods area 3 as its id, and passes the review with a null token. The
        // detail is then expected to show 寻找身边的好设计 between # signs.
        backend.call("platform-user/team/createTeamVo", "{\"activityId\":\"a1\",\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"灯具小队\",\"teamBrief\":\"收集好灯\"}", author);
        String team = data(backend.call("platform-user/team/searchMyTeamByUserId", "{\"teamType\":\"1\"}", author)).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsString();
        backend.call("platform-goods/goods/releaseGoods", "{\"catCode\":\"c1\",\"title\":\"设计台灯\",\"contentM\":\"设计台灯的介绍\",\"picDfs\":\"http://media.example/image/p_1x1.jpg\",\"teamId\":\""
                + team + "\",\"activeId\":\"a1\"}", author);
        String id = data(backend.call("platform-goods/goods/myGoods", "{\"goodsAreaType\":\"3\"}", author)).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsString();
        backend.call("operator/goods/review", "{\"goodsId\":\"" + id + "\",\"pass\":\"1\"}", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntrestDetailActivity.class).putExtra("id", id);
        waitForText(start(IntrestDetailActivity.class, intent), "#寻找身边的好设计#");
    }
}
