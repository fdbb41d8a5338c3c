/*
 * Shows the user's orders in a list with two tabs, type "1" (btn_aftertime) and type "2"
 * (btn_last), and lets the user cancel, pay for, inspect or rebook an order. The tab's type string
 * goes to the presenter, which loads the orders and hands them back through onShowReserves. The
 * adapter's last flag, set with the tab, decides whether an item click cancels the order or opens
 * the date and time dialog. That dialog's pickers fill selecteddate and selectedtime, which
 * onDateSet and onTimeSet check against the present before the OK button passes them to
 * onReturnOrder. Order screens are started for a result, and that result may open the score
 * fragment.
 */
package com.jalvavo.user.ui.ReservesionFagment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.ScoreFragment.ScoreFragment;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.ui.custom.adapters.ReservsAdapter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * One object plays several roles: the click listener for both tab buttons and for the dialog's
 * date and time fields, the presenter's view, the adapter's item callback, and the listener for
 * both pickers.
 */
public class ReservationFragment extends BaseFragment implements View.OnClickListener,ReservationMvpView, ReservsAdapter.Callback,TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener{
    /**
     * The three injected fields are set by ReservationFragment_MembersInjector when onCreateView
     * runs component.inject, and stay null until then.
     */
    @Inject
    ReservationPresenter<ReservationMvpView> mPresenter;
    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    ReservsAdapter adapter;

    @BindView(R.id.recycler_reservs)
    RecyclerView recycler_reservs;

    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;

    @BindView(R.id.btn_last)
    Button btn_last;

    @BindView(R.id.btn_aftertime)
    Button btn_aftertime;

    /**
     * These are re-pointed at the newest dialog's views each time showselecttimeDialog runs, and
     * onDateSet and onTimeSet write to them.
     */
    TextView    txt_time,txt_date;
    int         layout;
    /**
     * This holds the selected tab code. It is "" until onResume sets "1", onClick compares against
     * it to skip reloading the same tab, and onCancelSuccess reloads with it.
     */
    String type="";
    public static final String TAG = "ReservationFragment";
    /**
     * Because this is static, every instance shares it and the last newInstance call decides it.
     */
    public static boolean main = false;
    DataManager mdataManager;

    /**
     * The date is kept as day/month/year with a 1-based month and no zero padding, and the time as
     * hour:minute with no padding, so 09:05 becomes "9:5". Null means nothing has been picked yet.
     */
    String selecteddate=null,selectedtime=null;
    /**
     * This is the Persian calendar captured when a picker was last opened. onDateSet compares the
     * picked date with it, not with the clock at that moment.
     */
    PersianCalendar now;

    private long lastClickTime = 0;

