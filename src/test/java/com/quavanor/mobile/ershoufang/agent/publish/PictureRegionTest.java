package com.quavanor.mobile.ershoufang.agent.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ChoosePictureActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MainActivity_Test;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthCompanyStoreActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PictureHouseEditActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDescribeActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SelectCityActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SelectRegionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.UploadPictureDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

/** The region picker and the house picture editor, opened from the screen list after login. */
public class PictureRegionTest extends PublishSteps {

    /**
     * Every test here starts from the same logged-in account, and open then clicks rows of the
     * returned screen list.
     */
    MainActivity_Test screens() {
        loginAs("13800000001");
        return start(MainActivity_Test.class);
    }

    /**
     * Row positions follow the order of the screen list's adapter. In the tests below, row 14
     * leads to the company-store screen and row 2 to the picture editor.
     */
    static void open(MainActivity_Test screens, int row) {
        ListView list = (ListView) screens.findViewById(R.id.listview);
        shadowOf(list).performItemClick(row);
    }

    @Test
    public void regionOffersDistrictsThenSectionsOfTheCachedCity() {
        MainActivity_Test screens = screens();
        open(screens, 14);
        MyAuthCompanyStoreActivity companyStore = next(screens, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_region);
        SelectCityActivity cities = next(companyStore, SelectCityActivity.class);
        ListView cityList = (ListView) cities.findViewById(R.id.list_view_city);
        // The city list fills in asynchronously, so the test waits until the adapter holds exactly
        // three cities before clicking the first.
        waitFor("cities", () -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 3);
        shadowOf(cityList).performItemClick(0);
        SelectRegionActivity region = next(cities, SelectRegionActivity.class);
        ListView districts = (ListView) region.findViewById(R.id.list_view_city);
        // populateItems makes the ListView create its row views, so getChildAt(1) has a child to
        // search for the district name.
        shadowOf(districts).populateItems();
        assertEquals(3, districts.getAdapter().getCount());
        assertTrue(PublishDetailTest.shows(districts.getChildAt(1), "徐汇"));
        // Picking a district hides the district list and fills the section list in the same
        // activity, which is why sections are read from list_view_region.
        shadowOf(districts).performItemClick(1);
        ListView sections = (ListView) region.findViewById(R.id.list_view_region);
        assertEquals(View.GONE, districts.getVisibility());
        shadowOf(sections).populateItems();
        assertEquals(2, sections.getAdapter().getCount());
        shadowOf(sections).performItemClick(1);
        // Answers are handed back innermost first, region to cities and then cities to the company
        // store, matching the order in which the screens were started.
        returnTo(cities, region);
        returnTo(companyStore, cities);
        // The city, district row 1 and section row 1 come back joined with full-width commas.
        assertEquals("上海，徐汇，田林", text(companyStore, R.id.tv_region));
    }

