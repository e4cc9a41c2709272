/*
 * Bottom-sheet picker showing up to four wheels of string options. Builder collects the title, the
 * done text, each wheel's options, default index and cyclic flag, optional change listeners and
 * the done callback. When the view is created, onInitView stretches the window to full width at
 * the bottom, fills the title and done text, and sets up each wheel from the builder. Wheels that
 * were never configured are hidden. The done button reports all four wheels through
 * WheelDoneClickListener.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.adapter.ArrayWheelAdapter;

/**
 * Bottom dialog with up to four wheels. It must be created through Builder.build(), which is the
 * only place that sets builder; one built without it closes.
 */
public class WheelSelectDialog extends BaseDialogFragment {
  public interface OnWheelSelectedListener {
    void onWheelSelected(String optionOne, int indexOne,
        String optionTwo, int indexTwo,
        String optionThree, int indexThree,
        String optionFour, int indexFour);
  }

  /**
   * Copied from the builder in onInitView; WheelDoneClickListener calls it only when it is
   * non-null.
   */
  OnWheelSelectedListener callback;
  /**
   * The four wheels are assigned in initWheels and read by the done handler and getWheelAdapter,
   * so they are null until the view is created.
   */
  WheelView wheelOne;
  WheelView wheelTwo;
  WheelView wheelThree;
  WheelView wheelFour;
  TextView titleView;
  TextView doneView;
  /**
   * The configuration is held by reference, so Builder changes made after build and before the
   * view is created still apply.
   */
  Builder builder;

  @Override protected int layoutId() {
    return R.layout.wheel_dialog_select;
  }

  @Override protected void onInitView(View view) {
    super.onInitView(view);
    // Built again by the system after a rotation or restore, the dialog has no builder: nothing
    // saves the title, options or callback, so it closes without showing.
    if (builder == null) {
      // Showing is turned off before dismiss, so the empty fragment does not display a window.
      setShowsDialog(false);
      dismiss();
      return;
    }
    // Copying the current attributes keeps the theme's other window settings, while the width
    // becomes full screen, the height fits the content and gravity pins the sheet to the bottom.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = getDialog().getWindow();
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);