    /**
     * mains goes into the static field, not into the empty arguments bundle.
     */
    public static ReservationFragment newInstance(boolean mains) {
        main = mains;
        Bundle args = new Bundle();
        ReservationFragment fragment = new ReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation, container, false);
        // onAttach below needs this injection to have run, because with no component mPresenter
        // stays null.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
        }
        mPresenter.onAttach(this);

        onSetToolbar(mtoolbar,"");
        return view;
    }



    @Override
    public void onClick(View view) {
        // Besides the tab buttons, this also receives taps on the dialog's txt_date and txt_time,
        // since showselecttimeDialog registers this fragment as their listener.
        switch (view.getId()){

            case R.id.btn_last:
                // Tapping the tab that is already selected does nothing, so the list is not
                // cleared and loaded again.
                if (type.equals("2"))
                    break;
                type="2";
                changeview(type);
                break;

            case R.id.btn_aftertime:

                if (type.equals("1"))
                    break;
                type="1";
                changeview(type);
                break;

            case R.id.txt_date:

                now=   new PersianCalendar();
                // The code treats getPersianMonth as 1-based and the picker's month as 0-based, so
                // it subtracts 1 here and onDateSet adds 1 back.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, now.getPersianYear(),now.getPersianMonth() - 1, now.getPersianDay());
                datePickerDialog.setThemeDark(false);
                datePickerDialog.setTypeface("DroidNaskh-Regular");
                datePickerDialog.show(getActivity().getFragmentManager(),
                "DatePickerDialog");
                break;

            case R.id.txt_time:

                // The time picker opens only after a date is chosen, because onTimeSet relies on
                // todayy, which onDateSet computes. Without a date, a short toast is shown
                // instead.
                if (selecteddate!=null) {
                    now =   new PersianCalendar();

                    // The picker opens at the current hour and minute, in 24-hour mode.
                    TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(ReservationFragment.this,now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                    timePickerDialog.setThemeDark(false);
                    timePickerDialog.setTypeface("DroidNaskh-Regular");
                    timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            Timber.d("Dialog was cancelled");
                        }
                    });

                    timePickerDialog.show(getActivity().getFragmentManager(), "TimePickerDialog");

                }else {
                    Toast.makeText(getContext(),"ابتدا تاریخ را انتخاب کنید.",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The adapter is cleared before the load so that the items arriving in onShowReserves do not
     * pile onto the other tab's. The chosen button is then styled as selected, the presenter is
     * asked for that type, and the adapter's last flag, which onItemClick reads, is set. Any type
     * other than "1" or "2" only clears the list.
     */
    public  void    changeview(String type){

        adapter.refresh();
        adapter.notifyDataSetChanged();
        switch (type){
            case "1":
                btn_last.setBackgroundResource(R.drawable.btn_bg_right_unselected);
                btn_last.setTextColor(getResources().getColor(R.color.bg5));

                btn_aftertime.setTextColor(getResources().getColor(R.color.white));
                btn_aftertime.setBackgroundResource(R.drawable.btn_bg_left_selected);
                mPresenter.onViewInitialized("1");
                adapter.setlast(false);

                break;

            case "2":
                btn_last.setBackgroundResource(R.drawable.btn_bg_right_selected);
                btn_last.setTextColor(getResources().getColor(R.color.white));

                btn_aftertime.setBackgroundResource(R.drawable.btn_bg_left_unselected);
                btn_aftertime.setTextColor(getResources().getColor(R.color.bg5));
                mPresenter.onViewInitialized("2");
                adapter.setlast(true);
                break;
        }

    }
    /**
     * Returns true when less than 1000 ms of elapsedRealtime have passed since lastClickTime. For
     * example, 5000 then 5600 gives true, and 5000 then 6000 gives false.
     */
    public boolean check(){
        long now = SystemClock.elapsedRealtime();
        return now - lastClickTime < 1000;
    }
    @Override
    protected void setUp(View view) {

        adapter.setCallback(this);

         if (main)
             layout=R.id.cl_root_view;
         else
             layout=R.id.root_fram;

         btn_aftertime.setOnClickListener(this);
         btn_last.setOnClickListener(this);

         mLayoutManager.setOrientation(RecyclerView.VERTICAL);
         recycler_reservs.setLayoutManager(mLayoutManager);
         recycler_reservs.setItemAnimator(new DefaultItemAnimator());
         recycler_reservs.setAdapter(adapter);
         selecteddate=null;
         selectedtime=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        type="1";
        changeview("1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    /**
     * This is true only when the picked date equals now's date, and it makes onTimeSet reject
     * times earlier than the current clock.
     */
    boolean todayy=false;

    @Override
    public void onShowReserves(List<OrderDetailsResponse.Result> ordersList) {
        adapter.addItems(ordersList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelSuccess(String    message) {

        mPresenter.onViewInitialized(type);
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancelFailed(String error) {

        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReturnSuccess(String  message) {

        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onReturnFailed(String   error) {

        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(OrderDetailsResponse.Result res) {
        if (adapter.getlast()){


            showselecttimeDialog(res.getId());
        }else {

            mPresenter.onCancel(res.getId());
        }
    }

    @Override
    public void onMoreDetails(OrderDetailsResponse.Result res) {

        showUserDetail(res.getUser(),res);
    }

    @Override
    public void onPeyment(OrderDetailsResponse.Result res) {
        startActivityForResult(ConfirmOrderActivity.getStartIntent(getContext(),res.getUser(),res.getId(),res.getOnline(),"1",res.getStatus()),MainActivity.ORDERDETAILS_REQUEST);

    }

    /**
     * The services are joined with a trailing dash, so ["a","b"] becomes "a-b-" and an empty array
     * gives "". While loading, app_icon is shown as the placeholder, and when the user has no
     * image the add_user drawable is loaded instead.
     */
    public void showUserDetail(OrderDetailsResponse.User user,OrderDetailsResponse.Result res) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.barberdetail);
        TextView txt_name=dialog.findViewById(R.id.txt_name);
        TextView txt_age=dialog.findViewById(R.id.txt_age);
        TextView txt_specialty=dialog.findViewById(R.id.txt_specialty);
        Button btn_more=dialog.findViewById(R.id.btn_more);
        ImageView image=dialog.findViewById(R.id.image);
        TextView txt_family=dialog.findViewById(R.id.txt_family);

        txt_name.setText(" نام : "+user.getName());
        txt_family.setText(" نام خانوادگی : "+user.getFamily());

        if (user.getAge()!=null)
            txt_age.setText("سن :"+user.getAge());
        else
            txt_age.setText("سن : نامشخص");
        String special ="";

        for (int p=0;p< user.getServices().length;p++){


            special+=user.getServices()[p]+"-";


        }

        txt_specialty.setText(special);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_icon)
                .centerCrop();
        if (user.getImage()!=null)
        Glide.with(getContext()).applyDefaultRequestOptions(options).asBitmap().load(user.getImage()).into(image);
        else
            Glide.with(getContext()).applyDefaultRequestOptions(options).asBitmap().load(R.drawable.add_user).into(image);

        // The dialog is dismissed before the order screen starts, so it is not left open behind
        // it.
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivityForResult(ConfirmOrderActivity.getStartIntent(getContext(),user, res.getId(),res.getOnline(),"0",res.getStatus()),MainActivity.ORDERDETAILS_REQUEST);
            }
        });

        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == MainActivity.ORDERDETAILS_REQUEST) {
                if (!data.getExtras().getString("orderid").equals("0")){
                    showScoreFragment(data.getExtras().getString("orderid"));
                }
            }
        }catch (Exception  e){

        }

    }

    /**
     * MainActivity.select records the change. The shared score fragment is shown, or added to
     * cl_root_view if it is not yet added, main is hidden, and each listed fragment that is added
     * is removed, this reservation one included, all in one commit. The order id reaches the score
     * fragment through its static field, not through arguments.
     */
    public void showScoreFragment(String orderid) {

        MainActivity.select="ScoreFragment";
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        if (MainActivity.score.isAdded())
            transaction.show(MainActivity.score);

        else
            transaction.add(R.id.cl_root_view, MainActivity.score, "ScoreFragment");

        if (MainActivity.main.isAdded())
            transaction.hide(MainActivity.main);

        if (MainActivity.aboute.isAdded())
            transaction.remove(MainActivity.aboute);

        if (MainActivity.profile.isAdded())
            transaction.remove(MainActivity.profile);

        if (MainActivity.editaddress.isAdded())
            transaction.remove(MainActivity.editaddress);

        if (MainActivity.editprofile.isAdded())
            transaction.remove(MainActivity.editprofile);

        if (MainActivity.wallet.isAdded())
            transaction.remove(MainActivity.wallet);

        if (MainActivity.sendmessage.isAdded())
            transaction.remove(MainActivity.sendmessage);

        if (MainActivity.help.isAdded())
            transaction.remove(MainActivity.help);

        if (MainActivity.messages.isAdded())
            transaction.remove(MainActivity.messages);

        if (MainActivity.changepass.isAdded())
            transaction.remove(MainActivity.changepass);

        if (MainActivity.validation.isAdded())
            transaction.remove(MainActivity.validation);

        if (MainActivity.invite.isAdded())
            transaction.remove(MainActivity.invite);

        if (MainActivity.reservation.isAdded())
            transaction.remove(MainActivity.reservation);


        transaction.commit();
        ScoreFragment.orderid=orderid;
    }

    /**
     * The dialog's date and time views replace txt_date and txt_time, and the close icon only
     * dismisses. OK passes whatever selecteddate and selectedtime hold to onReturnOrder, even
     * null, along with the order id.
     */
    public void showselecttimeDialog(String id) {

        final Dialog dialog = new Dialog(this.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selecttime_dialog);
        Button  btn_ok=dialog.findViewById(R.id.btn_ok);
        TextView txt_title=dialog.findViewById(R.id.txt_title);
        txt_date=dialog.findViewById(R.id.txt_date);
        txt_time=dialog.findViewById(R.id.txt_time);
        // Each dialog starts without a date or time, as its fields show.
        selecteddate=null;
        selectedtime=null;

        txt_time.setOnClickListener(this);

        txt_date.setOnClickListener(this);

        ImageView img_close=dialog.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.onReturnOrder(selecteddate,selectedtime,id);
                dialog.dismiss();
            }
        });

        dialog.show();



    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The dialog shows year/month/day, while day/month/year is what gets stored and sent.
        String YMD = year+"/"+(monthOfYear + 1)+"/"+dayOfMonth;
        String DMY = dayOfMonth+"/"+(monthOfYear + 1)+"/"+year;

        // accept today or any later date
        // now is the calendar created when txt_date was tapped, not the current time at this
        // moment.
        if(now.getPersianYear()<year||(now.getPersianYear()==year&&(now.getPersianMonth()<(monthOfYear+1)||(now.getPersianMonth()==(monthOfYear+1)&&now.getPersianDay()<=dayOfMonth)))) {

            selecteddate=DMY;

            selecteddate=DMY;

            txt_date.setText(YMD);

            todayy = now.getPersianYear()==year&&now.getPersianMonth()==(monthOfYear+1)&&now.getPersianDay()==dayOfMonth;
            // A time picked for another day is not checked against now, so it must be picked again.
            if (todayy) {
                selectedtime=null;
                txt_time.setText("");
            }
        }else {
                // A rejected date clears the selection and restores the placeholder label, so OK
                // cannot send the earlier date.
                selecteddate=null;
                txt_date.setText(".. / .. / ..");
            Toast.makeText(getContext(),"این تاریخ گذشته است.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

        // Unlike onDateSet, this compares against the device clock read here, not against now.
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.getTime().getHours();
        int min = calendar.getTime().getMinutes();

        if (todayy){
            // for today only a time not before now is valid
            if (hours<hourOfDay||(hours==hourOfDay&&min<=minute)) {
                selectedtime =hourOfDay+":"+minute;
                txt_time.setText(hourOfDay + " : " + minute);
            }else {

                selectedtime = null ;
                Toast.makeText(getContext(),"زمان انتخابی شما صحیح نمی باشد",Toast.LENGTH_SHORT).show();

            }

        } else {


            selectedtime = hourOfDay + ":" + minute;

            txt_time.setText(hourOfDay + " : " + minute);
        }

    }
}