    @Test
    public void pictureEditorAddsSetsCoverDeletesAndUploads() throws Exception {
        // Three Camera pictures are seeded before the editor opens so the album screen has them to
        // list.
        album("Camera", 3);
        MainActivity_Test screens = screens();
        open(screens, 2);
        PictureHouseEditActivity edit = next(screens, PictureHouseEditActivity.class);
        TabLayout tabs = (TabLayout) edit.findViewById(R.id.indicator_picture_edit);
        // The editor has six tabs, and the label of tab 1 is asserted to be 客厅.
        assertEquals(6, tabs.getTabCount());
        assertEquals("客厅", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = grid(edit);
        // In the empty grid the only cell is the chooser cell. Clicking it shows the
        // choose_picture dialog, whose gallery button opens the album screen.
        grid.getChildAt(0).performClick();
        clickIn(edit, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(edit);
        tap(choose, 0, 1, 2);
        click(choose, R.id.ll_title_right_container);
        returnTo(edit, choose);
        grid = grid(edit);
        // Three picked pictures plus the chooser cell give four items.
        assertEquals(4, grid.getAdapter().getItemCount());
        // Cell 1 opens the preview dialog. Setting it as cover and committing shows the cover
        // label on that cell.
        grid.getChildAt(1).performClick();
        clickIn(edit, "preview", R.id.iv_set_cover);
        clickIn(edit, "preview", R.id.tv_commit);
        grid = grid(edit);
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.tv_cover).getVisibility());
        // A long click on cell 2 removes that picture. The count drops to three, and only two
        // pictures are left to upload.
        grid.getChildAt(2).performLongClick();
        grid = grid(edit);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(edit, R.id.ll_save);
        // Saving uploads the remaining pictures and then starts the description step, so waiting
        // for a started activity waits for the uploads.
        waitFor("upload", () -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("图片上传成功！", lastToast());
        assertEquals(2, sent("POST", "/put_file.php").size());
        PublishHouseDescribeActivity describe = next(edit, PublishHouseDescribeActivity.class);
        type(describe, R.id.et_house_describe, "客厅采光好");
        click(describe, R.id.ll_commit);
        waitFor("publish", () -> !sent("POST", "/agent/1/house").isEmpty());
        JsonArray pics = sent("POST", "/agent/1/house").get(0).getAsJsonArray("housePic");
        assertEquals(2, pics.size());
        assertTrue(pics.get(0).getAsJsonObject().get("uri").getAsString().startsWith(server.baseUrl() + "/image/"));
        assertEquals("false 1 true 1", pics.get(0).getAsJsonObject().get("isIndexPage") + " " + pics.get(0).getAsJsonObject().get("imageType")
                + " " + pics.get(1).getAsJsonObject().get("isIndexPage") + " " + pics.get(1).getAsJsonObject().get("imageType"));
    }

    @Test
    public void anOpenPreviewClosesWhenTheEditorIsBuiltAgain() throws Exception {
        // editorWith(1) leaves one picture in the grid, and clicking it opens the preview dialog
        // fragment.
        PictureHouseEditActivity edit = editorWith(1);
        grid(edit).getChildAt(0).performClick();
        idle();
        // After recreate rebuilds the editor from its saved Bundle, no fragment is under the
        // preview tag, so the preview does not come back with the screen.
        assertNull(recreate(edit).getSupportFragmentManager().findFragmentByTag("preview"));
    }

    @Test
    public void aFailedPictureHoldsTheUploadAndARetrySendsOnlyIt() throws Exception {
        // The first picture's bytes are kept in memory and its file is deleted, so the first
        // attempt fails for that picture only.
        PictureHouseEditActivity edit = editorWith(2);
        File picture = new File(edit.getExternalFilesDir(null), "Camera/IMG_1.jpg");
        byte[] jpeg = Files.readAllBytes(picture.toPath());
        assertTrue(picture.delete());
        // With invalid image data disallowed, Robolectric's BitmapFactory no longer returns a
        // placeholder bitmap for data that is not a valid image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        click(edit, R.id.ll_save);
        UploadPictureDialog upload = (UploadPictureDialog) edit.getSupportFragmentManager().findFragmentByTag("upload_picture_dialog");
        // The wait ends when the dialog's views are gone or its retry button shows. The next line
        // then requires the dialog to still be added and nothing to be started.
        waitFor("first try", () -> upload.tvUploadStatus == null || upload.tvReupload.getVisibility() == View.VISIBLE);
        assertTrue(upload.isAdded() && shadowOf(edit).peekNextStartedActivity() == null);
        // Writing the bytes back lets the retry succeed. Two upload requests in total mean the
        // retry sends only the failed picture, not both again.
        Files.write(picture.toPath(), jpeg);
        clickIn(edit, "upload_picture_dialog", R.id.tv_reupload);
        waitFor("retry", () -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals(2, sent("POST", "/put_file.php").size());
        HouseInfo house = (HouseInfo) next(edit, PublishHouseDescribeActivity.class).getIntent().getSerializableExtra("basevo");
        // Both pictures still reach the description step inside the house passed as basevo.
        assertEquals(2, house.getHousePic().size());
    }

    /** The picture editor from the screen list, with the first pictures of a Camera album of this many added. */
    PictureHouseEditActivity editorWith(int count) throws Exception {
        album("Camera", count);
        MainActivity_Test screens = screens();
        open(screens, 2);
        PictureHouseEditActivity edit = next(screens, PictureHouseEditActivity.class);
        // This is the same path as the full editor test: chooser cell, then gallery button, then
        // album screen.
        grid(edit).getChildAt(0).performClick();
        clickIn(edit, "choose_picture", R.id.dialog_choose_photo_gallery);
        ChoosePictureActivity choose = albums(edit);
        // Taps cells 0 to count-1, so count must not exceed the pictures seeded into the album
        // just above.
        for (int i = 0; i < count; i++) {
            tap(choose, i);
        }
        click(choose, R.id.ll_title_right_container);
        returnTo(edit, choose);
        return edit;
    }

    /** The grid of the shown tab, laid out. */
    static RecyclerView grid(PictureHouseEditActivity edit) {
        // Pending work runs first so the pager holds the page for the current tab.
        idle();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) edit.findViewById(R.id.pager_picture_edit);
        RecyclerView grid = (RecyclerView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.rv_edit);
        // An exact 1080×1920 measure and layout make the RecyclerView bind its visible cells, so
        // getChildAt returns views. Callers call grid again after each change so the layout
        // reflects the new adapter contents.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
