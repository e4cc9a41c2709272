package com.quavanor.mobile.ershoufang.agent.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ChooseCellNameActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ChoosePictureActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseBasicActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.WebViewActivity;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Publishing a house from the main screen's publish tile (or the my-houses title), step by step. */
public class PublishFlowTest extends PublishSteps {

    @Test
    public void chooseCommunityBySearch() {
        PublishHouseBasicActivity basic = step1();
        ChooseCellNameActivity cells = communities(basic);
        ListView list = (ListView) cells.findViewById(R.id.list_view);
        // The first page lists eight communities. Typing 花园 narrows it to two once the search
        // answers.
        assertEquals(8, list.getAdapter().getCount());
        type(cells, R.id.et_choose_cell_name, "花园");
        waitFor("search", () -> list.getAdapter().getCount() == 2);
        // Row 1 of the filtered list is the community the basic screen then shows.
        shadowOf(list).performItemClick(1);
        returnTo(basic, cells);
        assertEquals("阳光花园", text(basic, R.id.tv_cell_name));
        // Exactly one request with an empty keyword ending in /0 and one with 花园 ending in /1 were
        // sent, so each listing was fetched once.
        assertTrue(sent("GET", "/agent/1/cell/1//0").size() == 1 && sent("GET", "/agent/1/cell/1/花园/1").size() == 1);
    }

    @Test
    public void anAnswerForAClearedSearchIsDropped() {
        PublishHouseBasicActivity basic = step1();
        ChooseCellNameActivity cells = communities(basic);
        ListView list = (ListView) cells.findViewById(R.id.list_view);
        type(cells, R.id.et_choose_cell_name, "花园");
        // Clearing the keyword right after typing it leaves the list without an adapter even after
        // every answer is in. The answer for 花园 is not applied to a search that is no longer
        // current.
        type(cells, R.id.et_choose_cell_name, "");
        waitForAnswers();
        assertNull(list.getAdapter());
    }

    @Test
    public void chosenCommunityShowsAgainAfterRecreation() {
        PublishHouseBasicActivity basic = step1();
        pickCell(basic, "阳光", 0);
        // The chosen community name survives rebuilding from saved state.
        assertEquals("阳光花园", text(recreate(basic), R.id.tv_cell_name));
    }

    @Test
    public void albumListComesBackAfterRecreation() throws Exception {
        album("Camera", 1);
        PublishHouseBasicActivity basic = step1();
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(basic);
        click(choose, R.id.tv_album_choose);
        // The album list dialog opened by tv_album_choose is still under choose_picture after the
        // album screen is rebuilt.
        assertNotNull(recreate(choose).getSupportFragmentManager().findFragmentByTag("choose_picture"));
    }

