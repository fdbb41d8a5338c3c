/*
 * Shows one row per DayEntity with its weekday, day number and Persian month name, highlighting
 * the selected row and marking the row for today. The selection is a list index that starts at the
 * first day. It changes when a row is tapped or setselected is called, and can be read back as a
 * DayEntity, a display label or a zero-padded day/month/year string. Every selection change
 * rebinds the whole list so the old highlight is cleared.
 */
package com.jalvavo.user.ui.custom.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvavo.user.R;
import com.jalvavo.user.entity.DayEntity;
import com.jalvavo.user.utils.Utils;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private List<DayEntity> days;
    private int selectedDay = -1;
    private int selectedItem = 0;
    private final int firstDayDayOfWeek, totalDays, today;
    private Context context;
    private Utils utils;
    private boolean persianDigit;
/**
 * Scratch fields that are overwritten on every getselecteddatenum call.
 */
String dayse="01";
String monte="01";
    /**
     * days must be non-empty, because the first entry's weekday is read; today is a day-of-month
     * number matched against each entry's Persian day of month.
     */
    public MonthAdapter(Context context, List<DayEntity> days, int today) {
        firstDayDayOfWeek = days.get(0).getDayOfWeek();
        totalDays = days.size();
        this.context = context;
        this.days = days;
        utils = Utils.getInstance(context);
        persianDigit = utils.isPersianDigitSelected();
        this.today = today;
    }
    /**
     * Uses the selected index, so it describes the first day until another is picked.
     */
    public String getselecteddate() {
        DayEntity dayEntity = days.get(selectedItem);
        return dayEntity.getDayOfWeekp() +" "+ dayEntity.getNum() +" "+ dayEntity.getPersianDate().getPersianMonthName();

    }
    public DayEntity getselectedPdate() {
        return days.get(selectedItem);

    }
    public String getselecteddatenum() {
        DayEntity dayEntity = days.get(selectedItem);
        // Pads day and month to two digits: Persian day 5 of month 11 gives "05" and "11", so the
        // result begins "05/11/" and is followed by the year.
        if(String.valueOf(dayEntity.getPersianDate().getDayOfMonth()).length() >1){
            dayse=String.valueOf(dayEntity.getPersianDate().getDayOfMonth());
        }else{
            dayse="0"+String.valueOf(dayEntity.getPersianDate().getDayOfMonth());
        }
        if(String.valueOf(dayEntity.getPersianDate().getMonth()).length() >1){
            monte=String.valueOf(dayEntity.getPersianDate().getMonth());
        }else{
            monte="0"+String.valueOf(dayEntity.getPersianDate().getMonth());
        }
        return  dayse+"/"+monte +"/"+ dayEntity.getPersianDate().getYear();



    }
    public void setselected(int po) {
        selectedItem = po;
        notifyDataSetChanged();
    }
    public int getselected() {

        return selectedItem;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DayEntity dayEntity = days.get(position);
        holder.day.setText(dayEntity.getDayOfWeekp());
        holder.date.setText(dayEntity.getNum() +" "+ dayEntity.getPersianDate().getPersianMonthName());
        // Rows are recycled, so the marker must be set in both branches; INVISIBLE keeps its space
        // so every row has the same layout.
        if (dayEntity.getPersianDate().getDayOfMonth() == today)
            holder.today.setVisibility(View.VISIBLE);
        else
            holder.today.setVisibility(View.INVISIBLE);

      //the selected day which user choose it
        if (selectedItem==position){
            holder.linearLayoutView.setBackgroundColor(ContextCompat.getColor(context, R.color.greenselected));
        }else{
            // Resetting to white clears a highlight left on a recycled row that was selected
            // before.
            holder.linearLayoutView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView day, date;
        TextView today;
        LinearLayout linearLayoutView;
        ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.txt_day);
            date = itemView.findViewById(R.id.txt_date);
            today = itemView.findViewById(R.id.txt_today);
            linearLayoutView=itemView.findViewById(R.id.linearLayoutView);
            linearLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's current adapter position becomes the selection, and a full
                    // rebind redraws both the old and the new highlight.
                    selectedItem=getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
