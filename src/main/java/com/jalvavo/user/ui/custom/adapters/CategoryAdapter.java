/*
 * Feeds the category grid. onCreateViewHolder inflates item_category rows, and onBindViewHolder
 * passes the position to the row's onBind. That onBind first lets BaseViewHolder clear the row,
 * then reads the category at that position from the shared list, sets its title, starts the image
 * load and installs the tap listener. addItems swaps the list and redraws every row.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvavo.user.R;
import com.jalvavo.user.data.network.model.GetServiceResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's category grid: image and title per category. A tap hands the category's items
 * to the callback.
 */
public class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<GetServiceResponse.Result> mCategoryList;
    private Callback mCallback;
    Context c;

    public CategoryAdapter(List<GetServiceResponse.Result> categoryList, AppCompatActivity context) {
        this.mCategoryList = categoryList;
        this.c = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or to addItems must not be null, since its size is
        // read here.
        return mCategoryList.size();
    }

    /**
     * Keeps the given reference rather than copying it.
     */
    public void addItems(List<GetServiceResponse.Result> itemList) {
        mCategoryList = itemList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_category)
        ImageView img_category;

        @BindView(R.id.txt_title)
        TextView txt_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final GetServiceResponse.Result category = mCategoryList.get(position);

            txt_title.setText(category.getTitle());

            // The placeholder shows while the image loads, and stays when the image is null.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.images);
            options.centerCrop();
            // Glide replaces any earlier load aimed at the same ImageView, so a recycled row does
            // not end up with its previous item's image.
            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(options)
                    .asBitmap()
                    .load(category.getImage())
                    .into(img_category);

            // The listener is set again on every bind so the captured category is the one now at
            // this position. setCallback must be called before the first tap, because mCallback is
            // used without a check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onItemClick(category.getItems());
                }
            });
        }

        @Override
        protected void clear() {
            // Called from BaseViewHolder.onBind before the new values are set, so the old title
            // and image never show, even briefly, on a reused row.
            txt_title.setText("");
            img_category.setImageDrawable(null);
        }
    }

    public interface Callback {

        void onItemClick(ArrayList<GetServiceResponse.Items> category);

    }

}
