/*
 * Feeds the invoice screen's list. onBindViewHolder hands the position to the row's onBind, which
 * clears the row through BaseViewHolder and then fills the title, count and line total from the
 * shared item list. No click listener is installed on the rows.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;
import com.jalvavo.user.utils.CommonUtils;

import java.util.List;

/**
 * The invoice's cart lines: title, count and line price (unit price times count).
 */
public class FactorAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<GetServiceResponse.Items> mItemList;
    private Callback mCallback;
    Context c;

    public FactorAdapter(List<GetServiceResponse.Items> itemList, AppCompatActivity context) {
        this.mItemList = itemList;
        this.c = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void appCategoryHelper(AppCategoryHelper appCategoryHelper) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_factor, parent, false));
    }

    @Override
    public int getItemCount() {
        // The list must not be null. Because addItems keeps the cart list itself, the count
        // follows that list once notifyDataSetChanged runs.
        return mItemList.size();
    }

    /**
     * Keeps the given reference (the cart list itself) rather than copying it.
     */
    public void addItems(List<GetServiceResponse.Items> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.txt_count)
        TextView txt_count;

        @BindView(R.id.txt_price)
        TextView txt_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            GetServiceResponse.Items item = mItemList.get(position);

            txt_title.setText(item.getTitle());
            txt_count.setText(String.valueOf(item.getCount()));
            // The unit price is the content string parsed as a double, multiplied by the count and
            // truncated toward zero by the cast. Content "12500" with count 3 gives 37500, and
            // content "999.9" with count 2 gives 1999. Content that is not a number makes
            // parseDouble throw NumberFormatException while the row binds.
            long price = (long) (Double.parseDouble(item.getContent()) * item.getCount());
            // Only the whole-number total reaches the formatter, and then the fixed currency
            // suffix is appended.
            txt_price.setText(CommonUtils.addCommasToNumericString(String.valueOf(price)) + " تومان ");
        }

        @Override
        protected void clear() {
            // Runs before the fill in onBind on each bind.
            txt_title.setText("");
            txt_count.setText("");
            txt_price.setText("");
        }
    }

    public interface Callback {

        void onItemClick(GetServiceResponse.Items product);

        void onRefreshView();

    }

}
