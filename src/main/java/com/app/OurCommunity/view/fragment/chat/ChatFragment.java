package com.app.OurCommunity.view.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterChatComments;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;

/**
 * Screen with a "Chat" title above a list of chat comments. It reads no arguments, so newInstance
 * passes none.
 */
public class ChatFragment extends Fragment{
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.commentslist)
    RecyclerView commentslist;
    ViewUtils viewUtils;
    AdapterChatComments adapterComment;
    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding must come before title and commentslist are used. Until then the annotated
        // fields are null.
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Chat");
        recycleview_list();
        return view;
    }

    public void recycleview_list() {
        // The list needs a layout manager before it can lay out any rows from the adapter.
        RecyclerView.LayoutManager recyce_layoutManger = new LinearLayoutManager(getActivity());
        commentslist.setLayoutManager(recyce_layoutManger);
        adapterComment = new AdapterChatComments(getActivity());
        commentslist.setAdapter(adapterComment);
    }
}
