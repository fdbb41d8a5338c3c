/*
 * Shows CV images from GetCvResponse results in a RecyclerView, with a single empty-state row when
 * the list is null or empty. The activity supplies the list, then replaces it with addItems or
 * empties it with refresh, and each change rebinds every row. Tapping an image hands its image
 * string to the registered Callback. A result whose id is "-1" shows a folder icon instead of its
 * picture.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvavo.user.R;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.GetCvResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;

import java.util.List;

public class CvAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_NORMAL = 1;
    public static final int VIEW_TYPE_EMPTY = 0;

    private List<GetCvResponse.Result> mProductResponseList;
    private Callback mCallback;
    Context c;

    /**
     * Clears the held list in place, so a caller that passed the same list to the constructor sees
     * it emptied too; the adapter then falls back to the empty row.
     */
    public void refresh() {
        mProductResponseList.clear();
        notifyDataSetChanged();
    }

    public CvAdapter(List<GetCvResponse.Result> productResponseList, AppCompatActivity context) {
        this.mProductResponseList = productResponseList;
        this.c = context;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void appCategoryHelper(AppCategoryHelper mAppListHelper) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cv_view, parent, false));
            case VIEW_TYPE_EMPTY:
            // Any unrecognised view type also gets the empty layout.
            default:
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_view, parent, false));
        }
    }

    /**
     * The type depends only on whether the list has items, not on position, so all rows share one
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        if (mProductResponseList != null && mProductResponseList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {

            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item so the empty row can appear: 0 results give
        // a count of 1 of type EMPTY, while 3 results give 3 rows of type NORMAL.
        if (mProductResponseList != null && mProductResponseList.size() > 0) {
            return mProductResponseList.size();
        } else {
            return 1;
        }
    }

    /**
     * Stores the given list reference as it is, replacing the old one; the full rebind then shows
     * the new contents.
     */
    public void addItems(List<GetCvResponse.Result> itemList) {
        mProductResponseList = itemList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_cv)
        ImageView img_cv;

        @BindView(R.id.la_select)
        RelativeLayout la_select;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Only NORMAL rows reach this, so the list is non-empty and position is in range.
            final GetCvResponse.Result repo = mProductResponseList.get(position);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.images);
            options.centerCrop();
            // With an image, Glide loads it as a bitmap with a placeholder and centre crop.
            // Without one, any pending Glide request on this recycled view is cleared first so an
            // earlier row's image cannot arrive late, and then the placeholder is set.
            if (repo.getImage() != null) {
                Glide.with(itemView.getContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(repo.getImage())

                        .into(img_cv);
            } else {
                Glide.with(itemView.getContext()).clear(img_cv);
                img_cv.setImageResource(R.drawable.images);
            }
            // The id "-1" overrides whatever image was set with a folder icon; getId must not be
            // null here.
            if (repo.getId().equals("-1")) {
                img_cv.setImageResource(R.drawable.ic_create_new_folder_indigo_900_24dp);

            }

            img_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setCallback must have been called before any tap; afterwards the whole list
                    // is rebound.
                    mCallback.onItemClick(repo.getImage());
                    notifyDataSetChanged();


                }
            });

        }

        @Override
        protected void clear() {


        }

    }

    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {

        }
    }

    public interface Callback {

        void onItemClick(String image);

    }

}
