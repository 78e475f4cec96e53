/*
 * Covers the team features end to end under Robolectric: the activities tab, creating a team
 * through its form, asking to join and accepting, the member list, disbanding, refusing a full
 * team, keyword search, drawer menus and a team's rank. Other users and their teams are seeded by
 * direct backend calls using tokens from TestApp.token. The app's own user is switched with
 * logInAs or TestApp.registerAndLogin. Results are read from toasts, on-screen text, recorded
 * activity starts and TIMCloud group membership. setUp gives each test an empty backend and IM
 * state.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ixdavo.infuneye.activity.HomeMainActivity;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.tencentQcloudIM.business.InitBusiness;
import com.ixdavo.infuneye.ui.activities.activity.ActivitiesListActivity;
import com.ixdavo.infuneye.ui.activities.activity.CreateTeamActivity;
import com.ixdavo.infuneye.ui.activities.activity.MyTeamActivity;
import com.ixdavo.infuneye.ui.activities.activity.MemberListActivity;
import com.ixdavo.infuneye.ui.activities.activity.TeamDetailActivity;
import com.ixdavo.infuneye.ui.activities.fragment.ActivitiesFrag;
import com.ixdavo.infuneye.ui.home.activity.TeamSearchResultActivity;
import com.ixdavo.infuneye.ui.me.activity.InviteFriendsActivity;
import com.ixdavo.infuneye.ui.me.activity.MyCollectionActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.ui.me.activity.TeamStatusActivity;
import com.ixdavo.infuneye.ui.me.activity.WebViewLoadHtmlActivity;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;
import com.ixdavo.infuneye.widget.PullLoadMoreRecyclerView;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
    }

    /**
     * Lists the token user's teams of the given type and returns the first as a TeamDto. Callers
     * rely on that user having one team of the type. Type "1" follows createTeam with an activity
     * id, and "0" follows createGoodsTeamVo.
     */
    private TeamDto team(String token, String type) {
        JsonArray teams = data(backend.call("platform-user/team/searchMyTeamByUserId", "{\"teamType\":\"" + type + "\"}", token)).getAsJsonArray();
        return new Gson().fromJson(teams.get(0), TeamDto.class);
    }

    private String logInAs(String phone) throws Exception {
        String id = TestApp.registerAndLoginExisting(phone, "abc123");
        InitBusiness.login(id);
        return id;
    }

    /**
     * Walks the creation form through its checks. Submitting without an avatar gives the avatar
     * toast. Picking a local picture returns a 40×40 PNG, and the test waits for the upload toast.
     * A one-character name gets the 3-to-10 length toast. Finally the real name is entered, and
     * the screen must finish with the success toast.
     */
    private void createTeam(String activityId, String name, String brief) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity.class).putExtra("id", activityId);
        CreateTeamActivity create = start(CreateTeamActivity.class, intent);
        click(create, R.id.tv_ex);
        assertEquals("请选择小队头像。", lastToast());
        click(create, R.id.ll_header);
        click(create, R.id.select_local_picture);
        // The picker's own request intent is passed back to receiveResult, so the result is
        // matched to that request.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = new File(create.getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "头像上传成功".equals(lastToast()));
        type(create, R.id.create_team_name, "好");
        type(create, R.id.create_team_brief, brief);
        click(create, R.id.tv_ex);
        assertEquals("小队名称字数应在3到10的范围内！", lastToast());
        type(create, R.id.create_team_name, name);
        click(create, R.id.tv_ex);
        waitFor(create::isFinishing);
        assertEquals("创建成功。", lastToast());
    }

    @Test
    public void theActivitiesTabListsActivitiesAndAnEndedOneOpensItsWinners() throws Exception {
        HomeMainActivity home = start(HomeMainActivity.class);
        click(home, R.id.tv_tab_activity);
        waitForText(home, "寻找身边的好设计");
        // Only the ActivitiesFrag's list is scrolled, to position 1, bringing its second item into
        // view so the winners link can be found.
        for (android.support.v4.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ActivitiesFrag) {
                ((PullLoadMoreRecyclerView) tab.getView().findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView().scrollToPosition(1);
            }
        }
        waitForText(home, "查看获奖名单");
        TestApp.clickText(home, "查看获奖名单");
        Intent winners = TestApp.waitForStarted();
        assertEquals(WebViewLoadHtmlActivity.class.getName(), winners.getComponent().getClassName());
        // The winners page URL must end with the share path of activity a2.
        assertTrue(winners.getExtras().getString("WEBACTIVITY_URL_KEY").endsWith("share/activity/a2"));
    }

    @Test
    public void createJoinAcceptListAndDisbandATeam() throws Exception {
        TestApp.registerDirect("13600000001", "队长", "abc123");
        TestApp.registerDirect("13600000002", "队员", "abc123");
        String captainId = logInAs("13600000001");
        createTeam("a1", "设计小队", "一起找好设计");
        TeamDto team = team(UncacheSharedPreferencesManager.getInstance().getUserToken(), "1");
        // Creating the team must also make the captain a member of its IM group in TIMCloud.
        assertTrue(TIMCloud.get().isGroupMember(team.getId(), captainId));

        String memberId = logInAs("13600000002");
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra("teamBean", team);
        TeamDetailActivity detail = start(TeamDetailActivity.class, detailIntent);
        waitForText(detail, "设计小队");
        // For a non-member this button sends a join request, which must end with the wait_accept
        // toast.
        click(detail, R.id.team_operation);
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.wait_accept).equals(lastToast()));

        logInAs("13600000001");
        TeamStatusActivity status = start(TeamStatusActivity.class);
        waitForText(status, "申请加入设计小队");
        // The captain accepts on the status screen, and the test waits until TIMCloud lists the
        // new member in the group.
        click(status, R.id.positive_button);
        waitFor(() -> TIMCloud.get().isGroupMember(team.getId(), memberId));

        Intent membersIntent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class).putExtra("bean", team);
        MemberListActivity members = start(MemberListActivity.class, membersIntent);
        waitForText(members, "队员");

        // Reopened with the same intent as the captain, the detail screen shows the disband text.
        // Its add icon must start InviteFriendsActivity for result.
        TeamDetailActivity own = start(TeamDetailActivity.class, detailIntent);
        waitForText(own, "解散小队");
        click(own, R.id.iv_add);
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(own).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(own, R.id.team_operation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(own::isFinishing);
        // After disbanding, the team detail call without a token must answer with status 1001.
        assertEquals(1001, TestApp.status(backend.call("platform-user/team/teamDetail", "{\"teamId\":\"" + team.getId() + "\"}", null)));
    }

    @Test
    public void joiningAFullTeamIsRefused() throws Exception {
        TestApp.registerDirect("13600000003", "满员队长", "abc123");
        String captain = TestApp.token("13600000003", "abc123");
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"满员小队\",\"teamBrief\":\"已经满员了\"}", captain);
        TeamDto team = team(captain, "0");
        // Adds nine members (phones ending 100 to 108) through IM. With the captain that makes ten
        // in the group, which is the state the full-team toast is expected for.
        for (int i = 0; i < 9; i++) {
            String phone = "1360000010" + i;
            TestApp.registerDirect(phone, "成员" + i, "abc123");
            // The new user's id is read from the user object of its personal-centre data.
            String id = data(backend.call("platform-user/user/personalCenter", "{}", TestApp.token(phone, "abc123")))
                    .getAsJsonObject().getAsJsonObject("user").get("id").getAsString();
            backend.call("platform-im/tencent/addGroupMember", "{\"groupId\":\"" + team.getId() + "\",\"memberAccount\":\"" + id + "\"}", captain);
        }
        // A latecomer logs in through the app; asking to join must give the team_full_of_people
        // toast.
        TestApp.registerAndLogin("13600000004", "迟到者", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra("teamBean", team);
        TeamDetailActivity detail = start(TeamDetailActivity.class, intent);
        waitForText(detail, "满员小队");
        click(detail, R.id.team_operation);
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.team_full_of_people).equals(lastToast()));
    }

    @Test
    public void teamSearchFindsATeamByKeyword() throws Exception {
        TestApp.registerDirect("13600000005", "搜索队长", "abc123");
        String captain = TestApp.token("13600000005", "abc123");
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"咖啡爱好者\",\"teamBrief\":\"分享好咖啡\"}", captain);
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"骑行小队\",\"teamBrief\":\"周末一起骑\"}", captain);
        TestApp.registerAndLogin("13600000006", "搜索者", "abc123");
        TeamSearchResultActivity search = start(TeamSearchResultActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        // Firing IME_ACTION_SEARCH on the field runs the search for the typed keyword. The result
        // must show the matching team and must not show the other one.
        input.setText("咖啡");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "咖啡爱好者");
        assertTrue(!TestApp.texts(search).contains("骑行小队"));
    }

    @Test
    public void theTeamTabAndMyTeamsOpenWithTheirDrawer() throws Exception {
        TestApp.registerDirect("13600000007", "热门队长", "abc123");
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"陶艺小队\",\"teamBrief\":\"一起玩陶土\"}", TestApp.token("13600000007", "abc123"));
        TestApp.registerAndLogin("13600000008", "我的队员", "abc123");
        HomeMainActivity home = start(HomeMainActivity.class);
        click(home, R.id.tv_tab_team);
        waitForText(home, "陶艺小队");
        // Drains the activity starts recorded so far, so that the next waitForStarted returns the
        // one caused by the settings tap.
        while (TestApp.nextStarted() != null) {
            TestApp.idle();
        }
        // iv_tools opens the drawer, and ll_setting in it must start SettingActivity.
        // MyTeamActivity is checked the same way with ll_collection.
        click(home, R.id.iv_tools);
        click(home, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
        MyTeamActivity mine = start(MyTeamActivity.class);
        click(mine, R.id.iv_tools);
        click(mine, R.id.ll_collection);
        assertEquals(MyCollectionActivity.class.getName(), TestApp.waitForStarted().getComponent().getClassName());
    }

    @Test
    public void aLogInThroughTheGateLogsInToImAndTheOwnTeamShowsItsRank() throws Exception {
        // Home is started before anyone logs in. After logging in through the login screen alone,
        // with no explicit InitBusiness.login, the IM login user must equal the returned id.
        start(HomeMainActivity.class);
        String id = TestApp.registerAndLogin("13600000009", "活动队长", "abc123");
        assertEquals(id, TIMManager.getInstance().getLoginUser());
        // Creates a team under activity a1 with the app's stored token. The a1 list must show it,
        // with rank "1" in the item_teamt row.
        backend.call("platform-user/team/createTeamVo", "{\"activityId\":\"a1\",\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"设计先锋队\",\"teamBrief\":\"找好设计\"}", UncacheSharedPreferencesManager.getInstance().getUserToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesListActivity.class).putExtra("id", "a1");
        ActivitiesListActivity activity = start(ActivitiesListActivity.class, intent);
        waitForText(activity, "设计先锋队");
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.item_teamt).findViewById(R.id.tv_index)).getText().toString());
    }
}
