/*
 * Demo screen that binds an ExpandableTextView and fills it with a long sample text made of one
 * phrase repeated.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MoreTextviewTestActivity extends AppCompatActivity {
    @Bind(R.id.expandable_text)
    TextView expandableText;
    @Bind(R.id.expand_collapse)
    ImageButton expandCollapse;
    @Bind(R.id.expand_text_view)
    ExpandableTextView expandTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_textview_test);
        // bind must come before any use of expandTextView, which is still null until then.
        ButterKnife.bind(this);

        // The text is set on the ExpandableTextView container, not on the inner expandableText
        // field, which this class binds but never writes to directly.
        expandTextView.setText("my house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describemy house describe");
    }
}
