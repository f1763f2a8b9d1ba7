/*
 * Shows the release notes for the signed-in user. onCreate binds the views, sets the list's layout
 * manager, reads the stored login response from preferences and then asks NotePresenterImplt for
 * notes, keyed by the first user record's id. The presenter answers through the NoteView callbacks
 * onSuccess or onError. The loader dialog shown before the request is hidden only in those two
 * callbacks.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterReleaseNote;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.helpandfeedback.notes.NotePresenter;
import com.app.OurCommunity.presenters.helpandfeedback.notes.NotePresenterImplt;
import com.app.OurCommunity.presenters.helpandfeedback.notes.NoteView;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.releasenote.ReleaseNotesListResponse;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class ReleaseNoteActivity extends AppCompatActivity implements NoteView {

    @BindView(R.id.release_notes_list)
    RecyclerView release_notes_list;

    @BindView(R.id.title)
    CustomTextView title;

    AdapterReleaseNote adapterReleaseNote;

    CustomLoaderDialog customLoaderDialog;
    LoginResponse userdetail;
    NotePresenter notePresenter;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);

        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();

        customLoaderDialog = new CustomLoaderDialog(this);

        title.setText("Release Notes");
        recycleview();
         // Must run before getReleaseNotes(), which reads the id of the first Datum in this parsed
         // response.
         userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""),LoginResponse.class);
        getReleaseNotes();


    }
    /**
     * Shows the loader and then creates a fresh presenter bound to this view. The id is passed as
     * a string because of the "" + concatenation, whatever type getId returns.
     */
    public void getReleaseNotes(){
        customLoaderDialog.show(false);
        notePresenter = new NotePresenterImplt(this);
        notePresenter.setnote(""+userdetail.getData().get(0).getId());
    }

    public void recycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        release_notes_list.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.rv_left)
    void onrvLeftClick() {
        finish();
    }

    /**
     * Left empty because this screen shows and hides customLoaderDialog directly, in
     * getReleaseNotes and in the result callbacks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(ReleaseNotesListResponse releaseNotesListResponse) {
        // Hides the loader on every response code, before branching.
        customLoaderDialog.hide();
        // Code 10 logs the user out and 1 sets a new adapter over the returned notes, replacing
        // any earlier one. Any other code shows the server's message as a toast.
        if (releaseNotesListResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(this);
        } else if (releaseNotesListResponse.getSuccess() == 1) {
            adapterReleaseNote = new AdapterReleaseNote(this, releaseNotesListResponse.getNotes());
            release_notes_list.setAdapter(adapterReleaseNote);
        } else {
            ViewUtils.showToast(this, releaseNotesListResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Hides the loader shown in getReleaseNotes and toasts the message. The list keeps
        // whatever adapter it had, or none.
        customLoaderDialog.hide();
        ViewUtils.showToast(this,message);
    }
}