    @Test
    public void step1ShowsTipsSampleAndRules() {
        guideOnServer();
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.main_house_add_iv);
        PublishHouseBasicActivity basic = next(main, PublishHouseBasicActivity.class);
        // The tips dialog shows on entering step 1, and its positive button dismisses it.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("知道了", ((TextView) tips.findViewById(R.id.positiveButton)).getText().toString());
        tips.findViewById(R.id.positiveButton).performClick();
        assertTrue(!tips.isShowing());
        click(basic, R.id.tv_see_example);
        WebViewActivity sample = next(basic, WebViewActivity.class);
        assertEquals(server.baseUrl() + "/web/publish_sample.html", shadowOf(sample.webView).getLastLoadedUrl());
        // The title-bar button starts a WebViewActivity with the rules URL and title as extras,
        // checked without opening it.
        click(basic, R.id.ll_title_right_container);
        Intent rules = shadowOf(basic).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/web/cooperation.html", rules.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals("合作规则", rules.getStringExtra(WebViewActivity.KEY_TITLE));
    }

    @Test
    public void step1ChecksEachField() {
        PublishHouseBasicActivity basic = step1();
        // Each commit clears one problem and exposes the next: empty form, then an emoji in the
        // building number, then an owner name not in Chinese, then a phone number starting with
        // 12.
        click(basic, R.id.ll_commit);
        assertEquals("信息填写不完整！", lastToast());
        pickCell(basic, "滨江", 0);
        fill(basic, "3\uD83D\uDE00", "1202", "王建国", "13900000001");
        click(basic, R.id.ll_commit);
        assertEquals("请勿输入表情符号！", lastToast());
        fill(basic, "3", "1202", "Wang", "13900000001");
        click(basic, R.id.ll_commit);
        assertEquals("业主姓名请输入中文", lastToast());
        fill(basic, "3", "1202", "王建国", "12900000001");
        click(basic, R.id.ll_commit);
        assertEquals("请输入正确电话号码", lastToast());
        // No refused submit sent the pre_condition request.
        assertTrue(sent("POST", "/agent/1/house/pre_condition").isEmpty());
    }

    @Test
    public void entrustmentPhotosFromCameraAndAlbumThenRemoved() throws Exception {
        // Two Camera and three WeiXin pictures are seeded. After the camera shot, which takePhoto
        // registers as a media store row, the whole grid shows six.
        album("Camera", 2);
        album("WeiXin", 3);
        PublishHouseBasicActivity basic = step1();
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_take);
        takePhoto(basic);
        waitFor("camera upload", () -> text(basic, R.id.tv_upload_proxy_image).equals("上传(1)"));
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(basic);
        // Six pictures: five seeded plus the one taken.
        assertEquals(6, choose.pictureGrid.getAdapter().getCount());
        bucket(choose, "WeiXin");
        assertEquals(3, choose.pictureGrid.getAdapter().getCount());
        tap(choose, 0, 2);
        // One photo is already uploaded, so two picks show 2 of the 4 still allowed under the
        // limit of five.
        assertEquals("完成(2/4)", text(choose, R.id.tv_title_right));
        click(choose, R.id.ll_title_right_container);
        returnTo(basic, choose);
        waitFor("album upload", () -> text(basic, R.id.tv_upload_proxy_image).equals("上传(3)"));
        // Three uploads in total: the camera photo and the two album picks.
        assertEquals(3, sent("POST", "/put_file.php").size());
        RecyclerView row = (RecyclerView) basic.findViewById(R.id.id_recyclerview_horizontal);
        assertEquals(View.VISIBLE, basic.findViewById(R.id.ll_pictures).getVisibility());
        // The horizontal row is laid out so its first cell exists before its delete button is
        // clicked.
        row.measure(0, 0);
        row.layout(0, 0, 1000, 200);
        row.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("删除成功！", lastToast());
        // Deleting one of the three leaves two in the upload counter.
        assertEquals("上传(2)", text(basic, R.id.tv_upload_proxy_image));
    }

    @Test
    public void atMostFivePhotos() throws Exception {
        // Six pictures against a limit of five: the sixth tap raises the over-limit toast and the
        // title stays at 5/5.
        album("Camera", 6);
        PublishHouseBasicActivity basic = step1();
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(basic);
        bucket(choose, "Camera");
        // Switching to Camera and back to the whole album shows all six again.
        bucket(choose, "全部图片");
        assertEquals(6, choose.pictureGrid.getAdapter().getCount());
        tap(choose, 0, 1, 2, 3, 4, 5);
        assertEquals("照片数已经超过最大数", lastToast());
        assertEquals("完成(5/5)", text(choose, R.id.tv_title_right));
        click(choose, R.id.ll_title_right_container);
        returnTo(basic, choose);
        waitFor("upload", () -> text(basic, R.id.tv_upload_proxy_image).equals("上传(5)"));
        // With five uploaded, the upload button refuses with a toast and no chooser dialog opens.
        click(basic, R.id.tv_upload_proxy_image);
        assertEquals("最多只能上传5张图片", lastToast());
        assertNull(basic.getSupportFragmentManager().findFragmentByTag("choose_picture"));
    }

    @Test
    public void failedUploadAddsNoPhoto() throws Exception {
        album("Camera", 1);
        PublishHouseBasicActivity basic = step1();
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(basic);
        tap(choose, 0);
        click(choose, R.id.ll_title_right_container);
        // Stopping the server after the picks and before the answer is handed back makes the
        // upload fail. The button turning clickable again marks the end of the attempt.
        server.stop();
        returnTo(basic, choose);
        waitFor("upload", () -> basic.findViewById(R.id.tv_upload_proxy_image).isClickable());
        // No pictures row and no count in the label mean nothing was added.
        assertEquals(View.GONE, basic.findViewById(R.id.ll_pictures).getVisibility());
        assertTrue(!text(basic, R.id.tv_upload_proxy_image).contains("("));
    }

    @Test
    public void submitStep1GoesToStep2WithTheHouse() throws Exception {
        PublishHouseDetailActivity detail = step2();
        JsonObject body = sent("POST", "/agent/1/house/pre_condition").get(0);
        // The pre_condition body holds only the community name and id, the building, the room and
        // the city id, in this field order.
        assertEquals("{\"cellName\":\"阳光花园\",\"cellId\":8,\"buildingNum\":\"7\",\"roomNum\":\"1601\",\"cityId\":1}", body.toString());
        HouseInfo house = (HouseInfo) detail.getIntent().getSerializableExtra("basevo");
        assertEquals("阳光花园 8 7-1601 李秀兰 13912345678 1", house.getCellName() + " " + house.getCellId() + " "
                + house.getBuildingNum() + "-" + house.getRoomNum() + " " + house.getLinkman() + " " + house.getLinkmanPhone() + " " + house.getCityId());
        assertTrue(house.getProxyPicUrl().get(0).getUri().startsWith(server.baseUrl() + "/image/u1-"));
    }

    @Test
    public void listedHouseIsRefusedFromMyHousesEntry() {
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.main_my_house_ll);
        MyHouseActivity mine = next(main, MyHouseActivity.class);
        // The title button of my houses starts step 1 and finishes my houses.
        click(mine, R.id.ll_title_right_container);
        PublishHouseBasicActivity basic = next(mine, PublishHouseBasicActivity.class);
        assertTrue(mine.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        pickCell(basic, "滨江", 0);
        fill(basic, "3", "1202", "王建国", "13900000001");
        click(basic, R.id.ll_commit);
        // This house passes every local check but is refused by the pre-check with the
        // already-published toast, and step 2 is not started.
        waitFor("pre-check", () -> "该房源已在平台发布，不能重复发布".equals(lastToast()));
        assertNull(shadowOf(basic).peekNextStartedActivity());
    }
}
