/*
 * Tests the house detail screen opened from the my-houses list. It covers the fields shown, tags,
 * the follow-up deadline, customers and the photo browser. It also covers taking a house down and
 * putting it up with confirmations, the cases where putting up is refused, and calling a customer.
 * openDetail finds the house's row, clicks it as the ListView would, and waits until the detail
 * has loaded. confirm checks the latest dialog's title and then presses its right button. Server
 * effects are checked through the test store and the counted requests.
 */
package com.quavanor.mobile.ershoufang.agent.myhouses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.LargeImageBrowseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.widget.CommonToastDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/** My house's detail: opened from its row in the list. */
public class MyHouseDetailTest extends MyHousesTestBase {

    MyHouseDetailActivity openDetail(MyHouseActivity list, long houseId) {
        View row = row(list, houseId);
        // ListView positions start at 1 because the list has a header before the adapter's first
        // record. The house must be in the list.
        int position = 1;
        while (adapter(list).getRecord(position - 1).houseId != houseId) position++;
        ((ListView) list.findViewById(R.id.listview)).performItemClick(row, position, position);
        MyHouseDetailActivity detail = next(list, MyHouseDetailActivity.class);
        // Readiness needs both conditions: the second request for the house info, and the house id
        // on screen.
        waitFor("detail", () -> count("GET", "/house/" + houseId + "/info/0") == 2 && text(detail, R.id.tv_house_id).equals("" + houseId));
        return detail;
    }

    View screen(MyHouseDetailActivity detail) {
        return detail.getWindow().getDecorView();
    }

