/*
 * Shows the pending tasks of a TaskListResponse as RecyclerView rows and hands a tapped row's
 * PendingTask to an OnPendingTaskClick listener. getItemCount and onBindViewHolder both read
 * getPendingTask, the first for the size and the second by position. Besides title, description,
 * status name, ticket number, update time and unread marker, each row's background and its view
 * field change with the task's reminder flag. Rows inflate adapter_newsgeneral and are bound by
 * ButterKnife in the holder constructor.
 */
package com.app.OurCommunity.adapter.todotask;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.interfaces.todo.OnPendingTaskClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.todotask.PendingTask;
import com.app.OurCommunity.response.todotask.TaskListResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdapterToDo_Pending extends RecyclerView.Adapter<AdapterToDo_Pending.RecyclerViewHolder> {

    LayoutInflater inflater;
    Context context;
    TaskListResponse taskListResponse;
    OnPendingTaskClick onNewsGeneralClick;

    /**
     * The inflater is made once from the context and shared by all rows.
     */
    public AdapterToDo_Pending(Context context, TaskListResponse taskListResponse, OnPendingTaskClick onNewsGeneralClick) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.onNewsGeneralClick = onNewsGeneralClick;
        this.taskListResponse = taskListResponse;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row gets layout params from the parent but is attached by RecyclerView itself, hence
        // false.
        View view = inflater.inflate(R.layout.adapter_newsgeneral, parent, false);
        return new RecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // A null entry skips every field update below but still gets the click listener.
        if (taskListResponse.getPendingTask().get(position) != null) {
            if (taskListResponse.getPendingTask().get(position).getLabel() != null) {
                // Backslashes are stripped, so a label read as Don\'t becomes Don't.
                holder.mNotificationTitle.setText(taskListResponse.getPendingTask().get(position).getLabel().replace("\\", ""));
            } else {
                // Empty text on null keeps a recycled row from showing the previous task's title.
                holder.mNotificationTitle.setText("");
            }
            holder.mNotificationTitle.setTextColor(ContextCompat.getColor(context, R.color.black));

            if (taskListResponse.getPendingTask().get(position).getDescription() != null) {

                holder.mDescriptionTv.setText(taskListResponse.getPendingTask().get(position).getDescription().replace("\\", ""));

            } else {
                holder.mDescriptionTv.setText("");
            }


            if (taskListResponse.getPendingTask().get(position).getName() != null) {

                // The name goes into the status field, cleaned of backslashes like the title.
                holder.tvTicketStatus.setText(taskListResponse.getPendingTask().get(position).getName().replace("\\", ""));

            } else {
                holder.tvTicketStatus.setText("");
            }

            // The ticket text is #TDL plus the id, so id 7 gives #TDL7.
            holder.tvTicketNo.setText("#TDL" + taskListResponse.getPendingTask().get(position).getId());

            // The update time is parsed as yyyy-MM-dd HH:mm:ss and reformatted as short month,
            // day, 12-hour clock and AM/PM. An hour of 14 and minute 5 thus shows as 02:05 PM.
            // Both formats use the default locale and time zone.
            if (taskListResponse.getPendingTask().get(position).getUpdatedAt() != null) {
                String fake_date = taskListResponse.getPendingTask().get(position).getUpdatedAt();
                String pattern = "yyyy-MM-dd HH:mm:ss";
                DateFormat formatt = new SimpleDateFormat(pattern);

                Date date1 = null;
                // set date format
                try {
                    date1 = formatt.parse(fake_date);
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd, hh:mm a");
                    String changeDateFormat2 = simpleDateFormat2.format(date1);

                    holder.tv_date.setText(changeDateFormat2);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            // Only an isReminder of exactly 1 gives task_lay the #FFBFBF background and removes
            // view from layout. Every other value sets #FFFFFF and shows view. Setting both
            // branches stops a recycled row from keeping the old look.
            if (taskListResponse.getPendingTask().get(position).getIsReminder() == 1) {
                holder.task_lay.setBackgroundColor(Color.parseColor("#FFBFBF"));
                holder.view.setVisibility(View.GONE);
            } else {
                holder.task_lay.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.view.setVisibility(View.VISIBLE);
            }

            // An isRead of 0 means unread, so the New label and pink circle appear. Otherwise the
            // label turns INVISIBLE, keeping its space, and the circle turns GONE.
            if (taskListResponse.getPendingTask().get(position).getIsRead() == 0) {
                holder.tvNew.setVisibility(View.VISIBLE);
                holder.pink_circle.setVisibility(View.VISIBLE);
                holder.tvNew.setText("New");
            } else {
                holder.tvNew.setVisibility(View.INVISIBLE);
                holder.pink_circle.setVisibility(View.GONE);
            }


        }

        // The listener is replaced on each bind and fetches the task at the position captured in
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNewsGeneralClick.onPendingTaskClick(taskListResponse.getPendingTask().get(position));
            }
        });

    }

    @Override
    public int getItemCount() {

        // The row count tracks the current size of the pending-task list.
        return taskListResponse.getPendingTask().size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notification_title)
        CustomTextView mNotificationTitle;
        @BindView(R.id.tv_description)
        CustomTextView mDescriptionTv;
        @BindView(R.id.tv_date)
        CustomTextView tv_date;
        @BindView(R.id.tvNew)
        CustomTextView tvNew;
        @BindView(R.id.tv_ticket_no)
        CustomTextView tvTicketNo;
        @BindView(R.id.tv_ticket_status)
        CustomTextView tvTicketStatus;
        @BindView(R.id.task_lay)
        FrameLayout task_lay;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.pink_circle)
        View pink_circle;




        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this, itemView);

        }
    }
}
