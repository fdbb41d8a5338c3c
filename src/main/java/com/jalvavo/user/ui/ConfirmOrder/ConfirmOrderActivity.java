/*
 * Shows the user record attached to an order (name, photo, and a gallery or CV tab) and lets the
 * user cancel the order or move on to payment. onCreate reads the record and four order flags from
 * the launching intent. setUp then wires the buttons, loads the photo, requests the gallery, reads
 * any payment deep link and labels the OK button. Data and cancel requests go through the injected
 * presenter, which answers through the onShow and on…Success/failed callbacks. The flags held in
 * fields decide what the OK button does.
 */
package com.jalvavo.user.ui.ConfirmOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetCvResponse;
import com.jalvavo.user.data.network.model.GetGalleryResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.BaseActivity;
import com.jalvavo.user.ui.custom.adapters.CvAdapter;
import com.jalvavo.user.ui.custom.adapters.GalleryAdapter;
import com.jalvavo.user.utils.CommonUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, as the click listener for its own four buttons, and as the item
 * callback for both adapters.
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderMvpView, View.OnClickListener,
        GalleryAdapter.Callback, CvAdapter.Callback {
    @Inject
    ConfirmOrderMvpPresenter<ConfirmOrderMvpView> mPresenter;
    DataManager dataManager;
    /**
     * Read from the "result" extra and null when that extra is absent; then the name, gallery and
     * CV requests are skipped and a bundled picture is shown.
     */
    OrderDetailsResponse.User result;
    /**
     * Payment outcome: false makes every onResume show the failure toast. setUp sets it to true
     * when there is no deep link or the link code is "1", and to false for any other code.
     */
    boolean peyment = false;
    /**
     * These four flags keep their "0" defaults only when the intent has no extras at all. Once
     * extras exist, each takes its extra's value, which is null for a missing key.
     */
    String orderid = "0";
    String online = "0";
    String ispeyment = "0";
    String paytype = "0";


    /**
     * Packs the record and the four flags under the keys onCreate reads back. The record is read
     * with getSerializableExtra, so it must arrive as a Serializable.
     */
    public static Intent getStartIntent(Context context, OrderDetailsResponse.User result, String orderid, String online, String peyment, String paytype) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("orderid", orderid);
        intent.putExtra("online", online);
        intent.putExtra("peyment", peyment);
        intent.putExtra("paytype", paytype);
        return intent;
    }

    @BindView(R.id.imageView4)
    CircularImageView imageView4;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.btn_gallery)
    Button btn_gallery;
    @BindView(R.id.btn_cv)
    Button btn_cv;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.recycler_gallery)
    RecyclerView recyclerView;

    @Inject
    GalleryAdapter galeryadapter;

    @Inject
    CvAdapter cvadapter;

    private static int LOGIN_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmorder);
        // Injection must come before the presenter and adapters are used, and binding must come
        // before setUp touches any view.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attaching first matters because setUp at once calls onViewInitialized and getdata, which
        // reach back to this view through the presenter.
        mPresenter.onAttach(this);
        if (getIntent().getSerializableExtra("result") != null) {
            result = (OrderDetailsResponse.User) getIntent().getSerializableExtra("result");
        }
        // The payment link may come without extras; the defaults above then stay.
        if (getIntent().getExtras() != null) {
            orderid = getIntent().getExtras().getString("orderid");
            online = getIntent().getExtras().getString("online");
            ispeyment = getIntent().getExtras().getString("peyment");
            paytype = getIntent().getExtras().getString("paytype");
        }


        if (result != null) {
            txt_name.setText(result.getName() + " " + result.getFamily());
        }

        setUp();
    }

    @Override
    public void onGetDataManger(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    protected void setUp() {
        galeryadapter.setCallback(this);
        cvadapter.setCallback(this);
        mPresenter.onViewInitialized();
        btn_cv.setOnClickListener(this);
        btn_gallery.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.app_icon);
        options.centerCrop();
        try {
            // A user image URL is loaded centre-cropped with the app icon as placeholder, and
            // without one a bundled picture is used. Any exception from Glide is swallowed so the
            // screen still opens.
            if (result != null && result.getImage() != null) {
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(result.getImage())
                        .into(imageView4);
            } else {
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(R.drawable.pic)
                        .into(imageView4);
            }

        } catch (Exception ex) {
        }

        // The gallery tab is selected and loaded first.
        getdata("1");


        // Payment result arrives through the app's deep link
        Uri data = this.getIntent().getData();
        if (data != null) {

            String aucode = data.toString().replace("varchar://", "");
            if (aucode.equals("1")) {
                peyment = true;
                onPeymentSuccess("پرداخت با موفقیت انجام شد");
            } else {
                peyment = false;
            }
        } else {
            // Without a deep link this is not a return from payment, so onResume must not report a
            // failure.
            peyment = true;
        }
        // An ispeyment of "1" opens the payment page in the browser at once and closes this
        // screen.
        if (ispeyment != null)
            if (ispeyment.equals("1")) {
                onPayment();
                finish();
            }


        // The label matches the rule in onClick: an already-paid paytype or a non-online order
        // just closes the screen, while an online unpaid order offers payment.
        if (paytype != null && paytype.equals("پرداخت شده")) {
            btn_ok.setText("بستن");
        } else if (online != null && online.equals("1")) {
            btn_ok.setText("پرداخت");
        } else {
            btn_ok.setText("بستن");
        }
    }

    /**
     * Selects a tab by code, "1" for gallery and "2" for CV, restyling both buttons and asking the
     * presenter for that tab's data; any other code does nothing. The gallery is requested only
     * when the user has a mobile value, although the request passes the user id.
     */
    public void getdata(String type) {
        switch (type) {
            case "1":
                btn_gallery.setBackgroundResource(R.drawable.btn_bg_left_selected);
                btn_gallery.setTextColor(getResources().getColor(R.color.white));
                btn_cv.setBackgroundResource(R.drawable.btn_bg_right_unselected);
                btn_cv.setTextColor(getResources().getColor(R.color.bg5));
                if (result != null) {
                    if (result.getMobile() != null) {
                        mPresenter.onGetGallery(result.getId());
                    }
                }
                break;
            case "2":
                btn_cv.setBackgroundResource(R.drawable.btn_bg_right_selected);
                btn_cv.setTextColor(getResources().getColor(R.color.white));
                btn_gallery.setBackgroundResource(R.drawable.btn_bg_left_unselected);
                btn_gallery.setTextColor(getResources().getColor(R.color.bg5));
                if (result != null) {
                    mPresenter.onGetCv(result.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowCv(List<GetCvResponse.Result> resultList) {
        cvadapter.addItems(resultList);
        // CV items show in two columns and gallery items in three. Each response swaps the layout
        // manager and adapter on the one shared RecyclerView, so the last response to arrive
        // decides what is shown.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cvadapter);

    }

    @Override
    public void onShowGallery(List<GetGalleryResponse.Result> resultList) {
        galeryadapter.addItems(resultList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(galeryadapter);

    }


    @Override
    public void onPayment() {
        // Builds the payment address from the order id (order "57" gives ".../payments-app/57")
        // and passes it to CommonUtils.openBrowser.
        String url = "https://shop.example/payments-app/" + orderid;
        Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        CommonUtils.openBrowser(this, url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from the browser, so a failed
        // deep-link result is reported each time.
        if (!peyment) {
            onPeymentfailed("پرداخت انجام نشد");
        }

    }

    /**
     * Only closes the screen. It is reached from the OK button, from the "no" choice in the pay
     * dialog and after a successful payment.
     */
    @Override
    public void onAddScore() {
        finish();
    }

    @Override
    public void onPeymentSuccess(String peyment) {
        Toast.makeText(this, peyment, Toast.LENGTH_SHORT).show();
        onAddScore();
    }


    @Override
    public void onPeymentfailed(String peyment) {
        Toast.makeText(this, peyment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelSuccess(String cancel) {
        Toast.makeText(this, cancel, Toast.LENGTH_SHORT).show();
        // Hands an order id of "0" back to the caller with RESULT_OK, then closes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("orderid", "0");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCancelfailed(String cancel) {
        Toast.makeText(this, cancel, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gallery:
                getdata("1");
                break;
            case R.id.btn_cv:
                getdata("2");
                break;
            case R.id.btn_cancel:
                // Cancelling goes to the server; the screen closes only when onCancelSuccess is
                // called back.
                mPresenter.onCancel(orderid);
                break;
            case R.id.btn_ok:
                // Same rule as the label set in setUp: paid or non-online orders close, and online
                // unpaid orders ask whether to pay now.
                if (paytype.equals("پرداخت شده")) {
                    onAddScore();
                } else {
                    if (online.equals("1")) {
                        onselectType();
                    } else {
                        onAddScore();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether to pay now. Yes sends "1" to onConfirm, which opens the payment page; no sends
     * "0", which closes the screen. Both buttons dismiss the dialog.
     */
    public void onselectType() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.test_dialog);
        TextView txtMsg = dialog.findViewById(R.id.text_testDialogMsg);
        txtMsg.setText(" آیا میخواهید هم اکنون هزینه سفارش را پرداخت کنید؟");
        Button btnNo = dialog.findViewById(R.id.btn_no);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.onConfirm("1");
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onConfirm("0");
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Shows one image in a dialog that cannot be cancelled, so only the close icon dismisses it. A
     * null URL loads nothing into the image view.
     */
    public void moredetail(String img_url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_detail_dialog);
        ImageView exit = dialog.findViewById(R.id.img_close);
        ImageView img_resume = dialog.findViewById(R.id.img_resume);
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.app_icon);
            options.centerCrop();
            if (img_url != null) {
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(img_url)
                        .into(img_resume);
            }

        } catch (Exception ex) {
            Log.d("Exception", ex.getMessage());
        }
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemClick(String img_url) {
        moredetail(img_url);
    }
}
