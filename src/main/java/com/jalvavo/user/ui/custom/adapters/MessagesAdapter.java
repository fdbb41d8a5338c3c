/*
 * Feeds the messages list, with each row inflated from item_message. On bind, BaseViewHolder
 * clears the row, and then the row's onBind fills the title and creation date from the message at
 * that position. It also sets a tap listener that passes that same message object to the callback.
 * addItems swaps the backing list and redraws all rows.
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
import com.jalvavo.user.data.network.model.MessagesResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;

import java.util.List;

/**
 * The messages list: title and date per message. A tap hands the message to the callback, which
 * shows its details.
 */
public class MessagesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<MessagesResponse.Items> mMessageList;
    private Callback mCallback;
    Context c;

    public MessagesAdapter(List<MessagesResponse.Items> messageList, AppCompatActivity context) {
        this.mMessageList = messageList;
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
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since its size is read here.
        return mMessageList.size();
    }

    /**
     * Keeps the given reference rather than copying it.
     */
    public void addItems(List<MessagesResponse.Items> itemList) {
        mMessageList = itemList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;

        @BindView(R.id.txt_date)
        TextView txt_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final MessagesResponse.Items message = mMessageList.get(position);

            txt_title.setText(message.getTitle());
            // The date string is shown exactly as it arrives in the message, with no parsing or
            // formatting.
            txt_date.setText(message.getCreated_at());

            // The listener is reset on every bind so a reused row reports the message now at its
            // position, not the one it showed before. setCallback must be called before the first
            // tap, because mCallback is used without a check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onItemClick(message);
                }
            });
        }

        @Override
        protected void clear() {
            txt_title.setText("");
            txt_date.setText("");
        }
    }

    public interface Callback {

        void onItemClick(MessagesResponse.Items message);

    }

}
