/*
 * Shows the order invoice for the cart kept in AppCategoryHelper, lets the user pick online or
 * offline payment, apply or cancel a discount code, and submit the order. onCreateView injects
 * dependencies, binds views and attaches the presenter, and setUp fills the item list and labels
 * through initViews. The adapter calls back into initViews when items change. The code button goes
 * through presenter.setCode, which answers in onCodeAdded, and the payment button builds a
 * SendOrderRequest for presenter.onSaveOrder, which answers in saveSucess. isCode, paytype and
 * lastClickTime are the state these handlers share.
 */
package com.jalvavo.user.ui.FactorFragment.FactorFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.SendOrderRequest;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.Fr_address;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.ui.custom.MyDividerItemDecoration;
import com.jalvavo.user.ui.custom.adapters.FactorAdapter;
import com.jalvavo.user.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FactorFragment extends BaseFragment implements View.OnClickListener,FactorAdapter.Callback, FactorFragmentMvpView {

    @BindView(R.id.recycler_orders)
    RecyclerView recycler;
    @BindView(R.id.btn_peyment)
    Button btn_peyment;
    @BindView(R.id.btn_offline_pay)
    Button btn_offline_pay;
    @BindView(R.id.btn_online_pay)
    Button btn_online_pay;
    @BindView(R.id.btSetCode)
    Button btSetCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;
    @BindView(R.id.txt_off)
    TextView txt_off;
    @BindView(R.id.txt_rellyprice)
    TextView txt_rellyprice;
    @BindView(R.id.txt_finalprice)
    TextView txt_finalprice;
    @BindView(R.id.txt_datetime)
    TextView txt_datetime;


    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    FactorAdapter adapter;
    @Inject
    FactorFragmentPresenter<FactorFragmentMvpView> mPresenter;
    @Inject
    AppCategoryHelper appCategoryHelper;

    /**
     * True only while a code the server accepted is applied. It switches btSetCode between apply
     * and cancel, and it decides whether the order request carries the code.
     */
    boolean isCode = false;
    /**
     * Zero-padded minute, filled by initViews. The payment click reads it, so initViews must have
     * run first.
     */
    String minute;
    /**
     * Price returned with the last applied code, set back to "0" when the code is cancelled.
     */
    String priceWithCode = "0";
    /**
     * Payment mode sent as setOnline: "1" for online, "0" for offline. changeview sets it, and
     * only "1" opens the confirm screen after a save.
     */
    String paytype = "0";
    /**
     * elapsedRealtime of the last accepted payment or finish-dialog click, which check compares
     * against. It starts at 0, so the first tap passes once the device has been up for more than a
     * second.
     */
    private long lastClickTime = 0;
    /**
     * Placeholder until initViews overwrites it with the selected time.
     */
    String selectedtime = "12:00";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_factor, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component nothing is injected or bound, and every later use of views, adapter
        // or presenter depends on this branch having run.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        // Records in a static field of FactorActivity which screen is showing.
        FactorActivity.fragment="Fr_showfactor";
        onSetToolbar(mtoolbar, "فاکتور سفارش");
        // Online payment starts selected, so paytype is "1" unless the user taps offline.
        changeview("1");

        btSetCode.setOnClickListener(v -> {
            // Cancel path: drops the code, unlocks the field and restores the final price from
            // AppCategoryHelper, all without a server call.
            if (isCode){
                priceWithCode= "0";
                etCode.setEnabled(true);
                etCode.setText("");
                txt_off.setText("۰ تومان ");
                txt_finalprice.setText(CommonUtils.addCommasToNumericString(appCategoryHelper.getFinalPrice())+" تومان ");
                btSetCode.setText("اعمال");
                isCode = false;
            }else{
                // Empty input only shows a toast. Otherwise the code and the current final price
                // go to the presenter, whose reply arrives in onCodeAdded or an error.
                if (etCode.getText().toString().equals(""))
                    Toast.makeText(getContext(), "کد تخفیف را وارد کنید !", Toast.LENGTH_SHORT).show();
                else
                    mPresenter.setCode(etCode.getText().toString(),appCategoryHelper.getFinalPrice());
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_offline_pay:
                changeview("0");
                break;
            case R.id.btn_online_pay:
                changeview("1");
                break;
            case R.id.btn_peyment:

                // Debounce: a tap within 1000 ms of the last accepted one is ignored, so a double
                // tap does not send the order twice.
                if (check())
                    return;
                lastClickTime = SystemClock.elapsedRealtime();

                SendOrderRequest sendOrderRequest = new SendOrderRequest();

                sendOrderRequest.setDate(String.valueOf(appCategoryHelper.getselecteddatenum()));

                // The time is the hour unpadded plus the zero-padded minute from initViews, e.g.
                // hour 9 and minute 5 give "9:05".
                sendOrderRequest.setTime((appCategoryHelper.getselectedTime().getHour()+":"+minute));

                sendOrderRequest.setAddress(appCategoryHelper.getSelectedUserDetail().getAddress());

                sendOrderRequest.setPhone(mPresenter.getDataManager().getCurentUserPhoneNumber());
                sendOrderRequest.setPostal_code("0");
                // The code is sent only after the server accepted it. Text typed but not applied
                // is left out.
                if (isCode)
                    sendOrderRequest.setCode(etCode.getText().toString());
                sendOrderRequest.setOnline(paytype);
                sendOrderRequest.setPlace_id(Fr_address.locationid);
                List<SendOrderRequest.Item> itemses = new ArrayList<>();
                // Each cart entry becomes one Item of its id and its count as text. An empty cart
                // gives an empty list.
                for (int i= 0;i< appCategoryHelper.getAllCartList().size();i++){
                    SendOrderRequest.Item item = new SendOrderRequest.Item(appCategoryHelper.getAllCartList().get(i).getId(),String.valueOf(appCategoryHelper.getAllCartList().get(i).getCount()));
                    itemses.add(item);
                }

                sendOrderRequest.setItems(itemses);

                // save order
                mPresenter.onSaveOrder(sendOrderRequest);



                break;

        }
    }

    @Override
    public void openActivityOnTokenExpire() {
        onError("اطلاعات کاربری شما منقضی شده است لطفا مجدد وارد سیستم شوید.");
        mPresenter.getDataManager().setUserAsLoggedOut();
        Intent intent = new Intent();
        intent.putExtra("test", "1");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Swaps the selected drawable and text colours between the two payment buttons and stores the
     * mode in paytype. Any value other than "0" or "1" changes nothing.
     */
    public void changeview(String e)
    {
        switch (e){
            case "0":
                btn_offline_pay.setBackgroundResource(R.drawable.btn_selected);
                btn_offline_pay.setTextColor(getResources().getColor(R.color.white));
                btn_online_pay.setTextColor(getResources().getColor(R.color.bg5));
                btn_online_pay.setBackgroundResource(R.drawable.btn_unselected);
                paytype = "0";
                break;
            case "1":
                btn_offline_pay.setBackgroundResource(R.drawable.btn_unselected);
                btn_online_pay.setBackgroundResource(R.drawable.btn_selected);
                btn_offline_pay.setTextColor(getResources().getColor(R.color.bg5));
                btn_online_pay.setTextColor(getResources().getColor(R.color.white));
                paytype =  "1";
                break;
        }

    }

    @Override
    protected void setUp(View view) {
        // The adapter gets this fragment as callback and the shared helper, so item changes come
        // back through onItemClick and onRefreshView.
        adapter.setCallback(this);
        adapter.appCategoryHelper(appCategoryHelper);

        btn_peyment.setOnClickListener(this);
        btn_online_pay.setOnClickListener(this);
        btn_offline_pay.setOnClickListener(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, 36));
        recycler.setAdapter(adapter);
        // The list shows the same cart list that the payment click later turns into order items.
        adapter.addItems(appCategoryHelper.getAllCartList());
        // Fills minute and the price labels and resets the code state, so the screen starts with no
        // discount applied.
        initViews();
        btSetCode.setEnabled(true);
    }

    /**
     * Only online payment opens ConfirmOrderActivity for the new order id, with its result
     * returning under ORDERDETAILS_REQUEST. Offline orders open nothing here.
     */
    private void peyment(String orderid){
        if (paytype.equals("1")){// online pay

            startActivityForResult(ConfirmOrderActivity.getStartIntent(getContext(),null, orderid, paytype,"1","در انتظار پرداخت"), MainActivity.ORDERDETAILS_REQUEST);
        }
    }

    /**
     * Shows a non-cancelable dialog with the server message. Its button, behind the same debounce
     * as payment, closes the host activity with RESULT_OK.
     */
    public void gotofinish(String message){

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finishdialog);
        dialog.setCancelable(false);
        TextView textView1 = dialog.findViewById(R.id.textView3);
        textView1.setText(message);
        Button d = dialog.findViewById(R.id.btn_finish);
        d.setOnClickListener(v -> {
            if (check())
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();

            Intent intent = new Intent();
            intent.putExtra("test", "1");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        dialog.show();
    }

    /**
     * True when less than 1000 ms have passed since lastClickTime. Callers return early on true
     * and otherwise stamp the time themselves.
     */
    public boolean check(){
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onItemClick(GetServiceResponse.Items product) {
        initViews();
    }

    @Override
    public void onRefreshView() {
        initViews();
    }

    public void initViews(){
        // Pads a one-digit minute with a leading zero: 5 becomes "05", 30 stays "30".
        if (String.valueOf(appCategoryHelper.getselectedTime().getMinute()).length() > 1){
             minute = appCategoryHelper.getselectedTime().getMinute()+"";
        }else{
             minute ="0"+ appCategoryHelper.getselectedTime().getMinute();
        }

        // Minute comes before hour here, e.g. hour 9 and minute 5 give "05 : 9".
        selectedtime = minute+" : "+appCategoryHelper.getselectedTime().getHour();
        txt_datetime.setText(appCategoryHelper.getselecteddate()+" ساعت :"+selectedtime);
        txt_finalprice.setText(CommonUtils.addCommasToNumericString(appCategoryHelper.getFinalPrice())+" تومان ");
        // The discount is cast to int and shown without the comma grouping the other price labels
        // get.
        txt_off.setText(((int) appCategoryHelper.getDiscount())+" تومان ");
        txt_rellyprice.setText(CommonUtils.addCommasToNumericString(appCategoryHelper.getTotalPrice())+" تومان ");
        // The labels now show no code, so an applied code is dropped with them.
        isCode = false;
        etCode.setEnabled(true);
        btSetCode.setText("اعمال");
    }

    @Override
    public void saveSucess(String message,String orderID) {
        // Online payment opens the confirm screen, then the finish dialog shows, and the cart is
        // emptied after every successful save whatever the payment type.
        peyment(orderID);
        gotofinish(message);
        appCategoryHelper.clearCartList();
    }

    @Override
    public void onCodeAdded(String price,String message) {
        // apply code !
        long x = Long.parseLong(appCategoryHelper.getFinalPrice()) - Long.parseLong(price);
        priceWithCode = price;
        txt_finalprice.setText(CommonUtils.addCommasToNumericString(price)+" تومان ");
        txt_off.setText(CommonUtils.addCommasToNumericString(Long.toString(x))+" تومان ");
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // Locks the field and turns the button into cancel until the user cancels or initViews
        // resets the state.
        isCode = true;
        etCode.setEnabled(false);
        btSetCode.setText("انصراف");
    }
}
