/*
 * Lets the agent choose a viewing date among today and the next six days, plus one of three time
 * slots, and sends that moment back to the caller. setupDateOptions labels the date buttons from
 * the current calendar and attaches a SubscribeTimeCheckedListener to the date group.
 * updateTimeOptions, when given true, disables slots whose start hour the current hour has already
 * reached. On submit, buildSubscribeTime turns the two checked buttons into epoch milliseconds and
 * fills mTimeStr as it does so; both go back in the result Intent. Cancel and back close the
 * screen without setting a result.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;
import com.quavanor.mobile.ershoufang.agent.ui.base.BaseActivity;

import java.util.Calendar;

/**
 * 选择带看时间的Activity
 *
 */
public class SubscribeOwnerTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys that SubscribeOwnerActivity.onActivityResult reads: the start time in milliseconds and
     * the label it shows on the selector.
     */
    public static final String EXTRA_START_TIME = "extra_subscribe_start_time";
    public static final String EXTRA_TIME_STR = "extra_subscribe_time_str";

    @Bind(R.id.subscribe_owner_date_rg)
    RadioGroup mDateRg;

    @Bind(R.id.subscribe_owner_date_rb1)
    RadioButton subscribeOwnerDateRb1;
    @Bind(R.id.subscribe_owner_date_rb2)
    RadioButton subscribeOwnerDateRb2;
    @Bind(R.id.subscribe_owner_date_rb3)
    RadioButton subscribeOwnerDateRb3;
    @Bind(R.id.subscribe_owner_date_rb4)
    RadioButton subscribeOwnerDateRb4;
    @Bind(R.id.subscribe_owner_date_rb5)
    RadioButton subscribeOwnerDateRb5;
    @Bind(R.id.subscribe_owner_date_rb6)
    RadioButton subscribeOwnerDateRb6;
    @Bind(R.id.subscribe_owner_date_rb7)
    RadioButton subscribeOwnerDateRb7;

    @Bind(R.id.subscribe_owner_time_rg)
    RadioGroup mTimeRg;

    @Bind(R.id.subscribe_owner_time_rb1)
    RadioButton subscribeOwnerTimeRb1;
    @Bind(R.id.subscribe_owner_time_rb2)
    RadioButton subscribeOwnerTimeRb2;
    @Bind(R.id.subscribe_owner_time_rb3)
    RadioButton subscribeOwnerTimeRb3;

    //取消 取消选择的时间
    @Bind(R.id.subscribe_owner_time_cancel)
    TextView mTimeCancel;

    //提交 提交选择的时间
    @Bind(R.id.subscribe_owner_time_submit)
    TextView mTimeSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseRawContentView(true);
        setContentView(R.layout.activity_subscribe_owner_time);
        ButterKnife.bind(this);

        // Sets the date labels and the date listener before the buttons get their click listeners.
        setupDateOptions();


        mTimeCancel.setOnClickListener(this);
        mTimeSubmit.setOnClickListener(this);
    }

    /**
     * Button n is labelled with today plus n-1 days. Calendar.add carries into month and year, so
     * the day after 31 December is labelled 1月1日, which matches the offsets that
     * buildSubscribeTime adds.
     */
    private void setupDateOptions() {
        Calendar calendar = Calendar.getInstance();
        String date1 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date2 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date3 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date4 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date5 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date6 = formatDate(calendar);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String date7 = formatDate(calendar);

        subscribeOwnerDateRb1.setText(date1);
        subscribeOwnerDateRb2.setText(date2);
        subscribeOwnerDateRb3.setText(date3);
        subscribeOwnerDateRb4.setText(date4);
        subscribeOwnerDateRb5.setText(date5);
        subscribeOwnerDateRb6.setText(date6);
        subscribeOwnerDateRb7.setText(date7);

        mDateRg.setOnCheckedChangeListener(new SubscribeTimeCheckedListener(this));
    }

    /**
     * Calendar months start at 0, hence the +1. For example, Wednesday 5 March becomes "3月5日
     * 星期三", with two spaces before the weekday.
     */
    private String formatDate(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dayOfWeekStr;
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                dayOfWeekStr = "星期一";
                break;
            case Calendar.TUESDAY:
                dayOfWeekStr = "星期二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekStr = "星期三";
                break;
            case Calendar.THURSDAY:
                dayOfWeekStr = "星期四";
                break;
            case Calendar.FRIDAY:
                dayOfWeekStr = "星期五";
                break;
            case Calendar.SATURDAY:
                dayOfWeekStr = "星期六";
                break;
            case Calendar.SUNDAY:
                dayOfWeekStr = "星期日";
                break;
            default:
                dayOfWeekStr = "星期一";
        }
        String dateStr = month + "月" + date + "日" + "  " + dayOfWeekStr;
        return dateStr;
    }

    /**
     * The slot start hours match buildSubscribeTime: button 1 at 9, button 2 at 12, button 3 at
     * 18. When check is true, at 18:00 or later all three are disabled, from 12 button 1 and
     * button 2 are disabled, from 9 only button 1 is, and before 9 all are enabled. For example,
     * at 14:30 the hour is 14, which leaves only button 3 open. Only the before-9 branch and a
     * false argument set slots back to enabled.
     */
    final void updateTimeOptions(boolean check) {
        if (check) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int checkId = mTimeRg.getCheckedRadioButtonId();
            if (hour >= 18) {
                findViewById(R.id.subscribe_owner_time_rb1).setEnabled(false);
                findViewById(R.id.subscribe_owner_time_rb2).setEnabled(false);
                findViewById(R.id.subscribe_owner_time_rb3).setEnabled(false);
                // A checked slot that has just been disabled is unchecked, so
                // hasSelection(mTimeRg) fails and submit asks for a time again.
                if (checkId == R.id.subscribe_owner_time_rb1 || checkId == R.id.subscribe_owner_time_rb2 || checkId == R.id.subscribe_owner_time_rb3) {
                    mTimeRg.clearCheck();
                }
            } else if (hour >= 12) {
                findViewById(R.id.subscribe_owner_time_rb1).setEnabled(false);
                findViewById(R.id.subscribe_owner_time_rb2).setEnabled(false);
                if (checkId == R.id.subscribe_owner_time_rb1 || checkId == R.id.subscribe_owner_time_rb2) {
                    mTimeRg.clearCheck();
                }
            } else if (hour >= 9) {
                findViewById(R.id.subscribe_owner_time_rb1).setEnabled(false);
                if (checkId == R.id.subscribe_owner_time_rb1) {
                    mTimeRg.clearCheck();
                }
            } else {
                findViewById(R.id.subscribe_owner_time_rb1).setEnabled(true);
                findViewById(R.id.subscribe_owner_time_rb2).setEnabled(true);
                findViewById(R.id.subscribe_owner_time_rb3).setEnabled(true);
            }
        } else {
            findViewById(R.id.subscribe_owner_time_rb1).setEnabled(true);
            findViewById(R.id.subscribe_owner_time_rb2).setEnabled(true);
            findViewById(R.id.subscribe_owner_time_rb3).setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe_owner_time_cancel:
                finish();
                overridePendingTransition(-1, R.anim.abc_fade_out);
                break;
            case R.id.subscribe_owner_time_submit:
                //选择日期和时间
                if (hasSelection(mDateRg) && hasSelection(mTimeRg)) {


                    //添加时间到Intent,数据回调
                    Intent data = new Intent();
                    // Must run before mTimeStr is put in the Intent, because buildSubscribeTime
                    // sets mTimeStr as a side effect.
                    long time = buildSubscribeTime();
                    data.putExtra(EXTRA_START_TIME, time);
                    data.putExtra(EXTRA_TIME_STR, mTimeStr);
                    setResult(RESULT_OK, data);

                    finish();
                    overridePendingTransition(-1, R.anim.abc_fade_out);
                } else {
                    String msg = "请选择约看时间";
                    // Both missing gives the date-and-time message; only the date missing gives
                    // the date message; only the time missing keeps the default time message.
                    if (!hasSelection(mDateRg) && !hasSelection(mTimeRg)) {
                        msg = "请选择约看日期和时间";
                    } else if (!hasSelection(mDateRg) && hasSelection(mTimeRg)) {
                        msg = "请选择约看日期";
                    }
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing in the group is checked, and the buttons'
     * resource ids are positive, so > 0 means something is selected.
     */
    private boolean hasSelection(RadioGroup radioGroup) {
        return radioGroup.getCheckedRadioButtonId() > 0;
    }

    /**
     * Written only by buildSubscribeTime and null before the first submit.
     */
    private String mTimeStr;

    /**
     * Starts from the current moment, adds 0 to 6 days according to the checked date button, sets
     * the hour to 9, 12 or 18 and sets minutes and seconds to zero. For example, at 10:17 on 3
     * March, the third date and the second slot give 12:00:00 on 5 March, with milliseconds
     * carried over from now.
     */
    private long buildSubscribeTime() {
        Calendar calendar = Calendar.getInstance();
        long time;
        if (hasSelection(mDateRg) && hasSelection(mTimeRg)) {
            switch (mDateRg.getCheckedRadioButtonId()) {
                case R.id.subscribe_owner_date_rb1:
                    break;
                case R.id.subscribe_owner_date_rb2:
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    break;
                case R.id.subscribe_owner_date_rb3:
                    calendar.add(Calendar.DAY_OF_YEAR, 2);
                    break;
                case R.id.subscribe_owner_date_rb4:
                    calendar.add(Calendar.DAY_OF_YEAR, 3);
                    break;
                case R.id.subscribe_owner_date_rb5:
                    calendar.add(Calendar.DAY_OF_YEAR, 4);
                    break;
                case R.id.subscribe_owner_date_rb6:
                    calendar.add(Calendar.DAY_OF_YEAR, 5);
                    break;
                case R.id.subscribe_owner_date_rb7:
                    calendar.add(Calendar.DAY_OF_YEAR, 6);
                    break;
            }
            switch (mTimeRg.getCheckedRadioButtonId()) {
                case R.id.subscribe_owner_time_rb1:
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                    break;
                case R.id.subscribe_owner_time_rb2:
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    break;
                case R.id.subscribe_owner_time_rb3:
                    calendar.set(Calendar.HOUR_OF_DAY, 18);
                    break;
            }
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The label is the checked slot button's own text. This needs a slot to be checked, and
        // onClick ensures that before calling.
        String timeStr = ((TextView) findViewById(mTimeRg.getCheckedRadioButtonId())).getText().toString();
        mTimeStr = month + "月" + day + "日" + "  " + timeStr;
        time = calendar.getTimeInMillis();

        return time;
    }


    /**
     * Closes without setResult, so the caller receives RESULT_CANCELED and keeps its previous
     * time.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(-1, R.anim.abc_fade_out);
    }
}
