/*
 * Searches people in the signed-in user's estate and, for a tapped row, opens either a chat or
 * that person's profile. onCreate loads the saved login, reads the "isUserMessageList" flag, sets
 * up the result list, binds the search controls and runs a search with an empty term to fill the
 * list at first. Results go into the complexSearchResponse object the adapter was built with. Each
 * successful search replaces that object's details and notifies the adapter, and the row click
 * handler reads the same object by position.
 */
package com.app.OurCommunity.view.activity.user_msg_n_search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.SearchResultAdapterNew;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.model.complex_search.ComplexSearchResponse;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EstateSearchNew extends AppCompatActivity {

    private ImageView mSearchIconIv;
    private EditText mSearchEt;
    private TextView mCancelTv;
    private LinearLayout mBackLl;
    private RecyclerView mRecyclerView;
    private SearchResultAdapterNew mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created once and handed to the adapter. Searches update its details in place rather than
     * replacing the object, so the adapter and the click handler both see the current results.
     */
    ComplexSearchResponse complexSearchResponse = new ComplexSearchResponse();
    private CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    private LoginResponse currentUser = null;
    /**
     * Taken from the intent. When true a tapped row starts a chat; otherwise it opens
     * EstateSearchDetailActivity.
     */
    boolean isUserMessageList = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estate_mate_search_new);
        loadingDialog = new CustomLoaderDialog(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        currentUser = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        isUserMessageList = getIntent().getBooleanExtra("isUserMessageList",false);
        setRecyclerView();
        findViews();
        getSearchResults("");
    }

    private void findViews() {

        mSearchIconIv = findViewById(R.id.iv_search);
        mSearchEt = findViewById(R.id.et_search);
        mBackLl = findViewById(R.id.ll_back);
        mCancelTv = findViewById(R.id.tv_cancel);
        mSearchIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the keyboard's search action both ignore an empty field. The empty
                // term is therefore sent only by the first call in onCreate.
                if ( mSearchEt.getText().toString().length()>0)
                    getSearchResults(mSearchEt.getText().toString());
            }
        });
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ( mSearchEt.getText().toString().length()>0)
                    getSearchResults(mSearchEt.getText().toString());
                // Returning true consumes every editor action, even when the field is empty and no
                // search runs.
                return true;
            }
        });
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only clears the text; the list keeps its current results until the next
                // search.
                mSearchEt.setText("");
            }
        });
    }

    private void setRecyclerView() {

        mRecyclerView = findViewById(R.id.rv_search_result);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(EstateSearchNew.this);
        this.mLayoutManager = layoutManager;
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SearchResultAdapterNew(this,complexSearchResponse);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (isUserMessageList){
                    Conversation conversation =new Conversation();
                    // In chat mode, tapping your own row does nothing because the ids match and no
                    // conversation is built. The signed-in id is parsed from a string, while the
                    // row id is compared as an int.
                    if (Integer.parseInt(currentUser.getData().get(0).getId()) !=complexSearchResponse.getDetails().get(position).getId() ){
                        conversation.setReceiverId(complexSearchResponse.getDetails().get(position).getId());
                        conversation.setUserRole(complexSearchResponse.getDetails().get(position).getUser_role());
                        conversation.setSenderId(Integer.parseInt(currentUser.getData().get(0).getId()));
                        conversation.setSenderRole(currentUser.getData().get(0).getUserRole());
                        conversation.setName(complexSearchResponse.getDetails().get(position).getName());
                        conversation.setSurName(complexSearchResponse.getDetails().get(position).getSurName());

                        // The conversation, a fixed "Other_user_status" value and the chat flag
                        // are all passed to the chat screen.
                        startActivity(new Intent(EstateSearchNew.this, ActivityUserMessageListFirebase.class)
                                .putExtra("message_list", conversation)
                                .putExtra("Other_user_status","3")
                                .putExtra("isUserMessageList",isUserMessageList));
                    }

                }else {
                    Intent intent = new Intent(EstateSearchNew.this, EstateSearchDetailActivity.class);
                    // The id is turned into a string by appending "", so id 42 is sent as "42",
                    // which the detail screen parses back with Integer.parseInt.
                    intent.putExtra("residentid",complexSearchResponse.getDetails().get(position).getId()+"");
                    startActivity(intent);
                }

            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {

            }
        });
    }
    /**
     * Sends the signed-in user's id, their estate id and the search term as "userid", "estateid"
     * and "search". Without a network connection it shows a toast and sends nothing.
     */
    private void getSearchResults(String search) {
        if (!ViewUtils.isNetworkConnected(EstateSearchNew.this)) {
            ViewUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            return;
        } else {
            loadingDialog.show(true);

            HashMap hashMap = new HashMap<>();
            hashMap.put("userid", currentUser.getData().get(0).getId());
            hashMap.put("estateid", currentUser.getData().get(0).getEstateId());
            hashMap.put("search",search);

            RestClient.get(hashMap).complexsearch(hashMap, new Callback<ComplexSearchResponse>() {

                @Override
                public void success(ComplexSearchResponse complexSearchResponse, Response response) {
                    // The loader is hidden for every status; status 10 also logs the user out.
                    if (complexSearchResponse.getSuccess() == 10) {
                        loadingDialog.hide();
                        ViewUtils.logoutFromApp(EstateSearchNew.this);
                    }
                    else
                    {
                        loadingDialog.hide();
                        // A status other than 1 or 10 shows the no-result toast and leaves the
                        // earlier results in the list.
                        if(complexSearchResponse.getSuccess() == 1) {
                            EstateSearchNew.this.complexSearchResponse.setDetails(complexSearchResponse.getDetails());
                            mAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            ViewUtils.showToast(EstateSearchNew.this,getString(R.string.no_result));
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the loader is hidden, the error's localized message is toasted,
                    // and the current results stay as they were.
                    loadingDialog.hide();
                    ViewUtils.showToast(EstateSearchNew.this, error.getLocalizedMessage());
                }
            });

        }
    }
}
