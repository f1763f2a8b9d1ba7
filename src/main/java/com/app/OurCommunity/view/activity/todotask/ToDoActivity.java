package com.app.OurCommunity.view.activity.todotask;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.todao_task.ToDoListFragment;

/**
 * Task manager: hosts the pending / completed task list; the task form (AddToDoFragment) and the
 * task detail (FragmentTaskDetail) are added on top of it in R.id.frame_container.
 */
public class ToDoActivity extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_do);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState != null) {
            return;
        }
        ToDoListFragment fragment = ToDoListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment);
        // The list is on the back stack too, so the task form's back button (which pops only
        // above a count of 1) returns to it.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
    }
}
