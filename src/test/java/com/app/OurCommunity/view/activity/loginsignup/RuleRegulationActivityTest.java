/*
 * Reaches the estate's rules list through the first sign-up step, reusing
 * RegisterationActivityTest.startSignUp. It then checks that the list shows the estate's two files
 * and that tapping one opens the web viewer on that file's URL.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuleRegulationActivityTest extends ServerTest {

    @Test
    public void theEstatesRulesFoundAtSignUpAreListedAndEachOpensInTheViewer() throws Exception {
        Activity registration = RegisterationActivityTest.startSignUp("Ann", "OAK123");
        View step = ((AppCompatActivity) registration).getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        View rules = step.findViewById(R.id.tv_rules);
        // The rules link becomes visible only once the estate lookup has answered, so this wait
        // also covers that request.
        waitUntil(() -> rules.getVisibility() == View.VISIBLE);
        tap(rules);
        Activity list = follow(registration);
        assertTrue(list instanceof RuleRegulationActivity);
        RecyclerView files = list.findViewById(R.id.rules_list);
        assertEquals(2, files.getAdapter().getItemCount());
        // Index 1 is the second of the two rows, and its label must be the parking rules file.
        View second = row(files, 1);
        assertEquals("oak_parking_rules.pdf", ((TextView) second.findViewById(R.id.tvSelComplex)).getText().toString());
        tap(second);
        Intent viewer = started(list);
        assertEquals(WebViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Only the end of the URL is compared, so the configured host part does not affect the
        // check.
        assertTrue(viewer.getStringExtra("docURL").endsWith("/ClientFiles/oak_parking_rules.pdf"));
    }
}
