/*
 * Dialog fragment where the user picks a booking date and time with Persian calendar pickers, then
 * continues to the factor screen. onDateSet and onTimeSet check each pick against today and store
 * it in the shared AppCategoryHelper, and btn_ok checks those stored values before asking the
 * presenter to proceed. setUp clears the stored values first, and the todayy field links the two
 * pickers: a date equal to today makes the time picker demand a one-hour lead. Results from the
 * factor and register activities come back through onActivityResult, which either closes this
 * dialog and SubCategoryDialog or continues to the factor screen.
 */
package com.jalvavo.user.ui.MainActivity.SelectTimeDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.entity.DayEntity;
import com.jalvavo.user.entity.Time;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialog;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.jalvavo.user.ui.base.BaseDialog;
import com.jalvavo.user.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SelectTime_Dialog extends BaseDialog implements
        SelectTimeDialogMvpView, View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{


    /**
     * Static flag set true in newInstance before the dialog is shown and set false again in
     * onDestroy.
     */
    public static boolean isshowing = false;

    private static final String TAG = "SelectTime_Dialog";

    @Inject
    SelectTimeDialogMvpPresenter<SelectTimeDialogMvpView> mPresenter;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.txt_time)
    TextView txt_time;

    @BindView(R.id.txt_date)
    TextView txt_date;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Day offset passed to utils.getDays in setUp, read from the "OFFSET_ARGUMENT" argument in
     * onCreateView.
     */
    private int offset;

    @Inject
    AppCategoryHelper appCategoryHelper;
    /**
     * Obtained in onCreateView through Utils.getInstance; supplies today's Persian date and the
     * list of days.
     */
    Utils utils;
    private int minute=0;
    public int houre =12;

    public static SelectTime_Dialog newInstance() {
        SelectTime_Dialog.isshowing = true;
        SelectTime_Dialog fragment = new SelectTime_Dialog();
        // The arguments Bundle is left empty, so the later getInt("OFFSET_ARGUMENT") returns its
        // default of 0 and offset is 0 for dialogs made here.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.img_close)
    void onimg_closelick() {
        dismissDialog("SelectTime_Dialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selecttime_dialog, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection, view binding and presenter attachment happen only when an activity component
        // exists; without one, mPresenter and appCategoryHelper stay null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(SelectTime_Dialog.this);
        }
            offset= getArguments().getInt("OFFSET_ARGUMENT");
            utils=Utils.getInstance(getContext());

        txt_title.setText(R.string.str_selecttimedate);

            return view;
    }
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, "SelectTime_Dialog");
    }
    @Override
    protected void setUp(View view) {
        // Clears all three selections so btn_ok cannot proceed on values left in the shared helper
        // by an earlier dialog; the user must pick a date and then a time again.
        appCategoryHelper.setselecteddate(null);
        appCategoryHelper.setselecteddatenum(null);
        appCategoryHelper.setselectedTime(null);
        btn_ok.setOnClickListener(this);
        txt_time.setOnClickListener(this);
        txt_date.setOnClickListener(this);
        // Collects at most 10 entries. Collection starts at the first entry marked today and keeps
        // entries whose day of month is not below today's. `todayFound` and `aded` are fields, so their
        // values carry over to any later call.
        List<DayEntity> daysss= utils.getDays(offset);
        int day=-1;
        List<DayEntity> days = new ArrayList<DayEntity>();
        for(DayEntity dayEntity:daysss){
            if(dayEntity.isToday() && !todayFound){
                todayFound=true;
                day=dayEntity.getPersianDate().getDayOfMonth();
            }
            if (dayEntity.getPersianDate().getDayOfMonth()>=day && day!=-1){
                if(aded<10){
                    aded++;
                    days.add(dayEntity);
                }else{
                    break;
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SelectTime_Dialog.isshowing = false;
    }

    private long lastClickTime = 0;
    @Override
    public void onClick(View view) {
        // Clicks within 1000 ms of the last handled click are dropped, and dropped clicks do not
        // move lastClickTime: if one is handled at 5000 ms, a click at 5600 ms is ignored and one
        // at 6100 ms is handled.
        if (check()) return;
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btn_ok:
                // The person count is fixed to 1 on every OK press, before the selection check
                // runs.
                appCategoryHelper.setPersonCount(1);

                // All three values are needed. onDateSet sets or clears both date strings
                // together, and onTimeSet sets or clears the time.
                if(appCategoryHelper.getselectedTime()!=null && appCategoryHelper.getselecteddatenum()!=null && appCategoryHelper.getselecteddate()!=null){
                    mPresenter.goTocreateFactor();
                }else{
                    Toast.makeText(getContext(), "ابتدا زمان و تاریخ را مشخص کنید",Toast.LENGTH_SHORT).show();
                }
                break;
                case R.id.txt_time:
                    // A time can be picked only after a date, because onTimeSet relies on todayy,
                    // which onDateSet computes.
                    if(appCategoryHelper.getselecteddate()!=null){
                PersianCalendar now = new PersianCalendar();
                    // Starts at the current hour and minute in 24-hour mode, so onTimeSet receives
                    // hours from 0 to 23.
                    TimePickerDialog tpd = TimePickerDialog.newInstance(this,
                            now.get(PersianCalendar.HOUR_OF_DAY),
                            now.get(PersianCalendar.MINUTE),
                            true);
                    tpd.setThemeDark(false);
                    tpd.setTypeface("DroidNaskh-Regular");
                    tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Log.d("TimePickerDialog", "Dialog was cancelled");
                        }
                    });
                    // Shown with the activity's framework FragmentManager, not the androidx one
                    // that show() uses.
                    tpd.show(getActivity().getFragmentManager(), "TimePickerDialog");}
                    else
                    {
                        Toast.makeText(getContext(), "ابتدا تاریخ را انتخاب کنید.",Toast.LENGTH_SHORT).show();

                    }
                    break;
                case R.id.txt_date:
                    com.jalvavo.user.entity.date.Persian_Calender.PersianCalendar Time_now = new com.jalvavo.user.entity.date.Persian_Calender.PersianCalendar();

                    // The month is passed zero-based (minus 1), and onDateSet adds 1 back before
                    // comparing it with utils.getToday().getMonth().
                    DatePickerDialog date_dialog = DatePickerDialog.newInstance(
                            this,
                            Time_now.getPersianYear(),
                            Time_now.getPersianMonth() - 1,
                            Time_now.getPersianDay()

                    );
                    date_dialog.setThemeDark(false);
                    date_dialog.setTypeface("DroidNaskh-Regular");
                    date_dialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
                    break;
        }
    }
    /**
     * True while less than one second has passed since the last handled click.
     */
    public boolean check() {
        return (SystemClock.elapsedRealtime() - lastClickTime < 1000);
    }
    /**
     * Request codes that let onActivityResult tell the factor screen's result from the register
     * screen's.
     */
    private static int FACTOR_REQUEST=1;
    private static int LOGIN_REQUEST=2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, missing extras or a null extra value throws inside these try blocks and
        // is ignored, which leaves the dialog open.
        try {
            if(requestCode==FACTOR_REQUEST){
                try{
                    String test= data.getExtras().getString("test");
                    // A "test" extra equal to "1" closes both this dialog and SubCategoryDialog.
                    if(test.equals("1"))
                        closedialog();
                }catch (Exception e){

                }
            }else if(requestCode==LOGIN_REQUEST){
                try{
                    Object test= data.getExtras().get("login");
                    // A successful registration resumes the flow by opening the factor screen
                    // directly, without going back through the presenter.
                    if(test.equals("ok")){
                        GotoCreateFactor();
                    }else{
                        Toast.makeText(getContext(),"برای درخواست ابتدا در سیستم ثبت نام کنید !" ,Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){

                }
            }
        }
        catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public void closedialog(){
        dismissDialog("SelectTime_Dialog");
        // Relies on the static SubCategoryDialog.instance being set, and dismisses it under its
        // own tag.
        SubCategoryDialog.instance.dismissDialog("SubCategoryDialog");
    }

    @Override
    public void GotoCreateFactor() {
        startActivityForResult(FactorActivity.getStartIntent(getContext()), FACTOR_REQUEST);
    }

    @Override
    public void GotoLogin() {
        startActivityForResult(RegisterActivity.getStartIntent(getContext()),LOGIN_REQUEST);
    }

    /**
     * True only when the last picked date equals today, which makes onTimeSet enforce the one-hour
     * lead. It is reset at the start of every onDateSet call, even when that date is rejected.
     */
    boolean todayy=false;
    private boolean todayFound=false;
    private int aded = 0;
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        todayy=false;
        int t_year=utils.getToday().getYear();
        int t_month=utils.getToday().getMonth();
        int t_day=utils.getToday().getDayOfMonth();

        String date = year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth);
        String date2 = (dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year;
       if(utils.getToday().getYear()==year ){
           // getMonth() is compared with monthOfYear + 1, so it is one-based: when today is in
           // month 5 and the picker returns 4, both fall in the same month.
           if(utils.getToday().getMonth()==(monthOfYear+1)){
               if(utils.getToday().getDayOfMonth()<=(dayOfMonth)){
                appCategoryHelper.setselecteddate(date);
                appCategoryHelper.setselecteddatenum(date2);
                txt_date.setText(date);
                   // todayy is set only for an exact match with today. A time picked for another
                   // day was not checked against today's lead, so it is cleared.
                   if(utils.getToday().getDayOfMonth()==(dayOfMonth)){
                       todayy=true;
                       appCategoryHelper.setselectedTime(null);
                       txt_time.setText("");
                   }
               }else{
                   // A rejected date also leaves todayy false; any earlier time stays stored, but
                   // btn_ok still refuses because the dates are null.
                   appCategoryHelper.setselecteddate(null);
                   appCategoryHelper.setselecteddatenum(null);
                   txt_date.setText(".. / .. / ..");
                   Toast.makeText(getContext(), "این تاریخ گذشته است." , Toast.LENGTH_SHORT).show();
               }
           }else{
               // Within the same year, any day of a later month is accepted and the previously
               // chosen time is kept.
               if(utils.getToday().getMonth()<(monthOfYear+1)){
                   appCategoryHelper.setselecteddate(date);
                   appCategoryHelper.setselecteddatenum(date2);
                   txt_date.setText(date);
               }else{
                   appCategoryHelper.setselecteddate(null);
                   appCategoryHelper.setselecteddatenum(null);
                   txt_date.setText(".. / .. / ..");
                   Toast.makeText(getContext(), "این تاریخ گذشته است." , Toast.LENGTH_SHORT).show();
               }
           }
        }
       else{
           // A different year is judged by the year alone: any later year is accepted and any
           // earlier year is rejected.
           if(utils.getToday().getYear()<(year)){
               appCategoryHelper.setselecteddate(date);
               appCategoryHelper.setselecteddatenum(date2);
               txt_date.setText(date);
           }else{
               appCategoryHelper.setselecteddate(null);
               appCategoryHelper.setselecteddatenum(null);
               txt_date.setText(".. / .. / ..");
               Toast.makeText(getContext(), "این تاریخ گذشته است." , Toast.LENGTH_SHORT).show();
           }
       }


    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int HouremofDay, int minuteOfHour) {
        Calendar calendarnow = Calendar.getInstance();
        if(todayy) {
            // The current hour and minute come from the device clock in the default time zone.
            int hourrnow = calendarnow.getTime().getHours();
            int minutenow = calendarnow.getTime().getMinutes();
            int dif=HouremofDay-hourrnow;
            if (dif >1 || (dif==1 && minutenow < minuteOfHour)) {
                appCategoryHelper.setselectedTime(new Time(HouremofDay, minuteOfHour));
                txt_time.setText(HouremofDay + " : " + minuteOfHour);

            } else {
                appCategoryHelper.setselectedTime(null);
                Toast.makeText(getContext(), "زمان انتخابی باید یک ساعت بعد از ساعت "+minutenow+" : "+hourrnow+"باشد." , Toast.LENGTH_SHORT).show();
            }
        }else{
            appCategoryHelper.setselectedTime(new Time(HouremofDay, minuteOfHour));
            txt_time.setText(HouremofDay + " : " + minuteOfHour);
        }
    }
}
