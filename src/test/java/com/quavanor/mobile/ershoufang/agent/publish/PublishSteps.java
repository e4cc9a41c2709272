package com.quavanor.mobile.ershoufang.agent.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ChooseCellNameActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.ChoosePictureActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseBasicActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDescribeActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.WheelView;
import com.google.gson.JsonObject;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import server.StandInServer;

/** Steps of the publish screens as a user takes them, shared by the publish tests. */
abstract class PublishSteps extends AppTestBase {

    @Before
    public void mediaStore() {
        Album.rows = new ArrayList<>();
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** Logged in as the agent with a commission: the main screen's publish tile, tips dismissed. */
    PublishHouseBasicActivity step1() {
        AgentMainActivity main = loginAs("13800000001");
        click(main, R.id.main_house_add_iv);
        PublishHouseBasicActivity basic = next(main, PublishHouseBasicActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        return basic;
    }

    /** The screen built again from what it saved, as after a rotation. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /** The community list once its first page is shown. */
    static ChooseCellNameActivity communities(PublishHouseBasicActivity basic) {
        click(basic, R.id.ll_cell_name);
        ChooseCellNameActivity cells = next(basic, ChooseCellNameActivity.class);
        ListView list = (ListView) cells.findViewById(R.id.list_view);
        waitFor("first page", () -> list.getAdapter() != null);
        return cells;
    }

    /** The community list: types the keyword and picks the row with that position. */
    static void pickCell(PublishHouseBasicActivity basic, String keyword, int row) {
        ChooseCellNameActivity cells = communities(basic);
        ListView list = (ListView) cells.findViewById(R.id.list_view);
        type(cells, R.id.et_choose_cell_name, keyword);
        waitFor("communities", () -> list.getAdapter() != null && list.getAdapter().getCount() > row
                && text(list, R.id.tv_cell_name).contains(keyword));
        shadowOf(list).performItemClick(row);
        returnTo(basic, cells);
    }

    static String text(ListView list, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    static void fill(PublishHouseBasicActivity basic, String building, String room, String owner, String phone) {
        type(basic, R.id.et_building_num, building);
        type(basic, R.id.et_room_num, room);
        type(basic, R.id.et_contract_name, owner);
        type(basic, R.id.et_contract_telephone, phone);
    }

    /** Step 1 filled for 阳光花园 with a photo from the camera and submitted: the detail step. */
    PublishHouseDetailActivity step2() throws IOException {
        PublishHouseBasicActivity basic = step1();
        pickCell(basic, "阳光", 0);
        fill(basic, "7", "1601", "李秀兰", "13912345678");
        click(basic, R.id.tv_upload_proxy_image);
        clickIn(basic, "choose_picture", R.id.dialog_choose_photo_take);
        takePhoto(basic);
        waitFor("upload", () -> text(basic, R.id.tv_upload_proxy_image).equals("上传(1)"));
        click(basic, R.id.ll_commit);
        waitFor("step 2", () -> shadowOf(basic).peekNextStartedActivity() != null);
        return next(basic, PublishHouseDetailActivity.class);
    }

    /** Step 2 filled: 3室1厅1卫, 88.5㎡, 520万, floor 6 of 18, 南北, 满两年, not south, no loan, not the only house. */
    static void fillDetail(PublishHouseDetailActivity detail) {
        click(detail, R.id.ll_choose_huxing);
        wheels(detail, "house_type", 2, 1, 1);
        type(detail, R.id.et_area, "88.5");
        type(detail, R.id.et_price, "520");
        type(detail, R.id.et_which_floor, "6");
        type(detail, R.id.et_total_floor, "18");
        click(detail, R.id.ll_choose_direction);
        wheels(detail, "house_orientation", 5);
        for (int id : new int[]{R.id.rb_less_five, R.id.rb_issouthfalse, R.id.rb_ishaveloanfalse, R.id.rb_isonlyhousefalse}) {
            click(detail, id);
        }
    }

    /** Steps 1 and 2 done: the description step. */
    PublishHouseDescribeActivity step3() throws IOException {
        PublishHouseDetailActivity detail = step2();
        fillDetail(detail);
        click(detail, R.id.ll_commit);
        return next(detail, PublishHouseDescribeActivity.class);
    }

    /** Gives the parent what the child it started for a result answered. */
    static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Clicks a view of the dialog fragment shown under the tag. */
    static void clickIn(FragmentActivity activity, String tag, int id) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    /** Turns the wheels of the dialog under the tag to these positions and taps 完成. */
    static void wheels(FragmentActivity activity, String tag, int... positions) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        int[] ids = {R.id.wheel_one, R.id.wheel_two, R.id.wheel_three};
        for (int i = 0; i < positions.length; i++) {
            ((WheelView) dialog.getDialog().findViewById(ids[i])).setCurrentItem(positions[i]);
        }
        clickIn(activity, tag, R.id.tv_done);
    }

    /**
     * The camera: writes a small JPEG to the file of the capture intent's output (the media store
     * row Android made of the app's file) and answers RESULT_OK.
     */
    static void takePhoto(Activity from) throws IOException {
        Intent capture = shadowOf(from).getNextStartedActivity();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(Album.rows.get(Integer.parseInt(out.getLastPathSegment()) - 1).getAsString(Media.DATA)));
        shadowOf(from).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
    }

    static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff4100);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Puts count JPEGs of the bucket on the device, each registered in the media store. */
    static void album(String bucket, int count) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), bucket);
        for (int i = 0; i < count; i++) {
            RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI,
                    Album.row(jpeg(new File(dir, "IMG_" + i + ".jpg"))));
        }
    }

    /** The album screen once its pictures are loaded. */
    static ChoosePictureActivity albums(Activity from) {
        ChoosePictureActivity choose = next(from, ChoosePictureActivity.class);
        waitFor("albums", () -> choose.pictureGrid.getAdapter().getCount() > 0);
        return choose;
    }

    /** Opens the album list and picks the album of that name. */
    static void bucket(ChoosePictureActivity choose, String name) {
        click(choose, R.id.tv_album_choose);
        ListView rows = (ListView) ((DialogFragment) choose.getSupportFragmentManager().findFragmentByTag("choose_picture"))
                .getDialog().findViewById(R.id.lv_choose_bucket);
        shadowOf(rows).populateItems();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_bucket_name)).getText().toString())) {
                shadowOf(rows).performItemClick(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no album " + name);
    }

    /** Taps the grid cells at these positions. */
    static void tap(ChoosePictureActivity choose, int... positions) {
        AdapterView<?> grid = choose.pictureGrid;
        shadowOf((android.widget.GridView) grid).populateItems();
        for (int p : positions) {
            View cell = grid.getChildAt(p);
            grid.performItemClick(cell, p, p);
        }
        idle();
    }

    /** The pages of the guide point at the stand-in server's pages. */
    void guideOnServer() {
        String base = server.baseUrl() + "/web/";
        OnlineConfigAgent.getInstance().setConfigParams(Collections.singletonMap("webview_url",
                "{\"publish_sample\":\"" + base + "publish_sample.html\",\"publish_sample_title\":\"发布样例\","
                        + "\"cooperation\":\"" + base + "cooperation.html\",\"cooperation_title\":\"合作规则\"}"));
    }

    /** The bodies of the requests to the path so far. */
    List<JsonObject> sent(String method, String path) {
        List<JsonObject> list = new ArrayList<>();
        for (StandInServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) list.add(r.body);
        }
        return list;
    }

    /**
     * Stand-in for the device's media store: the rows inserted or scanned (Android scans the camera
     * target file of an app made before Android 11), as LoadImagesTask reads them.
     */
    public static class Album extends ContentProvider {
        static List<ContentValues> rows;

        static ContentValues row(File f) {
            ContentValues row = new ContentValues();
            row.put(Media.DATA, f.getAbsolutePath());
            row.put(Media.DISPLAY_NAME, f.getName());
            row.put(Media.BUCKET_ID, f.getParent().hashCode());
            row.put(Media.BUCKET_DISPLAY_NAME, f.getParentFile().getName());
            return row;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, insert(Media.EXTERNAL_CONTENT_URI, row(new File(path))));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                Object[] values = new Object[projection.length];
                for (int k = 0; k < projection.length; k++) {
                    values[k] = projection[k].equals(Media._ID) ? i + 1 : rows.get(i).get(projection[k]);
                }
                c.addRow(values);
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, "" + rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