    void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // text looks the id up inside the view it is given. A view finds itself by its own id, so
        // passing the title view itself works.
        assertEquals(title, text(dialog.findViewById(R.id.common_txt_title), R.id.common_txt_title));
        dialog.findViewById(R.id.common_btn_right).performClick();
    }

    @Test
    public void detailShowsTheHouseAndOpensItsPictures() {
        MyHouseDetailActivity detail = openDetail(openList("13800000001"), 101);
        assertEquals("滨江花园3室2厅", text(detail, R.id.tv_title_left));
        assertEquals("1280", text(detail, R.id.tv_total_price));
        assertEquals("99611元/平米", text(detail, R.id.tv_per_price));
        assertEquals("12/28层", text(detail, R.id.tv_floor));
        assertEquals("南北", text(detail, R.id.tv_heading));
        assertEquals("128.5平米", text(detail, R.id.tv_area));
        assertEquals("3 室2厅2卫", text(detail, R.id.tv_house_type));
        assertEquals("浦东  陆家嘴", text(detail, R.id.tv_bankuai));
        assertEquals("2008年", text(detail, R.id.tv_finish));
        assertEquals("浦东新区滨江大道188弄3号1202室", text(detail, R.id.tv_add));
        assertEquals("江景三房，南北通透，业主自住保养好，随时可看。", text(detail, R.id.expandable_text));
        assertEquals("满五", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll_tags)).getChildAt(0)).getText().toString());
        // The expected deadline is formatted from the store's value, so the check does not depend
        // on the current time.
        String deadline = new SimpleDateFormat("MM-dd HH:mm").format(server.store().house(101).followDeadline);
        assertEquals("请在" + deadline + "前联系业主跟进房源", text(detail, R.id.tv_follow_deadline));
        assertEquals(2, ((ListView) detail.findViewById(R.id.el_list)).getAdapter().getCount());
        ListView customers = (ListView) detail.findViewById(R.id.lv_customer);
        View customer = customers.getAdapter().getView(0, null, customers);
        assertEquals(1, customers.getAdapter().getCount());
        assertEquals("137****0001", text(customer, R.id.tv_cellnum));
        // A house that is on the shelf shows the listed tag and the take-down action together.
        assertTrue(shown(screen(detail), R.id.tag_yishangjia) && shown(screen(detail), R.id.tv_xiajia));

        // Clicking the gallery opens the large image browser at index 0 with all three pictures.
        detail.findViewById(R.id.gallery_viewpage_item_house_image).performClick();
        LargeImageBrowseActivity photos = next(detail, LargeImageBrowseActivity.class);
        assertEquals(0, photos.getIntent().getIntExtra("image_index", -1));
        assertEquals(3, ((ArrayList<?>) photos.getIntent().getSerializableExtra("image_array")).size());
    }

    @Test
    public void aTagWithoutColourIsLeftOut() {
        MyHouseActivity list = openList("13800000001");
        // The tag inserted at the front has no colour, so the detail leaves it out. The first
        // child is still the same tag as before, and 4 tags remain.
        server.store().house(101).tags.add(0, "急售");
        MyHouseDetailActivity detail = openDetail(list, 101);
        ViewGroup tags = (ViewGroup) detail.findViewById(R.id.ll_tags);
        assertEquals(4, tags.getChildCount());
        assertEquals("满五", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void takeDownThenPutUp() {
        MyHouseDetailActivity detail = openDetail(openList("13800000001"), 101);
        click(detail, R.id.tv_xiajia);
        confirm("是否下架该房源？");
        // The change shows only after the PUT returns. Waiting on the taken-down tag covers the
        // request and the redraw.
        waitFor("taken down", () -> shown(screen(detail), R.id.tag_yixiajia));
        assertEquals("下架成功", lastToast());
        // Taking down sends onoff/1, and putting up below sends onoff/0.
        assertEquals(1, count("PUT", "/house/101/onoff/1"));
        assertFalse(server.store().house(101).onShelf);
        assertTrue(shown(screen(detail), R.id.tv_shangjia) && !shown(screen(detail), R.id.tv_xiajia));

        click(detail, R.id.tv_shangjia);
        confirm("是否上架该房源？");
        waitFor("put up", () -> shown(screen(detail), R.id.tag_yishangjia));
        assertEquals("上架成功", lastToast());
        // Putting up runs the pre-condition POST before the on/off PUT.
        assertEquals(1, count("POST", "/house/pre_condition"));
        assertEquals(1, count("PUT", "/house/101/onoff/0"));
        assertTrue(server.store().house(101).onShelf);
    }

    @Test
    public void putUpIsRefusedAwaitingAuditAndWhenListedElsewhere() {
        MyHouseActivity list = openList("13800000001");
        MyHouseDetailActivity waiting = openDetail(list, 103);
        // A house awaiting audit shows its tag together with the edit and put-up actions.
        assertTrue(shown(screen(waiting), R.id.tag_daishenhe) && shown(screen(waiting), R.id.tv_edit2) && shown(screen(waiting), R.id.tv_shangjia));
        Dialog before = ShadowDialog.getLatestDialog();
        click(waiting, R.id.tv_shangjia);
        assertEquals("待审核房源不能上架！", lastToast());
        // The latest dialog is the same object before and after the click, so no confirmation
        // opened. Only the toast refused the action.
        assertSame(before, ShadowDialog.getLatestDialog());
        waiting.finish();

        MyHouseDetailActivity taken = openDetail(list, 102);
        click(taken, R.id.tv_shangjia);
        confirm("是否上架该房源？");
        // House 102 passes the confirmation, but the pre-check refuses it with the toast.
        waitFor("pre-check", () -> "该房源已在平台发布，不能重复发布".equals(lastToast()));
        // The path end matches any house, so this proves that no put-up PUT was sent at all.
        assertEquals(0, count("PUT", "/onoff/0"));
        assertFalse(server.store().house(102).onShelf);
    }

    @Test
    public void callACustomerWhoBooked() {
        MyHouseDetailActivity detail = openDetail(openList("13800000001"), 101);
        ListView customers = (ListView) detail.findViewById(R.id.lv_customer);
        customers.getAdapter().getView(0, null, customers).findViewById(R.id.ll_call).performClick();
        // The call POST goes to the customer's call endpoint, and the store records the call with
        // its house id.
        waitFor("call", () -> count("POST", "/callRecords/call/6001") == 1 && !server.store().calls().isEmpty());
        waitFor("answer", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The success message is a dialog-styled activity, so it is awaited and read as the next
        // started activity.
        CommonToastDialog shown = next(detail, CommonToastDialog.class);
        assertEquals("通话申请成功", text(shown, R.id.common_dialog_tv));
        assertEquals("稍后请接听来电", text(shown, R.id.common_dialog_tv_second));
        assertEquals(101, server.store().calls().get(0).houseId);
    }
}
