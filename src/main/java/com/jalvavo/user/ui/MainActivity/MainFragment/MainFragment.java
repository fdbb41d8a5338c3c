/*
 * Home screen with a two-column grid of service categories and an image slider, both fed by the
 * presenter. It also acts on order status values from two sources: local broadcasts and the
 * activity's launch intent. Status "1" with an order id asks the presenter for the order details.
 * These come back through showBarberDetail and open a dialog that cannot be dismissed by tapping
 * outside, and its button starts ConfirmOrderActivity for a result. Status "2" switches the shared
 * container to the score fragment held in MainActivity's static fields. The broadcast receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.jalvavo.user.ui.MainActivity.MainFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.GetSliderResponse;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.service.NotificationUtils;
import com.jalvavo.user.ui.ConfirmOrder.ConfirmOrderActivity;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.MainActivity.SubCategoryDialog.SubCategoryDialog;
import com.jalvavo.user.ui.ScoreFragment.ScoreFragment;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.ui.custom.adapters.CategoryAdapter;
import com.jalvavo.user.ui.custom.imageslider.FlipperLayout;
import com.jalvavo.user.ui.custom.imageslider.FlipperView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainFragment extends BaseFragment implements MainFragmentMvpView, CategoryAdapter.Callback {

    public static final String TAG = "MainFragment";

    /**
     * Created in onCreate, registered in onResume and removed in onPause, so broadcasts are
     * handled only while the fragment is resumed.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @BindView(R.id.recycler_category)
    RecyclerView mRecyclerCategory;

    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;

    @Inject
    MainFragmentMvpPresenter<MainFragmentMvpView> mPresenter;

    @Inject
    CategoryAdapter adapter;

    @Inject
    LinearLayoutManager mLayoutManagerCategory;

    @BindView(R.id.header)
    FlipperLayout flipperLayout;

    DataManager manager;


    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // status "1" shows the barber details, "2" opens the score screen
                String orderId = intent.getStringExtra("orderid");
                String status = intent.getStringExtra("status");

                if (status.equals("1")) {
                    // A detail request needs an order id; a status "1" without one does nothing.
                    if(orderId!=null)
                        mPresenter.onGetBarberDetail(orderId);
                }
               else if (status.equals("2")) {

                    // The order id is passed on even when it is null; showScoreFragment stores it
                    // as given.
                    showScoreFragment(orderId);
                }

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // register registration complete receiver
        try {
            // The same receiver object is registered under two actions; unregistering it in
            // onPause removes both registrations at once.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));

            // register new push message receiver
            // by doing this, the activity will be notified each time a new message arrives
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("pushNotification"));

            // clear the notification area when the app is opened
            NotificationUtils.clearNotifications(getContext());
        } catch (Exception e) {
        }

    }


    /**
     * Shows the score fragment in cl_root_view and sets MainActivity's static score flags first.
     * The main fragment is hidden, not removed, so its view and state remain. Each other screen
     * that is currently added is removed, all in one transaction.
     */
    public void showScoreFragment(String oderid) {
        MainActivity.scorePending =true;
        MainActivity.select ="ScoreFragment";

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();



        // Adding a fragment that is already added throws, so an added score fragment is only shown
        // again.
        if (MainActivity.score.isAdded()) {
            fragmentTransaction.show(MainActivity.score);
        } else {
            fragmentTransaction.add(R.id.cl_root_view, MainActivity.score, "ScoreFragment");
        }


        if (MainActivity.main.isAdded()) {
            fragmentTransaction.hide(MainActivity.main);
        }

        if (MainActivity.aboute.isAdded()) {
            fragmentTransaction.remove(MainActivity.aboute);
        }

        if (MainActivity.profile.isAdded()) {
            fragmentTransaction.remove(MainActivity.profile);
        }

        if (MainActivity.editaddress.isAdded()) {
            fragmentTransaction.remove(MainActivity.editaddress);
        }

        if (MainActivity.editprofile.isAdded()) {
            fragmentTransaction.remove(MainActivity.editprofile);
        }

        if (MainActivity.wallet.isAdded()) {
            fragmentTransaction.remove(MainActivity.wallet);
        }
        if (MainActivity.sendmessage.isAdded()) {
            fragmentTransaction.remove(MainActivity.sendmessage);
        }
        if (MainActivity.help.isAdded()) {
            fragmentTransaction.remove(MainActivity.help);
        }
        if (MainActivity.messages.isAdded()) {
            fragmentTransaction.remove(MainActivity.messages);
        }
        if (MainActivity.changepass.isAdded()) {
            fragmentTransaction.remove(MainActivity.changepass);
        }
        if (MainActivity.validation.isAdded()) {
            fragmentTransaction.remove(MainActivity.validation);
        }
        if (MainActivity.invite.isAdded()) {
            fragmentTransaction.remove(MainActivity.invite);
        }
        if (MainActivity.reservation.isAdded()) {
            fragmentTransaction.remove(MainActivity.reservation);
        }


        // The order id is written to ScoreFragment's static field after commit; commit only
        // schedules the transaction, so this still runs before it executes.
        fragmentTransaction.commit();
        ScoreFragment.orderid=oderid;
    }




    @Override
    public void onPause() {
        try {
            // Exceptions here are ignored, for example when the receiver was never registered
            // because registration failed in onResume.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mRegistrationBroadcastReceiver);
        } catch (Exception e) {
        }

        super.onPause();
    }


    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Writes "MainFragment" into FactorActivity's static fragment field each time this view is
        // built.
        FactorActivity.fragment = "MainFragment";
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // The presenter is attached only when injection ran, since mPresenter is null without
            // a component.
            mPresenter.onAttach(MainFragment.this);
        }
        try {
            // The activity's launch intent is read on every view creation; its status is removed
            // once read, so a rebuilt view does not act on the same status again.
            String orderId = getActivity().getIntent().getExtras().getString("orderid");
            String status = getActivity().getIntent().getExtras().getString("status");
            getActivity().getIntent().removeExtra("status");

            // When the launch intent has no extras or no status, the calls above throw, the catch
            // swallows it, and no status is handled.
            if (status.equals("1")) {
                if(orderId!=null)
                    mPresenter.onGetBarberDetail(orderId);
            }
            else if (status.equals("2")) {

                showScoreFragment(orderId);
            }


        }
        catch (Exception e)
        {
        }
        // Installs the toolbar with an empty title.
        onSetToolbar(mtoolbar, "");

        return view;

    }

    @Override
    protected void setUp(View view) {
        // The callback routes category clicks to onItemClick; the grid puts two items in each row.
        adapter.setCallback(this);
        mRecyclerCategory.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerCategory.setItemAnimator(new DefaultItemAnimator());
        mRecyclerCategory.setAdapter(adapter);
        // Runs after the adapter is attached, so the category and slider results delivered to
        // showCategory and showSliders have views to fill.
        mPresenter.onViewInitialized();

    }

    /**
     * Keeps the data manager handed over by the presenter's onViewInitialized.
     */
    @Override
    public void onGetDataManger(DataManager manager) {
        this.manager = manager;

    }

    @Override
    public void onError(String message) {
        super.onError(message);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }


    @Override
    public void showCategory(List<GetServiceResponse.Result> items) {
        // Items are passed to the adapter's addItems; how they combine with earlier items depends
        // on the adapter.
        adapter.addItems(items);
    }

    @Override
    public void showSliders(List<GetSliderResponse.Result> items) {
        // Each slider result becomes one FlipperView with its image URL and title; calling this
        // again adds more views after the existing ones.
        for (GetSliderResponse.Result temp : items) {
            FlipperView view = new FlipperView(getContext());
            view
                    .setImageUrl(temp.getImage())
                    .setDescription(temp.getTitle());
             flipperLayout.addFlipperView(view);
        }
    }

    @Override
    public void showBarberDetail(List<OrderDetailsResponse.Result> item) {

        // Only the first result's user is shown, but the whole list is passed on, because the
        // dialog button reads the order fields from the first element.
        showUserDetail(item.get(0).getUser(),item);
    }


    @Override
    public void onItemClick(ArrayList<GetServiceResponse.Items> category) {
        SubCategoryDialog.newInstance(category).show(getFragmentManager());
    }


    /**
     * The dialog cannot be cancelled, so tapping outside or pressing back does not close it; only
     * the more button dismisses it.
     */
    public void showUserDetail(final OrderDetailsResponse.User user, final List<OrderDetailsResponse.Result> result) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.barberdetail);

        TextView txt_name = dialog.findViewById(R.id.txt_name);
        TextView txt_family = dialog.findViewById(R.id.txt_family);
        TextView txt_age = dialog.findViewById(R.id.txt_age);
        TextView txt_Specialty = dialog.findViewById(R.id.txt_specialty);
        ImageView image = dialog.findViewById(R.id.image);
        Button btn_more=dialog.findViewById(R.id.btn_more);

        txt_name.setText(" نام : " + user.getName());
        txt_family.setText(" نام خانوادگی : " + user.getFamily());

        // A null age falls back to a fixed text instead of leaving the field empty.
        if (user.getAge() != null)
            txt_age.setText(user.getAge());
        else txt_age.setText("نامشخص");

        // Each service is followed by a newline, so ["a", "b"] gives "a\nb\n" with a trailing line
        // break.
        String txt_spec = "";
        for (int i = 0; i < user.getServices().length; i++) {
            txt_spec += user.getServices()[i] + "\n";
        }

        txt_Specialty.setText(txt_spec);

        // The placeholder shows while loading, and centerCrop fills the image view, trimming the
        // overflow.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.app_icon);
        options.centerCrop();

        // A user without an image URL gets the local add_user drawable instead.
        if (user.getImage() != null) {
            Glide.with(getContext()).applyDefaultRequestOptions(options).asBitmap().load(user.getImage()).into(image);

        }else {
            Glide.with(getContext()).applyDefaultRequestOptions(options).asBitmap().load(R.drawable.add_user).into(image);
        }

        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The result comes back to this fragment's onActivityResult with the
                // ORDERDETAILS_REQUEST code.
                startActivityForResult(ConfirmOrderActivity.getStartIntent(getContext(),user, result.get(0).getId(),result.get(0).getOnline(),"0",result.get(0).getStatus()),MainActivity.ORDERDETAILS_REQUEST);
            }

        });

        dialog.show();
    }


}
