package com.quavanor.mobile.ershoufang.agent.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.model.HouseInfo;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MyHouseActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDescribeActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseDetailActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.PublishHouseSuccessActivity;

import org.junit.Test;

/** Steps 2 and 3 of publishing a house, the success screen and the house in my houses. */
public class PublishDetailTest extends PublishSteps {

    @Test
    public void step2TakesRoomsAreaPriceFloorsOrientationAndOptions() throws Exception {
        // fillDetail's wheel positions show as 3室1厅1卫 and its orientation position shows as 南北
        // before commit.
        PublishHouseDetailActivity detail = step2();
        fillDetail(detail);
        assertEquals("3室1厅1卫", text(detail, R.id.tv_chosse_huxing));
        assertEquals("南北", text(detail, R.id.tv_choose_direction));
        click(detail, R.id.ll_commit);
        PublishHouseDescribeActivity describe = next(detail, PublishHouseDescribeActivity.class);
        HouseInfo h = (HouseInfo) describe.getIntent().getSerializableExtra("basevo");
        // The carried house holds the community from step 1, counts 3/1/1, area 88.5, price 520 as
        // a double, floor 6 of 18, the heading, houseFiveYears 1 from rb_less_five, and the three
        // "no" buttons as false.
        assertEquals("阳光花园 3/1/1 88.5 520.0 6/18 南北 1 false false false", h.getCellName() + " " + h.getShiCount() + "/"
                + h.getTingCount() + "/" + h.getWeiCount() + " " + h.getArea() + " " + h.getPrice() + " " + h.getFloor() + "/"
                + h.getTotalFloor() + " " + h.getHeading() + " " + h.getHouseFiveYears() + " " + h.isSouth() + " "
                + h.isHaveLoan() + " " + h.isOnlyHouse());
    }

    @Test
    public void anOpenWheelClosesWhenTheScreenIsBuiltAgain() throws Exception {
        PublishHouseDetailActivity detail = step2();
        // The house-type wheel is open when the screen is rebuilt. The rebuilt screen holds no
        // house_type fragment, and the wheel can then be opened and used again under the same tag.
        click(detail, R.id.ll_choose_huxing);
        PublishHouseDetailActivity again = recreate(detail);
        idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("house_type"));
        click(again, R.id.ll_choose_huxing);
        wheels(again, "house_type", 2, 1, 1);
    }

    @Test
    public void step2ChecksInput() throws Exception {
        PublishHouseDetailActivity detail = step2();
        // The area field keeps 88.5 but is left empty by 88.555.
        type(detail, R.id.et_area, "88.555");
        assertEquals("", text(detail, R.id.et_area));
        // With the area empty the form is incomplete, so the commit only raises the fill-in toast.
        click(detail, R.id.ll_commit);
        assertEquals("请补全信息", lastToast());
        fillDetail(detail);
        // Floor 19 above a total of 18 is refused even with every other field filled.
        type(detail, R.id.et_which_floor, "19");
        click(detail, R.id.ll_commit);
        assertEquals("楼层不能超过总楼层", lastToast());
        // Neither refused commit started the next step.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void step3PublishesAndTheHouseIsInMyHouses() throws Exception {
        PublishHouseDescribeActivity describe = step3();
        // An empty description is refused, and so is text holding a surrogate pair, which forms
        // one emoji character, each with its own toast.
        click(describe, R.id.ll_commit);
        assertEquals("写好房源描述才能更好的吸引客户哦！", lastToast());
        type(describe, R.id.et_house_describe, "南北通透\uD83D\uDE00");
        click(describe, R.id.ll_commit);
        assertEquals("请勿输入表情符号！", lastToast());
        type(describe, R.id.et_house_describe, "南北通透，业主诚心出售。");
        // The counter shows 12 of 1000 for this twelve-character text, punctuation included.
        assertEquals("12/1000", text(describe, R.id.tv_words_left));
        click(describe, R.id.ll_commit);
        // The describe screen finishes once publishing is done, so waiting on isFinishing waits
        // for the request.
        waitFor("publish", describe::isFinishing);
        JsonObject body = sent("POST", "/agent/1/house").get(0);
        // The body keeps the owner name from step 1, the typed description and the single proxy
        // picture taken by the camera.
        assertEquals("李秀兰 南北通透，业主诚心出售。 1", body.get("linkman").getAsString() + " "
                + body.get("houseDescribe").getAsString() + " " + body.getAsJsonArray("proxyPicUrl").size());
        PublishHouseSuccessActivity success = next(describe, PublishHouseSuccessActivity.class);
        // tv_cancel on the success screen leads to my houses.
        click(success, R.id.tv_cancel);
        MyHouseActivity mine = next(success, MyHouseActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.listview);
        // The rows are populated again on every poll because the new house shows only once the
        // list has loaded.
        waitFor("the new house in my houses", () -> {
            shadowOf(list).populateItems();
            return shows(list, "阳光花园7栋1601");
        });
    }

    @Test
    public void successCallsTheServiceNumber() throws Exception {
        PublishHouseDescribeActivity describe = step3();
        type(describe, R.id.et_house_describe, "南北通透，业主诚心出售。");
        click(describe, R.id.ll_commit);
        waitFor("publish", describe::isFinishing);
        PublishHouseSuccessActivity success = next(describe, PublishHouseSuccessActivity.class);
        click(success, R.id.tv_call);
        Intent call = shadowOf(success).getNextStartedActivity();
        // tv_call starts ACTION_CALL with the service number as a tel: uri and finishes the
        // success screen.
        assertEquals(Intent.ACTION_CALL + " tel:4008200000", call.getAction() + " " + call.getData());
        assertTrue(success.isFinishing());
    }

    /**
     * Depth-first: true if the view is a TextView whose text equals text exactly, or if any
     * descendant of a ViewGroup matches. Any other view yields false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
