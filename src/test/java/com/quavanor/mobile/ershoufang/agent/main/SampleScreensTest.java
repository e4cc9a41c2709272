/*
 * Tests the screen list MainActivity_Test, whose 16 rows each show a description and a target
 * activity class and start that activity when tapped. It also tests two of the screens reached
 * from the list: GalleryTest's horizontal RecyclerView, whose items can be deleted, and
 * MoreTextviewTestActivity's text that collapses to three lines and expands on a tap. Each test
 * starts the list and taps a row by position, so the row order the tests rely on is 9 for the
 * gallery and 10 for the text screen.
 */
package com.quavanor.mobile.ershoufang.agent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.AppTestBase;
import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.activity.AgentMainActivity;
import com.quavanor.mobile.ershoufang.agent.ui.activity.GalleryTest;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MainActivity_Test;
import com.quavanor.mobile.ershoufang.agent.ui.activity.MoreTextviewTestActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The first commit's screen list and its sample screens. */
public class SampleScreensTest extends AppTestBase {

    @Test
    public void screenListListsTheScreensAndStartsTheTappedOne() {
        MainActivity_Test list = start(MainActivity_Test.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        assertEquals(16, rows.getAdapter().getCount());
        assertEquals("MainActivity", ((TextView) rows.getChildAt(0).findViewById(R.id.describe)).getText().toString());
        // The target column shows Class.toString of the activity, so the expected text is built
        // the same way.
        assertEquals(AgentMainActivity.class.toString(), ((TextView) rows.getChildAt(0).findViewById(R.id.to_activity)).getText().toString());
        shadowOf(rows).performItemClick(9);
        GalleryTest gallery = next(list, GalleryTest.class);
        RecyclerView pictures = (RecyclerView) gallery.findViewById(R.id.id_recyclerview_horizontal);
        assertEquals(6, pictures.getAdapter().getItemCount());
        // The second item lies to the right of the first, which confirms the horizontal layout.
        assertTrue(pictures.getChildAt(1).getLeft() > pictures.getChildAt(0).getLeft());
        // Deleting the first of the 6 pictures shows a toast and leaves 5.
        pictures.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals("删除成功！", lastToast());
        assertEquals(5, pictures.getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = TextLines.class, qualifiers = "w80dp-mdpi")
    public void moreTextCollapsesAndExpands() {
        MainActivity_Test list = start(MainActivity_Test.class);
        shadowOf((ListView) list.findViewById(R.id.listview)).performItemClick(10);
        MoreTextviewTestActivity more = next(list, MoreTextviewTestActivity.class);
        TextView text = (TextView) more.findViewById(R.id.expandable_text);
        int collapsed = text.getHeight();
        assertTrue(text.getLineCount() > 3);
        assertEquals(3, text.getMaxLines());
        click(more, R.id.expand_collapse);
        // Idling the main looper for a second lets the expand animation finish before the height
        // is read. The same applies after collapsing, which must return to exactly the first
        // height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text.getHeight() > collapsed);
        click(more, R.id.expand_collapse);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(collapsed, text.getHeight());
    }
}
