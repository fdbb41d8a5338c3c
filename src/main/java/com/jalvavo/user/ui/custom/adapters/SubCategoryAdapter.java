/*
 * Feeds a category's item list and keeps each row's check box in step with a shared cart held by
 * AppCategoryHelper. appCategoryHelper must be called before any row binds, because onBind asks
 * the helper whether the item is in the cart. Taps add or remove through the helper before the new
 * total is read for the toast. The toast is shown on the Context given to the constructor.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.data.network.model.ProductResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;
import com.jalvavo.user.utils.CommonUtils;

import java.util.List;

/**
 * The items of one category, each with its price and a check box. Ticking adds the item to the
 * cart and unticking removes it; the new cart total is shown each time.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<GetServiceResponse.Items> mItemList;
    private Callback mCallback;
    private AppCategoryHelper mAppCategoryHelper;
    Context c;

    public SubCategoryAdapter(List<GetServiceResponse.Items> itemList, AppCompatActivity context) {
        this.mItemList = itemList;
        this.c = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Sets the cart helper that every bind and tap reads. Until this is called, mAppCategoryHelper
     * is null.
     */
    public void appCategoryHelper(AppCategoryHelper appCategoryHelper) {
        mAppCategoryHelper = appCategoryHelper;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Keeps the given reference rather than copying it.
     */
    public void addItems(List<GetServiceResponse.Items> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.chk_select)
        CheckBox chk_select;

        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.txt_price)
        TextView txt_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final GetServiceResponse.Items item = mItemList.get(position);

            txt_title.setText(item.getTitle());
            // The price string goes to the formatter unchanged, and the fixed currency suffix is
            // appended.
            txt_price.setText(CommonUtils.addCommasToNumericString(item.getContent()) + " تومان ");
            // The box mirrors the cart, which is why the dialog rebinds every row on resume.
            chk_select.setChecked(mAppCategoryHelper.getAllCartList().contains(item));

            // This is an OnClickListener rather than a change listener, so the setChecked call
            // above adds or removes nothing. Only a user's tap changes the cart, and by the time
            // it runs isChecked already holds the box's new state.
            chk_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chk_select.isChecked()) {
                        mAppCategoryHelper.addToCartList(item);
                    } else {
                        mAppCategoryHelper.removeFromCartList(item);
                    }
                    // The total is read after the add or remove, so it already includes this tap.
                    Toast.makeText(c, " جمع کل : " + CommonUtils.addCommasToNumericString(mAppCategoryHelper.getTotalPrice()) + " تومان ", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        protected void clear() {
            // The check box is left alone here because onBind always sets it from the cart.
            txt_title.setText("");
            txt_price.setText("");
        }
    }

    public interface Callback {

        void onItemClick(ProductResponse.Product category);

    }

}