    titleView = (TextView) view.findViewById(R.id.tv_title);
    doneView = (TextView) view.findViewById(R.id.tv_done);
    titleView.setText(builder.title);
    // The callback is read only here, so later changes to builder.selectedCallback are not seen.
    callback = builder.selectedCallback;
    doneView.setText(builder.doneText);
    doneView.setOnClickListener(new WheelDoneClickListener(this));
    initWheels(view);
  }

  /**
   * For a hidden wheel this returns an empty string instead of an item from its adapter.
   */
  public String getSelectedValue(WheelView wheel) {
    return wheel.getVisibility() == View.VISIBLE ? wheel.getAdapter().getItem(wheel.getCurrentItem()) : "";
  }

  /**
   * A hidden wheel gives index 0, the same as a visible wheel on its first item.
   */
  public int getSelectedIndex(WheelView wheel) {
    return wheel.getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
  }

  /**
   * All four wheels are set up the same way, visible or not, so each has an adapter; a wheel that
   * was never configured uses the builder's one-item default array.
   */
  private void initWheels(View view) {
    wheelOne = (WheelView) view.findViewById(R.id.wheel_one);
    wheelOne.setAdapter(new ArrayWheelAdapter(builder.optionsOne));
    wheelOne.setCyclic(builder.cyclicOne);
    // The default index is applied after the adapter is set, because it points into those options.
    wheelOne.setCurrentItem(builder.defaultIndexOne);
    // Visibility depends only on whether the matching setOptions method was called, not on how
    // many options there are.
    wheelOne.setVisibility(builder.visibleOne ? View.VISIBLE : View.GONE);
    // Each listener that was given is added to its wheel, and null ones are skipped.
    if (builder.listenerOne != null) {
      wheelOne.addChangedListener(builder.listenerOne);
    }
    wheelTwo = (WheelView) view.findViewById(R.id.wheel_two);
    wheelTwo.setAdapter(new ArrayWheelAdapter(builder.optionsTwo));
    wheelTwo.setCyclic(builder.cyclicTwo);
    wheelTwo.setCurrentItem(builder.defaultIndexTwo);
    wheelTwo.setVisibility(builder.visibleTwo ? View.VISIBLE : View.GONE);
    if (builder.listenerTwo != null) {
      wheelTwo.addChangedListener(builder.listenerTwo);
    }
    wheelThree = (WheelView) view.findViewById(R.id.wheel_three);
    wheelThree.setAdapter(new ArrayWheelAdapter(builder.optionsThree));
    wheelThree.setCyclic(builder.cyclicThree);
    wheelThree.setCurrentItem(builder.defaultIndexThree);
    wheelThree.setVisibility(builder.visibleThree ? View.VISIBLE : View.GONE);
    if (builder.listenerThree != null) {
      wheelThree.addChangedListener(builder.listenerThree);
    }
    wheelFour = (WheelView) view.findViewById(R.id.wheel_four);
    wheelFour.setAdapter(new ArrayWheelAdapter(builder.optionsFour));
    wheelFour.setCyclic(builder.cyclicFour);
    wheelFour.setCurrentItem(builder.defaultIndexFour);
    wheelFour.setVisibility(builder.visibleFour ? View.VISIBLE : View.GONE);
    if (builder.listenerFour != null) {
      wheelFour.addChangedListener(builder.listenerFour);
    }
  }

  /**
   * Returns the adapter of wheel 1, 2, 3 or 4; any other number gives null, and before onInitView
   * the wheel fields are still null.
   */
  public ArrayWheelAdapter getWheelAdapter(int wheelNum) {
    ArrayWheelAdapter adapter = null;
    switch (wheelNum) {
      case 1:
        adapter = (ArrayWheelAdapter) wheelOne.getAdapter();
        break;
      case 2:
        adapter = (ArrayWheelAdapter) wheelTwo.getAdapter();
        break;
      case 3:
        adapter = (ArrayWheelAdapter) wheelThree.getAdapter();
        break;
      case 4:
        adapter = (ArrayWheelAdapter) wheelFour.getAdapter();
        break;
    }
    return adapter;
  }

  /**
   * The fields are package-visible so the dialog reads them directly, and each setter returns the
   * builder for chaining.
   */
  public static class Builder {
    String title = "请选择";
    String doneText = "完成";
    /**
     * Each wheel starts with one empty option, so an unconfigured wheel still has an item for its
     * adapter.
     */
    String[] optionsOne = new String[] { "" };
    String[] optionsTwo = new String[] { "" };
    String[] optionsThree = new String[] { "" };
    String[] optionsFour = new String[] { "" };
    /**
     * Default indexes start at 0 and are not checked against the option arrays here.
     */
    int defaultIndexOne;
    int defaultIndexTwo;
    int defaultIndexThree;
    int defaultIndexFour;
    /**
     * A wheel stays hidden until its setOptions method is called.
     */
    boolean visibleOne = false;
    boolean visibleTwo = false;
    boolean visibleThree = false;
    boolean visibleFour = false;
    boolean cyclicOne = false;
    boolean cyclicTwo = false;
    boolean cyclicThree = false;
    boolean cyclicFour = false;
    OnWheelSelectedListener selectedCallback;
    OnWheelChangedListener listenerOne;
    OnWheelChangedListener listenerTwo;
    OnWheelChangedListener listenerThree;
    OnWheelChangedListener listenerFour;
    Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDoneText(String doneText) {
      this.doneText = doneText;
      return this;
    }

    /**
     * Calling a setOptions method also makes that wheel visible; e.g. setOptionsOne(years, 2,
     * false) shows wheel one starting on years[2], without wrapping.
     */
    public Builder setOptionsOne(String[] optionsOne, int defaultIndex, boolean cyclic) {
      this.optionsOne = optionsOne;
      this.defaultIndexOne = defaultIndex;
      this.visibleOne = true;
      this.cyclicOne = cyclic;
      return this;
    }

    public Builder setOptionsTwo(String[] optionsTwo, int defaultIndex, boolean cyclic) {
      this.optionsTwo = optionsTwo;
      this.defaultIndexTwo = defaultIndex;
      this.visibleTwo = true;
      this.cyclicTwo = cyclic;
      return this;
    }

    public Builder setOptionsThree(String[] optionsThree, int defaultIndex, boolean cyclic) {
      this.optionsThree = optionsThree;
      this.defaultIndexThree = defaultIndex;
      this.cyclicThree = cyclic;
      this.visibleThree = true;
      return this;
    }

    public Builder setOptionsFour(String[] optionsFour, int defaultIndex, boolean cyclic) {
      this.optionsFour = optionsFour;
      this.defaultIndexFour = defaultIndex;
      this.cyclicFour = cyclic;
      this.visibleFour = true;
      return this;
    }

    /**
     * Without a callback, the done button only closes the dialog.
     */
    public Builder setSelectedCallback(OnWheelSelectedListener callback) {
      this.selectedCallback = callback;
      return this;
    }

    /**
     * All four listeners are replaced at once; pass null for a wheel that needs none.
     */
    public Builder setWheelListeners(OnWheelChangedListener l1,
        OnWheelChangedListener l2,
        OnWheelChangedListener l3,
        OnWheelChangedListener l4) {
      this.listenerOne = l1;
      this.listenerTwo = l2;
      this.listenerThree = l3;
      this.listenerFour = l4;
      return this;
    }

    /**
     * The dialog keeps this builder itself, not a copy.
     */
    public WheelSelectDialog build() {
      WheelSelectDialog dialog = new WheelSelectDialog();
      dialog.builder = this;
      return dialog;
    }
  }
}
