/*
 * Shows a list of service items passed in through newInstance and lets the user go on to pick a
 * time. newInstance stores the list in the fragment arguments. onCreateView injects the
 * dependencies, binds the views and attaches the presenter. setUp then sends the stored list to
 * the presenter, which returns it through showSubCategories into the adapter. The next button
 * checks the cart in AppCategoryHelper before it opens SelectTime_Dialog.
 */
package com.jalvavo.user.ui.MainActivity.SubCategoryDialog;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.ProductResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.MainActivity.SelectTimeDialog.SelectTime_Dialog;
import com.jalvavo.user.ui.base.BaseDialog;
import com.jalvavo.user.ui.custom.MyDividerItemDecoration;
import com.jalvavo.user.ui.custom.adapters.SubCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubCategoryDialog extends BaseDialog implements SubCategoryDialogMvpView, SubCategoryAdapter.Callback, View.OnClickListener {

    public static final String TAG = "SubCategoryDialog";

    @Inject
    SubCategoryDialogMvpPresenter<SubCategoryDialogMvpView> mPresenter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @Inject
    SubCategoryAdapter adapter;


    @Inject
    AppCategoryHelper appCategoryHelper;

    @BindView(R.id.recycler)
    RecyclerView recycler;


    @BindView(R.id.button)
    Button btn_next;

    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Elapsed-realtime stamp of the last accepted tap on the next button, used to drop taps that
     * follow too closely; starts at 0.
     */
    private long mLastClickTime = 0;

    /**
     * Latest dialog built by newInstance. onDestroy clears it only if it still points at the
     * dialog being destroyed, so an older dialog's teardown never drops a newer one.
     */
    public static SubCategoryDialog instance;

    public SubCategoryDialog() {
        // Required empty public constructor
    }

    /**
     * The list goes under the key "arraylist", which setUp reads back, so the dialog must be built
     * here and not through the empty constructor.
     */
    public static SubCategoryDialog newInstance(ArrayList<GetServiceResponse.Items> productList) {
        SubCategoryDialog fragment = new SubCategoryDialog();
        instance = fragment;
        Bundle args = new Bundle();
        args.putParcelableArrayList("arraylist", productList);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.showsubcategories_dialog, container, false);

        ActivityComponent component = getActivityComponent();
        // Injection, view binding and presenter attachment all happen only when an activity
        // component exists.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }

        txt_title.setText(R.string.str_selectyourorder);

        return view;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    /**
     * Needs the injected fields and bound views from onCreateView. The adapter is set on the
     * RecyclerView before the presenter is asked for items, so rows added through
     * showSubCategories go into an adapter that is already displayed.
     */
    @Override
    protected void setUp(View view) {
        btn_next.setOnClickListener(this);
        adapter.setCallback(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, 36));
        recycler.setAdapter(adapter);
        mPresenter.onShowSubCategories(getArguments().getParcelableArrayList("arraylist"));
        adapter.appCategoryHelper(appCategoryHelper);

    }

    @OnClick(R.id.img_close)
    void onimg_closelick() {

        dismissDialog();

    }

    @OnClick(R.id.btn_Continue)
    void onContinue() {

        dismissDialog();

    }

    @Override
    public void dismissDialog() {
        super.dismissDialog(TAG);
    }

    @Override
    public void showSubCategories(List<GetServiceResponse.Items> product) {
        adapter.addItems(product);

    }

    /**
     * The presenter is detached before the base teardown runs, while the view still exists.
     */
    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static instance must not keep a destroyed dialog (and its activity) alive.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(ProductResponse.Product category) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Example: taps at 5000 ms and 5600 ms are 600 ms apart, so the second tap is ignored
            // and the stamp stays 5000. A tap at 6100 ms passes and becomes the new stamp.
            case R.id.button:
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // An empty cart only shows a short toast. Otherwise a time dialog opens, unless
                // SelectTime_Dialog's static flag says one is already showing.
                if (appCategoryHelper.getAllCartList().size() < 1) {

                    Toast.makeText(getContext(), " \u0634\u0645\u0627 \u062e\u062f\u0645\u062a\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f. ", Toast.LENGTH_SHORT).show();
                } else {

                    if (!SelectTime_Dialog.isshowing)
                        SelectTime_Dialog.newInstance().show(getFragmentManager());
                }

                break;
            default:
                break;
        }

    }


}
