/*
 * Binds release notes to rows of row_release_note. onBindViewHolder copies one note's version,
 * date and description into the holder's three text views.
 */
package com.app.OurCommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.releasenote.ReleaseNote;

import java.util.List;

/**
 * Read-only list of release notes: version, release date and the description of the changes.
 */
public class AdapterReleaseNote extends RecyclerView.Adapter<AdapterReleaseNote.RecyclerViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<ReleaseNote> notes;

    public AdapterReleaseNote(Context context, List<ReleaseNote> notes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.notes = notes;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_release_note, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        ReleaseNote note = notes.get(position);
        // Adds a prefix, so "2.1" shows as "Version 2.1", and a null version shows as "Version
        // null".
        holder.tv_version.setText("Version " + note.getVersion());
        // The date is shown exactly as received, with no parsing or reformatting.
        holder.tv_date.setText(note.getReleaseDate());
        // Backslashes are removed from the description, and a null description shows blank instead
        // of throwing.
        holder.tv_description.setText(note.getDescription() == null ? "" : note.getDescription().replace("\\", ""));
    }

    @Override
    public int getItemCount() {
        return notes == null ? 0 : notes.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_version, tv_date, tv_description;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_version = (TextView) itemView.findViewById(R.id.tv_version);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
