/*
 * Shows a list of order results in a RecyclerView, with one placeholder row standing in when the
 * list is null or empty. getItemCount and getItemViewType share that emptiness test, so with no
 * data the count is 1 and that row is built as an EmptyViewHolder. Each normal row's onBind fills
 * its texts from the order at its position and chooses its button texts from the shared last flag.
 * It forwards clicks to the Callback, which must be set through setCallback before any click.
 * addItems and refresh change the data without notifying the RecyclerView, so redrawing is left to
 * the caller.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.network.model.OrderDetailsResponse;
import com.jalvavo.user.ui.base.BaseViewHolder;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReservsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Held by reference, not copied, so refresh clears the caller's own list object.
     */
    private List<OrderDetailsResponse.Result> mProductResponseList;
    private  Callback mCallback;
    Context context;
    /**
     * When true, every row shows the first txt_cancel text and hides txt_state; when false, rows
     * show the second text and the approval-dependent controls.
     */
    boolean last=false;



    public void refresh(){
        mProductResponseList.clear();
    }

    public ReservsAdapter(List<OrderDetailsResponse.Result> mProductResponseList, AppCompatActivity activity) {
        this.mProductResponseList = mProductResponseList;
        this.context=activity;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL, unknown values included, gets the empty
        // layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ReservsAdapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_view, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new ReservsAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_view, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount, or the single row shown for an empty list would be bound as a
        // normal row and fail in get(position).
        if (mProductResponseList != null && mProductResponseList.size() > 0) {
                return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }


    public void setlast(boolean last) {
        this.last = last;
    }
    public boolean getlast() {
        return last ;
    }
    @Override
    public int getItemCount() {
        if (mProductResponseList != null && mProductResponseList.size() > 0) {
                return mProductResponseList.size();
        } else {
            return 1;
        }
    }

    /**
     * Swaps in the new list reference without any notify call.
     */
    public void addItems(List<OrderDetailsResponse.Result> repoList) {
        mProductResponseList = repoList;

    }

    public class ViewHolder extends  BaseViewHolder {

        @BindView(R.id.txt_number)
        TextView txt_number;
        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_state)
        TextView txt_state;
        @BindView(R.id.txt_peymenttype)
        TextView txt_peymenttype;
        @BindView(R.id.txt_total)
        TextView txt_total;
        @BindView(R.id.txt_stateorder)
        TextView txt_stateorder;
        @BindView(R.id.txt_peymentstate)
        TextView txt_peymentstate;
        @BindView(R.id.txt_showmore)
        TextView txt_showmore;

        @BindView(R.id.txt_cancel)
        TextView txt_cancel;

        /**
         * Binding the fields here, once per holder, makes them ready before any onBind call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * These three texts and the two links' visibility are reset; the other texts keep their
         * value until onBind overwrites them.
         */
        @Override
        protected void clear() {
            txt_number.setText("");
            txt_date.setText("");
            txt_title.setText("");
            txt_cancel.setVisibility(View.VISIBLE);
            txt_showmore.setVisibility(View.INVISIBLE);
        }
        public void onBind(int position) {
            super.onBind(position);
            // Position indexes the list directly, which is valid only because normal rows exist
            // only while the list is non-empty.
            OrderDetailsResponse.Result orderr=mProductResponseList.get(position);

            String titlee="";
            // Each item's service text is followed by two newlines, so services A and B give
            // "A\n\nB\n\n". Any exception while reading the items leaves the title empty.
            try {
                if ( orderr.getItems()!=null){
                    StringBuilder sb = new StringBuilder();
                    for(int i=0; i<orderr.getItems().size(); i++)
                    {
                        sb.append(orderr.getItems().get(i).getService()).append("\n\n");
                    }
                    titlee=sb.toString();
                }
            }catch (Exception ex){

            }

            txt_title.setText(titlee);
            // A null field skips its setText, so the view keeps whatever text it last held.
            if ( orderr.getId()!=null){
                String id=orderr.getId();
                txt_number.setText(id);
            }
            if ( orderr.getDate_request()!=null){
                String time=orderr.getDate_request();
                txt_date.setText(time);
            }
            // An online value of "1" selects the first payment-type text, and any other non-null
            // value selects the second.
            if ( orderr.getOnline()!=null){
                if (orderr.getOnline().equals("1")){
                    txt_peymenttype.setText("پرداخت آنلاین");
                }else{
                    txt_peymenttype.setText("پرداخت نقدی");
                }
            }

            // Payment state is derived from getStatus by comparing with a literal. Calling equals
            // on the literal makes a null status fall to the else branch.
            if ("پرداخت شده".equals(orderr.getStatus())){
                txt_peymentstate.setText("پرداخت شده");
            }else{
                txt_peymentstate.setText("پرداخت نشده");
            }



            if ( orderr.getStatus()!=null){
                String status=orderr.getStatus();
                txt_stateorder.setText(status);
            }

            if ( orderr.getPayments()!=null){
                String price=orderr.getPayments();
                txt_total.setText(price+ " تومان ");
            }


            // The guard tests getStatus but the text comes from getApproved, so whenever status is
            // non-null the approval text replaces the status set just above.
            if ( orderr.getStatus()!=null){
                String statt=orderr.getApproved();
                txt_stateorder.setText(statt);
            }


            // An online order goes to Callback.onPeyment, and any other order shows a toast. This
            // is read at click time through orderr, the order captured at bind time.
            txt_state.setOnClickListener(view->{
                if ("1".equals(orderr.getOnline())){
                    mCallback.onPeyment(orderr);

                }else{
                    Toast.makeText(context, "پرداخت نقدی توسط آرایشگر تایید میشود.", Toast.LENGTH_SHORT).show();
                }
            });


            if (last==true){
                    txt_cancel.setText("تجدیدسفارش");
                txt_state.setVisibility(View.INVISIBLE);
            }
            else {
                txt_cancel.setText("لغوسفارش");
                txt_state.setVisibility(View.VISIBLE);
                // Only this exact approval text reveals txt_showmore and may hide txt_cancel.
                // Otherwise the visibility set by clear or by an earlier bind stays in place.
                if (orderr.getApproved().equals("درخواست تایید شده است")){
                    if (isHideCancelForFutureOrders(orderr.getDate_request_timestamp(),orderr.getStatus()))
                        txt_cancel.setVisibility(View.INVISIBLE);
                    txt_showmore.setVisibility(View.VISIBLE);
                    txt_showmore.setOnClickListener(view -> {
                        // The approval value is read again when the click happens, not taken from
                        // the bind.
                        if (!orderr.getApproved().equals("در انتظار تایید"))
                            mCallback.onMoreDetails(orderr);
                    });
                }
            }
            // Every click on txt_cancel goes to onItemClick, in both the last and the normal mode.
            txt_cancel.setOnClickListener(view -> {
                mCallback.onItemClick(orderr);
            });
        }
    }

    public static class EmptyViewHolder extends BaseViewHolder {


        /**
         * Has no bound fields, so its clear has nothing to reset.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {

        }


    }

    /**
     * The host implements this interface, which receives the clicked row's order for each of the
     * three row buttons.
     */
    public interface Callback {
        void onItemClick(OrderDetailsResponse.Result comp);
        void onPeyment(OrderDetailsResponse.Result comp);
        void onMoreDetails(OrderDetailsResponse.Result comp);
    }


    // Paid orders, and orders starting in less than 60 minutes, can no longer be cancelled.
    private boolean isHideCancelForFutureOrders(long requestDayInTimestamp, String currentStatus) {
        if ("پرداخت شده".equals(currentStatus))
            return true;
        // The timestamp is in seconds, so it is scaled to milliseconds. An order 30 minutes ahead
        // gives a difference of 1,800,000 ms, which is 30 minutes, so cancel is hidden. An order
        // 90 minutes ahead gives 90, so cancel stays visible.
        Date mDate = new Date(requestDayInTimestamp*1000L);
        Date currentDate =new Date(System.currentTimeMillis());
        long difference = mDate.getTime() - currentDate.getTime();
        // toMinutes truncates, so 59 minutes and 59 seconds counts as 59 and hides cancel. Past
        // times give negative minutes, which are also under 60.
        int minutesLeft = (int) TimeUnit.MILLISECONDS.toMinutes(difference);

        return minutesLeft < 60;
    }

}
