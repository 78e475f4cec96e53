/*
 * Covers publishing and editing items under Robolectric: form validation, photo picking, removal
 * of photos that hold a QR code, review status dialogs, failed uploads and collections. setUp
 * registers 发布者, creates a goods team through the backend, reads the first team of type "0" into a
 * TeamDto, and logs in. photo writes a bitmap to a PNG file in the activity's cache dir, and pick
 * answers the picture picker with that file's Uri. publishScreen walks the form's checks in order
 * and returns the screen with title, content and category c4 set but no media. editScreen waits
 * until the old title has loaded.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.entity.CatEntity;
import com.ixdavo.infuneye.ui.discover.activity.EditGoodsActivity;
import com.ixdavo.infuneye.ui.discover.activity.ReplaceGoodsActivity;
import com.ixdavo.infuneye.ui.interesting.activity.IntrestDetailActivity;
import com.ixdavo.infuneye.ui.me.activity.MyCollectionActivity;
import com.ixdavo.infuneye.ui.me.activity.MyIntrestActivity;
import com.ixdavo.infuneye.widget.IntrestDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private BackendServer backend;
    private String token;
    private TeamDto team;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.backend();
        TestApp.registerDirect("13300000001", "发布者", "abc123");
        token = TestApp.token("13300000001", "abc123");
        backend.call("platform-user/team/createGoodsTeamVo", "{\"teamImage\":\"http://media.example/image/t_1x1.png\",\"teamName\":\"手作小队\",\"teamBrief\":\"分享手工作品\"}", token);
        // The first team in the reply is the one just created; its TeamDto is passed to the
        // publish screen and its id is compared with the published item's teamId.
        team = new Gson().fromJson(data(backend.call("platform-user/team/searchMyTeamByUserId", "{\"teamType\":\"0\"}", token))
                .getAsJsonArray().get(0), TeamDto.class);
        TestApp.registerAndLoginExisting("13300000001", "abc123");
    }

    private File photo(Activity activity, String name, Bitmap bitmap) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void pick(Activity activity, File file) throws Exception {
        click(activity, R.id.select_local_picture);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric does not run the picker, so the result is delivered by hand with the file
        // Uri as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private ReplaceGoodsActivity publishScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplaceGoodsActivity.class).putExtra("teamDto", team);
        ReplaceGoodsActivity publish = start(ReplaceGoodsActivity.class, intent);
        click(publish, R.id.replase);
        // Each tap of replase reveals the next missing field in turn: title (4 to 20 characters),
        // content (at least 4), category, then media. For example, 木雕小鸟摆件 has 6 characters and
        // passes the title check.
        assertEquals("标题字数应在4到20的范围内！", lastToast());
        type(publish, R.id.replasegoods_name, "木雕小鸟摆件");
        click(publish, R.id.replase);
        assertEquals("心得字数不得少于4个字！", lastToast());
        type(publish, R.id.replasegoods_content, "用一块椴木慢慢雕出来的");
        click(publish, R.id.replase);
        assertEquals("请选择分类。", lastToast());
        click(publish, R.id.rl_cate);
        Intent cate = shadowOf(publish).getNextStartedActivityForResult().intent;
        CatEntity category = new CatEntity();
        category.setCatCode("c4");
        category.setCatName("文创");
        // The category picker's answer carries a CatEntity under "bean", which sets category c4.
        shadowOf(publish).receiveResult(cate, Activity.RESULT_OK, new Intent().putExtra("bean", category));
        click(publish, R.id.replase);
        assertEquals("发布照片与视频为空...", lastToast());
        return publish;
    }

    @Test
    public void publishAnItemWithAPhotoIntoATeamAndFindItAmongMyItems() throws Exception {
        ReplaceGoodsActivity publish = publishScreen();
        Bitmap plain = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(180, 120, 60));
        pick(publish, photo(publish, "bird.png", plain));
        // The upload list holds one entry with no photo, as the QR test shows, so a count of 2
        // means the photo was added.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) publish.findViewById(R.id.upload_recycler_view)).getAdapter().getItemCount() == 2);
        click(publish, R.id.replase);
        waitFor(() -> "发布成功！".equals(lastToast()));
        // myGoods with area 3 lists the user's items, including those still in review; the newest
        // is at index 0.
        JsonObject mine = data(backend.call("platform-goods/goods/myGoods", "{\"goodsAreaType\":\"3\"}", token)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("木雕小鸟摆件", mine.get("title").getAsString());
        assertEquals(team.getId(), mine.get("teamId").getAsString());
        MyIntrestActivity inReview = start(MyIntrestActivity.class);
        ((android.support.v4.view.ViewPager) inReview.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitForText(inReview, "木雕小鸟摆件");
        backend.call("operator/goods/review", "{\"goodsId\":\"" + mine.get("id").getAsString() + "\",\"pass\":\"1\"}", null);
        waitForText(start(MyIntrestActivity.class), "木雕小鸟摆件");
    }

    @Test
    public void theOwnerSeesTheReviewOfAnItemInReviewAndOfARefusedOne() throws Exception {
        backend.call("platform-goods/goods/releaseGoods", "{\"catCode\":\"c1\",\"title\":\"竹编灯罩\",\"contentM\":\"竹编灯罩的介绍\",\"picDfs\":\"http://media.example/image/p_1x1.jpg\"}", token);
        String id = data(backend.call("platform-goods/goods/myGoods", "{\"goodsAreaType\":\"3\"}", token)).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntrestDetailActivity.class).putExtra("id", id);
        start(IntrestDetailActivity.class, intent);
        // Opening one's own item while it is in review shows an IntrestDialog with the status 审核中.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IntrestDialog);
        assertEquals("审核中", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_status)).getText().toString());
        // Refusing with an opinion removes the item from myGoods area 3, and reopening its detail
        // shows that opinion in the dialog.
        backend.call("operator/goods/review", "{\"goodsId\":\"" + id + "\",\"pass\":\"0\",\"opinion\":\"图片不清楚\"}", null);
        assertEquals(0, data(backend.call("platform-goods/goods/myGoods", "{\"goodsAreaType\":\"3\"}", token)).getAsJsonArray().size());
        start(IntrestDetailActivity.class, intent);
        waitFor(() -> "图片不清楚".equals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_opinion)).getText().toString()));
    }

    @Test
    public void aPhotoHoldingAQrCodeIsDropped() throws Exception {
        ReplaceGoodsActivity publish = publishScreen();
        // Encodes a URL into a 200 by 200 QR matrix and copies it pixel by pixel as black and
        // white into the bitmap.
        BitMatrix matrix = new QRCodeWriter().encode("http://example.invalid/ad", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pick(publish, photo(publish, "qr.png", qr));
        waitFor(() -> "含有二维码的图片已经被移除".equals(lastToast()));
        // The count stays at 1, the empty list's single entry, because the QR photo was removed.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) publish.findViewById(R.id.upload_recycler_view)).getAdapter().getItemCount());
    }

    /** The edit screen of an item titled 旧的标题名字, once it has loaded. */
    private EditGoodsActivity editScreen(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGoodsActivity.class).putExtra(EditGoodsActivity.GOODS_ID_KEY, id);
        EditGoodsActivity edit = start(EditGoodsActivity.class, intent);
        waitFor(() -> "旧的标题名字".equals(((android.widget.TextView) edit.findViewById(R.id.replasegoods_name)).getText().toString()));
        return edit;
    }

    @Test
    public void editAnItemAndSeeTheChange() throws Exception {
        String id = TestApp.publish(token, "c1", "旧的标题名字");
        EditGoodsActivity edit = editScreen(id);
        type(edit, R.id.replasegoods_name, "新的标题名字");
        click(edit, R.id.replase);
        waitFor(() -> "发布成功！".equals(lastToast()));
        assertEquals("新的标题名字", data(backend.call("platform-goods/goods/goodsDetails", "{\"goodsId\":\"" + id + "\"}", token))
                .getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aFailedUploadEndsTheEditAsAFailure() throws Exception {
        String id = TestApp.publish(token, "c1", "旧的标题名字");
        EditGoodsActivity gone = editScreen(id);
        File photo = photo(gone, "gone.png", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        pick(gone, photo);
        // The file is deleted after it is picked, so the upload on save fails and the edit ends
        // with the failure toast.
        photo.delete();
        click(gone, R.id.replase);
        waitFor(gone::isFinishing);
        assertEquals("编辑失败！", lastToast());

        EditGoodsActivity refused = editScreen(id);
        pick(refused, photo(refused, "kept.png", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        // Pointing vod.upload.dir at a plain file instead of a folder makes the second upload
        // fail. The finally block restores the old value, or clears it if none was set, so later
        // tests get the original setting.
        String uploads = System.getProperty("vod.upload.dir");
        System.setProperty("vod.upload.dir", photo(refused, "not-a-folder", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).getPath());
        try {
            click(refused, R.id.replase);
            waitFor(refused::isFinishing);
        } finally {
            if (uploads == null) System.clearProperty("vod.upload.dir"); else System.setProperty("vod.upload.dir", uploads);
        }
        assertEquals("编辑失败！", lastToast());
    }

    @Test
    public void aCollectedItemIsInMyCollections() throws Exception {
        TestApp.registerDirect("13300000002", "收藏者", "abc123");
        String id = TestApp.publish(TestApp.token("13300000002", "abc123"), "c2", "藤编收纳篮");
        // The publisher collects an item posted by another user, and that item must then appear in
        // MyCollectionActivity.
        backend.call("platform-goods/goods/focusGoods", "{\"goodsId\":\"" + id + "\",\"isFocus\":\"1\"}", token);
        waitForText(start(MyCollectionActivity.class), "藤编收纳篮");
    }
}
