/*
 * Drives identity authentication from a real login through the main screen into MyInfoAuthActivity
 * and its chooser screens, against the test server, with Robolectric shadows standing in for the
 * album, camera, crop screen and notification taps. The entry helpers reach the form three ways,
 * loaded waits until the form is ready, and the helpers below feed pictures back as activity
 * results, hand a finished screen's result to its caller, and find list rows by their text. A
 * screen's choice only reaches its caller through back, so every chooser must be finished and
 * handed back in the order it was opened. Tests then check toasts, labels, the server's recorded
 * requests and stored applications, and the LitePal city cache.
 */
package com.quavanor.mobile.ershoufang.agent.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.db.TableCity;
import com.quavanor.mobile.ershoufang.agent.prefs.AgentPrefs;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthCompanyActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthCompanyStoreActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyAuthStoreActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyMessageActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SelectCityActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.SelectRegionActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonToastDialog;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import server.StandInServer;

/** Identity authentication, from the app's start against the stand-in server. */
public class AuthTest extends AppTestBase {

    /** The phone's media scanner as far as the camera intent needs it: a file keeps its file Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Only call carries behaviour; the other ContentProvider methods answer nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Whatever path is asked about comes back as a file Uri under EXTRA_STREAM, so a picture
         * written by the test keeps the file Uri it was given.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
    }

    @Before
    public void mediaScanner() {
        // Registered under the "media" authority before every test, since the camera flow goes
        // through it.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    // ---- entries ----

    private AgentMainActivity login(String phone) {
        AgentMainActivity main = loginAs(phone);
        // Waits until LitePal holds a TableCity row with cityId 1, so later city lookups in the
        // form find it already cached.
        waitFor("city cached", () -> DataSupport.where("cityId = ?", "1").find(TableCity.class).size() > 0);
        return main;
    }

    private static MyInfoAuthActivity loaded(Activity from) {
        MyInfoAuthActivity auth = next(from, MyInfoAuthActivity.class);
        // The submit button turning visible is taken as the form having loaded; the tests read
        // fields only after this.
        waitFor("authentication", () -> auth.findViewById(R.id.btn_commit_id_auth).getVisibility() == View.VISIBLE);
        return auth;
    }

    private MyInfoAuthActivity fromAgentCentre(String phone) {
        AgentMainActivity main = login(phone);
        // Opens the agent centre from the title bar's left button before its my-auth item can be
        // clicked.
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.agent_center_my_auth);
        return loaded(main);
    }

    private MyInfoAuthActivity fromAuthGate(String phone) {
        AgentMainActivity main = login(phone);
        click(main, R.id.main_my_house_ll);
        // Tapping the houses entry shows a dialog whose right button leads to authentication.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_btn_right).performClick();
        return loaded(main);
    }

    private MyInfoAuthActivity fromMessagePanel(String phone) {
        AgentMainActivity main = login(phone);
        // For an agent who has not applied, the message panel's action reads this text and leads
        // to the form.
        assertEquals("我要认证申请合作", text(main, R.id.message_top_action_tv));
        click(main, R.id.message_top_action_tv);
        return loaded(main);
    }

    // ---- helpers ----

    /** Hands a finished screen's result to the screen that asked for it, as Android does. */
    private static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // Passes the finished screen's start intent, result code and result intent to the caller,
        // then idle runs the caller's result handling.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
        // Polls with peek so the intent stays queued while the screen is started asynchronously;
        // next then consumes it.
        waitFor(screen.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        });
        return next(from, screen);
    }

    private static String texts(View v) {
        // A TextView gives its own text; a ViewGroup joins its children's texts each followed by
        // '|', and any other view gives an empty string. A row with texts "A" and "B" becomes
        // "A|B|".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return b.toString();
    }

    private static View row(Activity a, int listId, String text) {
        ListView list = a.findViewById(listId);
        // Only child views the ListView currently holds are searched, and only those shown, so the
        // row must already be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown() && texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure lists every row's text to show what was on screen.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void tap(Activity a, int listId, String text) {
        ListView list = a.findViewById(listId);
        View row = row(a, listId, text);
        // The position and id come from the list itself, so the item click listener sees the same
        // arguments as a real tap.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    private static int rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        // Counts the adapter's items rather than child views; a list with no adapter counts as
        // empty. For a ListView with footer views the adapter count includes them.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static File photo(String name, int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // The external files directory may not exist yet, so it is created before writing.
        f.getParentFile().mkdirs();
        // Writes a black JPEG of the given size; the size matters for the crop test, which starts
        // from 640 by 480.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    private static ShadowActivity.IntentForResult source(MyInfoAuthActivity auth, int slot, int button) {
        click(auth, slot);
        // The latest dialog is the source chooser the slot opened, and the button picks album or
        // camera.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Returns the for-result intent the choice started, so the caller can answer it with
        // receiveResult.
        return shadowOf(auth).getNextStartedActivityForResult();
    }

    /** The album (android-crop's pick) answers with the chosen picture. */
    private static ShadowActivity.IntentForResult fromAlbum(MyInfoAuthActivity auth, int slot, File picture) {
        ShadowActivity.IntentForResult pick = source(auth, slot, R.id.btn_select_pic);
        // The album must be asked through ACTION_GET_CONTENT; the answer's data is the picture's
        // file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return pick;
    }

    /** The camera writes its picture to the file the capture intent names. */
    private static void fromCamera(MyInfoAuthActivity auth, int slot) throws Exception {
        ShadowActivity.IntentForResult capture = source(auth, slot, R.id.btn_camera_pic);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // The capture intent names its output file under the "output" extra, and the test writes a
        // 600 by 900 JPEG there.
        Uri output = capture.intent.getParcelableExtra("output");
        ImageIO.write(new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // The result carries no data, so the app has to read the picture from the file it named.
        shadowOf(auth).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** The head photo from the album through android-crop's screen, where the user taps done. */
    private static void headPhoto(MyInfoAuthActivity auth) throws Exception {
        fromAlbum(auth, R.id.layout_pro_pic, photo("head.jpg", 640, 480));
        CropImageActivity crop = awaitNext(auth, CropImageActivity.class);
        // Done is clicked on every poll until the crop screen finishes, since the first clicks can
        // come before the crop is ready.
        waitFor("crop", () -> {
            crop.findViewById(R.id.btn_done).performClick();
            return crop.isFinishing();
        });
        // Returns the crop result to the form, which starts the head upload.
        back(crop, auth);
    }

    private static void uploaded(MyInfoAuthActivity auth, int label) {
        // The label first reads the in-progress text; once it changes it must read uploaded, so a
        // failure shows up as an assertion here.
        waitFor("upload", () -> !text(auth, label).equals("上传中..."));
        assertEquals("已上传", text(auth, label));
    }

    private static void headUploaded(MyInfoAuthActivity auth) {
        // The head upload has no label, so the head image becoming visible is the sign it
        // finished.
        waitFor("head upload", () -> auth.findViewById(R.id.iv_head_img).isShown());
    }

    private static void submitRefused(MyInfoAuthActivity auth, String message) {
        click(auth, R.id.btn_commit_id_auth);
        // Every refused submit must show this toast synchronously, before any request.
        assertEquals(message, lastToast());
    }

    private int requests(String method, String path) {
        int n = 0;
        // Counts recorded requests matching method and path exactly.
        for (StandInServer.Request r : server.requests()) if (r.method.equals(method) && r.path.equals(path)) n++;
        return n;
    }

    // ---- jobs ----

    /** From a type-51 message: the reasons, then "重新认证" shows the loaded form. */
    @Test
    public void rejectedAgentSeesTheReasonsAndReappliesWithTheLoadedForm() {
        // Agent 13800000004 has a rejected application, so its messages include the failure entry
        // used below.
        AgentMainActivity main = login("13800000004");
        click(main, R.id.common_titlebar_nomal_right_layout);
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        waitFor("messages", () -> texts(messages.findViewById(R.id.listview)).contains("认证未通过"));
        tap(messages, R.id.listview, "认证未通过");
        MyInfoAuthActivity auth = loaded(messages);
        assertTrue(auth.findViewById(R.id.layout_auth_failed).isShown());
        assertFalse(auth.findViewById(R.id.layout_auth).isShown());
        // The failure reasons appear one per line.
        assertEquals("身份证照片不清晰\n名片与所属公司不符\n请上传本人近期名片", text(auth, R.id.tv_fail_reason));

        click(auth, R.id.btn_reauth);
        assertTrue(auth.findViewById(R.id.layout_auth).isShown());
        // Reapplying fills the form from the earlier application, including both photos marked
        // uploaded and the head image.
        assertEquals("310112198506063456", text(auth, R.id.et_personal_id));
        assertEquals("赵磊", text(auth, R.id.et_real_name));
        assertEquals("嘉禾房产, 莘庄店", text(auth, R.id.tv_company_store));
        assertEquals("已上传", text(auth, R.id.tv_id_img));
        assertEquals("已上传", text(auth, R.id.tv_card_img));
        assertTrue(auth.findViewById(R.id.iv_head_img).isShown());
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        // The region must end with the loaded district and section, and the full text is the
        // assertion message when it does not.
        assertTrue(text(companyStore, R.id.tv_region), text(companyStore, R.id.tv_region).endsWith("闵行，莘庄"));
    }

    /** From the agent centre: album, camera, square crop, three uploads. */
    @Test
    public void photosComeFromAlbumAndCameraAndTheHeadIsCroppedSquareThenUploaded() throws Exception {
        MyInfoAuthActivity auth = fromAgentCentre("13800000002");
        fromAlbum(auth, R.id.layout_id_pic, photo("id.jpg", 800, 500));
        uploaded(auth, R.id.tv_id_img);
        fromCamera(auth, R.id.layout_card_pic);
        uploaded(auth, R.id.tv_card_img);
        headPhoto(auth);
        headUploaded(auth);

        // Exactly three file uploads: ID photo, business card and head photo.
        assertEquals(3, requests("POST", "/put_file.php"));
        BufferedImage cropped = ImageIO.read(new File(auth.getCacheDir(), "cropped"));
        // The head source was 640 by 480, so a square cropped file shows the crop forces equal
        // sides.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    /** A failed upload (server gone) shows "上传失败" and does not count as a photo. */
    @Test
    public void failedUploadShowsAndTheSubmitStillAsksForThePhoto() throws Exception {
        MyInfoAuthActivity auth = fromAuthGate("13800000002");
        // A valid ID number is typed so the submit's first refusal below is the photo check.
        type(auth, R.id.et_personal_id, "31010119900101123X");
        // Stopping the server before the pick makes the upload fail.
        server.stop();
        fromAlbum(auth, R.id.layout_id_pic, photo("id.jpg", 800, 500));
        waitFor("upload", () -> !text(auth, R.id.tv_id_img).equals("上传中..."));
        assertEquals("上传失败", text(auth, R.id.tv_id_img));
        // A failed upload leaves the ID photo counted as missing.
        submitRefused(auth, "请上传您的身份证件照");
    }

    /** From the auth gate: an uncached city is fetched and cached, then district and section. */
    @Test
    public void cityDistrictAndSectionArePickedAndTheCityIsCached() {
        MyInfoAuthActivity auth = fromAuthGate("13800000002");
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_region);
        SelectCityActivity city = next(companyStore, SelectCityActivity.class);
        // The city list is full once it holds three child views, and the cities come from one
        // request for /agent/city/0.
        waitFor("cities", () -> ((ListView) city.findViewById(R.id.list_view_city)).getChildCount() == 3);
        assertEquals(1, requests("GET", "/agent/city/0"));

        tap(city, R.id.list_view_city, "杭州");
        SelectRegionActivity region = awaitNext(city, SelectRegionActivity.class);
        // Choosing a city caches it in TableCity under cityId 2 before the region screen is shown.
        assertEquals(1, DataSupport.where("cityId = ?", "2").find(TableCity.class).size());
        tap(region, R.id.list_view_city, "西湖");
        tap(region, R.id.list_view_region, "黄龙");
        // Region results flow back to the city screen and then to the company-store screen, which
        // joins city, district and section with full-width commas.
        back(region, city);
        back(city, companyStore);
        assertEquals("杭州，西湖，黄龙", text(companyStore, R.id.tv_region));
    }

    /** From the message panel: search while typing, keyword highlighted, pick. */
    @Test
    public void companyIsSearchedWhileTypingHighlightedAndPicked() {
        MyInfoAuthActivity auth = fromMessagePanel("13800000002");
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_company);
        MyAuthCompanyActivity company = next(companyStore, MyAuthCompanyActivity.class);
        type(company, R.id.et_input_company, "宏达");
        // More than one row is required because the create footer is counted with the matches.
        waitFor("companies", () -> rows(company, R.id.list_view_select_company) > 1);
        // The keyword is the last path segment of the search for agent 2, and typing it caused one
        // search.
        assertEquals(1, requests("GET", "/agent/2/intermediary/1/宏达"));
        Spanned name = (Spanned) ((TextView) row(company, R.id.list_view_select_company, "宏达地产").findViewById(R.id.item_text)).getText();
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("宏达", name.subSequence(name.getSpanStart(spans[0]), name.getSpanEnd(spans[0])).toString());
        // A single span must cover exactly the typed keyword in this colour.
        assertEquals(0xffff4100, spans[0].getForegroundColor());

        tap(company, R.id.list_view_select_company, "宏达地产");
        back(company, companyStore);
        assertEquals("宏达地产", text(companyStore, R.id.tv_company));
    }

    /** Clearing the box searches for an empty name; the footer creates the typed company. */
    @Test
    public void clearingTheCompanyBoxSearchesAgainAndATypedNameIsCreated() {
        MyInfoAuthActivity auth = fromMessagePanel("13800000002");
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_company);
        MyAuthCompanyActivity company = next(companyStore, MyAuthCompanyActivity.class);
        type(company, R.id.et_input_company, "宏");
        click(company, R.id.tv_clear);
        assertEquals("", text(company, R.id.et_input_company));
        // Clearing the box still searches, with an empty keyword making the path end in a slash.
        waitFor("empty search", () -> requests("GET", "/agent/2/intermediary/1/") == 1);
        type(company, R.id.et_input_company, "新星地产");
        waitFor("no company", () -> company.findViewById(R.id.tv_create_new_company).isShown()
                && rows(company, R.id.list_view_select_company) == 1);
        tap(company, R.id.list_view_select_company, "创建新公司");
        back(company, companyStore);
        // The company chosen through the create entry is the name typed.
        assertEquals("新星地产", text(companyStore, R.id.tv_company));
    }

    /** From a type-5 push: the company's stores searched and picked, or a new one created. */
    @Test
    public void storeIsPickedFromTheCompanysStoresOrCreated() throws Exception {
        AgentMainActivity main = login("13800000004");
        // A local push broadcast with action 10001 and a type-5 payload as UTF-8 bytes; idle lets
        // the app post its notification.
        Intent push = new Intent("com.igexin.sdk.action.local").setPackage(main.getPackageName()).putExtra("action", 10001)
                .putExtra("payload", "{\"type\":5,\"content\":\"您的认证未通过审核\"}".getBytes(StandardCharsets.UTF_8));
        main.sendBroadcast(push);
        idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's content intent opens the authentication form as the tap
        // would.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        MyInfoAuthActivity auth = loaded(main);
        click(auth, R.id.btn_reauth);
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_store);
        MyAuthStoreActivity store = next(companyStore, MyAuthStoreActivity.class);
        // The store screen names the company from the loaded form, whose stores are searched under
        // intermediary 3.
        assertEquals("所属公司：嘉禾房产", text(store, R.id.tv_company_info));
        type(store, R.id.et_input_store, "莘");
        waitFor("stores", () -> rows(store, R.id.list_view_select_store) > 1);
        assertTrue(requests("GET", "/agent/4/intermediary/3") > 0);
        // The row is matched by its address, yet the value handed back is the store name.
        tap(store, R.id.list_view_select_store, "莘建路18号");
        back(store, companyStore);
        assertEquals("莘庄店", text(companyStore, R.id.tv_store));

        click(companyStore, R.id.rl_store);
        MyAuthStoreActivity newStore = next(companyStore, MyAuthStoreActivity.class);
        type(newStore, R.id.et_input_store, "七宝店");
        waitFor("no store", () -> newStore.findViewById(R.id.tv_create_new_company).isShown());
        tap(newStore, R.id.list_view_select_store, "创建新门店");
        assertTrue(newStore.findViewById(R.id.ll_create_new_store).isShown());
        // The create form takes its name from what was typed in the search box.
        assertEquals("七宝店", text(newStore, R.id.et_input_store_name));
        type(newStore, R.id.et_input_store_address, "闵行区七莘路1号");
        click(newStore, R.id.btn_done);
        back(newStore, companyStore);
        assertEquals("七宝店", text(companyStore, R.id.tv_store));
        click(companyStore, R.id.btn_done);
        back(companyStore, auth);
        // The form shows company and store joined by a comma and a space.
        assertEquals("嘉禾房产, 七宝店", text(auth, R.id.tv_company_store));
    }

    /** The loaded form is sent, the toast screen shows, the menu reads 审核中. */
    @Test
    public void submitSendsTheApplicationAndTheMenuShowsUnderReview() {
        AgentMainActivity main = login("13800000004");
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.agent_center_my_auth);
        MyInfoAuthActivity auth = loaded(main);
        click(auth, R.id.btn_reauth);
        click(auth, R.id.btn_commit_id_auth);
        // The confirmation is a screen started by the form, which finishes itself after
        // submitting.
        CommonToastDialog toast = awaitNext(auth, CommonToastDialog.class);
        assertEquals("您的认证申请已收到，", text(toast, R.id.common_dialog_tv));
        assertTrue(auth.isFinishing());
        // The stored application carries the ids and portrait path of the loaded form unchanged.
        JsonObject body = server.store().attests().get(0);
        assertEquals("/agent-4.png", body.get("portrait").getAsString());
        assertEquals(1, body.get("cityId").getAsInt());
        assertEquals(103, body.get("areaId").getAsInt());
        assertEquals(10301, body.get("sectionId").getAsInt());
        assertEquals(3, body.get("intermediaryId").getAsInt());
        assertEquals(31, body.get("menDianId").getAsInt());

        // The agent info is refreshed to auth 1 before the agent centre is opened again and its
        // menu read.
        waitFor("agent info", () -> AgentPrefs.getInstance().getAgentInfo().auth == 1);
        click(main, R.id.common_titlebar_nomal_left_layout);
        click(main, R.id.common_titlebar_nomal_left_layout);
        assertEquals("审核中", ((TextView) ((ViewGroup) main.findViewById(R.id.agent_center_my_auth)).getChildAt(1)).getText().toString());
    }

    /** A city picked for the loaded form is the city sent. */
    @Test
    public void aCityPickedForTheLoadedFormIsSent() {
        MyInfoAuthActivity auth = fromAgentCentre("13800000004");
        click(auth, R.id.btn_reauth);
        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_region);
        SelectCityActivity city = next(companyStore, SelectCityActivity.class);
        waitFor("cities", () -> ((ListView) city.findViewById(R.id.list_view_city)).getChildCount() == 3);
        tap(city, R.id.list_view_city, "杭州");
        SelectRegionActivity region = awaitNext(city, SelectRegionActivity.class);
        tap(region, R.id.list_view_city, "西湖");
        tap(region, R.id.list_view_region, "黄龙");
        back(region, city);
        back(city, companyStore);
        click(companyStore, R.id.rl_company);
        MyAuthCompanyActivity company = next(companyStore, MyAuthCompanyActivity.class);
        type(company, R.id.et_input_company, "新星地产");
        waitFor("no company", () -> company.findViewById(R.id.tv_create_new_company).isShown());
        tap(company, R.id.list_view_select_company, "创建新公司");
        back(company, companyStore);
        click(companyStore, R.id.rl_store);
        MyAuthStoreActivity store = next(companyStore, MyAuthStoreActivity.class);
        type(store, R.id.et_input_store, "西溪店");
        waitFor("no store", () -> store.findViewById(R.id.tv_create_new_company).isShown());
        tap(store, R.id.list_view_select_store, "创建新门店");
        type(store, R.id.et_input_store_address, "西湖区文三路1号");
        click(store, R.id.btn_done);
        back(store, companyStore);
        click(companyStore, R.id.btn_done);
        back(companyStore, auth);
        click(auth, R.id.btn_commit_id_auth);
        awaitNext(auth, CommonToastDialog.class);
        JsonObject body = server.store().attests().get(0);
        // The city picked on the loaded form replaces the loaded city 1 in what is sent.
        assertEquals(2, body.get("cityId").getAsInt());
    }

    /** The submit's checks in order: ID number (blank, length, format), then the name. */
    @Test
    public void submitChecksTheIdNumberThenTheName() {
        MyInfoAuthActivity auth = fromAgentCentre("13800000002");
        submitRefused(auth, "请填写您的身份证号码");
        // Seventeen characters fail the length check.
        type(auth, R.id.et_personal_id, "31010119900101123");
        submitRefused(auth, "身份证号码长度不正确");
        // Eighteen characters ending in a letter other than X fail the format check.
        type(auth, R.id.et_personal_id, "31010119900101123A");
        submitRefused(auth, "身份证格式不正确");
        // A lowercase x is accepted, so the next refusal is about the name.
        type(auth, R.id.et_personal_id, "31010119900101123x");
        // A name of only a space counts as empty.
        type(auth, R.id.et_real_name, " ");
        submitRefused(auth, "请填写您的真实姓名");
        type(auth, R.id.et_real_name, "Li Qiang");
        submitRefused(auth, "姓名仅支持纯中文格式，请重新输入");
        type(auth, R.id.et_real_name, "李强");
        // A Chinese name passes, and the next check is the ID photo.
        submitRefused(auth, "请上传您的身份证件照");
        // None of the refused submits reached the server's stored applications.
        assertEquals(0, server.store().attests().size());
    }

    /** Then ID photo, company and store, business card, head photo; a fresh application is sent. */
    @Test
    public void submitChecksThePhotosAndTheCompanyStoreInOrder() throws Exception {
        MyInfoAuthActivity auth = fromAgentCentre("13800000002");
        type(auth, R.id.et_personal_id, "31010119900101123X");
        fromCamera(auth, R.id.layout_id_pic);
        uploaded(auth, R.id.tv_id_img);
        // After the ID photo, the company and store are checked before the business card.
        submitRefused(auth, "请填写您的公司门店");

        click(auth, R.id.rl_company_store);
        MyAuthCompanyStoreActivity companyStore = next(auth, MyAuthCompanyStoreActivity.class);
        click(companyStore, R.id.rl_company);
        MyAuthCompanyActivity company = next(companyStore, MyAuthCompanyActivity.class);
        type(company, R.id.et_input_company, "华信");
        waitFor("companies", () -> rows(company, R.id.list_view_select_company) > 1);
        tap(company, R.id.list_view_select_company, "华信置业");
        back(company, companyStore);
        click(companyStore, R.id.rl_store);
        MyAuthStoreActivity store = next(companyStore, MyAuthStoreActivity.class);
        type(store, R.id.et_input_store, "徐家汇");
        waitFor("stores", () -> rows(store, R.id.list_view_select_store) > 1);
        tap(store, R.id.list_view_select_store, "徐家汇店");
        back(store, companyStore);
        click(companyStore, R.id.btn_done);
        back(companyStore, auth);
        submitRefused(auth, "请上传您的名片正面照");

        fromAlbum(auth, R.id.layout_card_pic, photo("card.jpg", 900, 540));
        uploaded(auth, R.id.tv_card_img);
        submitRefused(auth, "请上传您的职业头像");
        headPhoto(auth);
        headUploaded(auth);
        click(auth, R.id.btn_commit_id_auth);
        waitFor("application", () -> auth.isFinishing());
        JsonObject body = server.store().attests().get(0);
        assertEquals("华信置业", body.get("intermediaryName").getAsString());
        // The store picked by search is sent by its id, and the company by its name.
        assertEquals(21, body.get("menDianId").getAsInt());
        assertTrue(body.get("portrait").getAsString().startsWith("/u3-"));
        // After the application, the server store shows agent 2 with the chosen company's id.
        assertEquals(2, server.store().agent(2).intermediaryId);
    }

    /** A refusal from the server (already verified) is shown and the form stays. */
    @Test
    public void serverRefusalIsShownAndTheFormStays() {
        MyInfoAuthActivity auth = fromAgentCentre("13800000001");
        click(auth, R.id.btn_commit_id_auth);
        // Waits for exactly one application request and the refusal toast, since the server
        // answers asynchronously.
        waitFor("answer", () -> requests("POST", "/agent/1/attest/add") == 1 && "您已通过认证，无需重复提交".equals(lastToast()));
        assertFalse(auth.isFinishing());
    }
}
