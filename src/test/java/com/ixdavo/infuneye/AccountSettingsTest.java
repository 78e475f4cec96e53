/*
 * Runs Robolectric tests of the account-settings screens against the backend that TestApp
 * provides. Before each test, setUp registers and logs in a user. Each test then drives an
 * activity with TestApp's type and click, waits for an outcome with waitFor, and checks the result
 * by calling the backend directly. profile reads the stored user record. loginStatus tries a login
 * and returns its status code, which these tests read as 0 for accepted and 1 for a wrong
 * password.
 */
package com.ixdavo.infuneye;

import static com.ixdavo.infuneye.TestApp.click;
import static com.ixdavo.infuneye.TestApp.lastToast;
import static com.ixdavo.infuneye.TestApp.start;
import static com.ixdavo.infuneye.TestApp.type;
import static com.ixdavo.infuneye.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdavo.infuneye.activity.LoginActivity;
import com.ixdavo.infuneye.ui.me.activity.SetNameActivity;
import com.ixdavo.infuneye.ui.me.activity.SettingActivity;
import com.ixdavo.infuneye.ui.me.activity.UpdatePsdActivity;
import com.ixdavo.infuneye.util.Md5Util;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private BackendServer backend;
    /**
     * Preference store the app writes to; the tests read login state, token and avatar from it.
     */
    private final UncacheSharedPreferencesManager setting = UncacheSharedPreferencesManager.getInstance();
    private String userId;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        userId = TestApp.registerAndLogin("13900000001", "阿杰", "abc123");
    }

    private JsonObject profile() {
        // The user record sits under yfy_check.data.user in the response.
        JsonObject answer = JsonParser.parseString(backend.call("platform-user/user/personalCenter",
                "{\"userId\":\"" + userId + "\"}", null)).getAsJsonObject();
        return answer.getAsJsonObject("yfy_check").getAsJsonObject("data").getAsJsonObject("user");
    }

    /**
     * Sends the MD5 string of the plain password and returns yfy_check.status.
     */
    private int loginStatus(String password) {
        return JsonParser.parseString(backend.call("platform-login/login/check", "{\"account\":\"13900000001\",\"password\":\""
                + Md5Util.getMD5Str(password) + "\"}", null)).getAsJsonObject().getAsJsonObject("yfy_check").get("status").getAsInt();
    }

    @Test
    public void logOutAfterConfirming() throws Exception {
        // The token is captured before logout so that the server can be asked afterwards whether
        // it still accepts it; status -2 shows that it does not.
        String token = setting.getUserToken();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.buttom_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !setting.isLoginStatu());
        assertEquals(-2, JsonParser.parseString(backend.call("platform-user/user/personalCenter", "{}", token))
                .getAsJsonObject().getAsJsonObject("yfy_check").get("status").getAsInt());
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        UpdatePsdActivity update = start(UpdatePsdActivity.class);
        type(update, R.id.et_old, "abc123");
        type(update, R.id.et_new, "xyz789");
        type(update, R.id.et_confirm, "xyz789");
        click(update, R.id.tv_ex);
        // The screen finishing marks the change as done.
        waitFor(update::isFinishing);
        assertEquals("修改密码成功，请重新登录", lastToast());
        // The new password must log in and the old one must now be refused.
        assertEquals(0, loginStatus("xyz789"));
        assertEquals(1, loginStatus("abc123"));
    }

    @Test
    public void changingThePasswordRefusesAWrongOldOne() throws Exception {
        UpdatePsdActivity update = start(UpdatePsdActivity.class);
        type(update, R.id.et_old, "bad111");
        type(update, R.id.et_new, "xyz789");
        type(update, R.id.et_confirm, "xyz789");
        click(update, R.id.tv_ex);
        // The screen is not expected to finish on failure, so the test waits for the error toast
        // and then checks that the old password still works.
        waitFor(() -> "原密码错误".equals(lastToast()));
        assertEquals(0, loginStatus("abc123"));
    }

    @Test
    public void editTheName() throws Exception {
        // The screen gets the current name through the "nickName" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNameActivity.class).putExtra("nickName", "阿杰");
        SetNameActivity setName = start(SetNameActivity.class, intent);
        type(setName, R.id.et_name, "新名字");
        click(setName, R.id.tv_ex);
        waitFor(setName::isFinishing);
        assertEquals("新名字", profile().get("name").getAsString());
    }

    @Test
    public void setTheAvatarFromAPickedPhoto() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_header);
        // Tapping the photo layout closes the chooser; the menu is then opened again for the real
        // pick.
        click(settings, R.id.select_photo_layout);
        assertFalse(settings.findViewById(R.id.select_local_picture).isShown());
        click(settings, R.id.ll_header);
        click(settings, R.id.select_local_picture);
        // The test answers this pending pick request itself with a file it writes.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(settings.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64x48 PNG; the checks below expect the uploaded name to end in "_64x48.png", so
            // the image size appears in the name.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> profile().get("headPortrait").getAsString().length() > 0);
        String head = profile().get("headPortrait").getAsString();
        assertTrue(head, head.endsWith("_64x48.png"));
        // The uploaded file is looked up under the upload client's directory, at the part of the
        // stored path that starts at "image/".
        assertTrue(new File(com.alibaba.sdk.android.vod.upload.VODUploadClientImpl.getUploadDir(),
                head.substring(head.indexOf("image/"))).isFile());
        // The app must also store the new avatar path in its preferences.
        waitFor(() -> head.equals(setting.get_head_portrait()));
    }

    @Test
    public void setTheAvatarFromACameraPhoto() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_header);
        click(settings, R.id.take_picture);
        Intent capture = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture intent names the file the camera should write. The test writes a 40x30 JPEG
        // there and returns a null data Intent, because the image is passed through that file.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = settings.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> profile().get("headPortrait").getAsString().endsWith("_40x30.jpg"));
    }

    @Test
    public void aStaleTokenSendsTheUserToLogIn() throws Exception {
        // Ends the session on the server only, so the token the app still holds is stale.
        backend.call("platform-login/login/logout", "{}", setting.getUserToken());
        UpdatePsdActivity update = start(UpdatePsdActivity.class);
        type(update, R.id.et_old, "abc123");
        type(update, R.id.et_new, "xyz789");
        type(update, R.id.et_confirm, "xyz789");
        click(update, R.id.tv_ex);
        // The app must react to the rejected token by starting the login screen.
        Intent next = TestApp.waitForStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The password change must not have gone through, so the old password still logs in.
        assertFalse(loginStatus("abc123") != 0);
    }
}
