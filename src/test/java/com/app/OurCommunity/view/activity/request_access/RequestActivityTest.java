/*
 * Checks the screen a resident sees for a visitor's gate pass. openGatePass logs in and starts the
 * screen with only a gatepassid extra, as a push would. The screen loads the pass, and allow or
 * deny posts the decision and shows a result popup. status reads the pass's stored status from the
 * test server so each test can confirm what was sent.
 */
package com.app.OurCommunity.view.activity.request_access;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest extends ServerTest {


    /** Logs Jane in, then opens the gate request as the push for a visitor at the gate does. */
    private static RequestActivity openGatePass(String gatepassid) throws InterruptedException {
        loginAs("resident@example.com", "secret1");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class).putExtra("gatepassid", gatepassid);
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(RequestActivity.class, push).setup().get();
    }

    private static String text(RequestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String status(String gatepassid) {
        return server.store().find("gatePasses", "gatepassid", gatepassid).get("status").getAsString();
    }

    @Test
    public void residentAllowsTheVisitorAtTheGate() throws Exception {
        RequestActivity request = openGatePass("1");
        waitUntil(() -> text(request, R.id.user_name).equals("David Brown"));
        assertEquals("8806065009085", text(request, R.id.id_number));
        assertEquals("Delivery for unit A12 at gate 1", text(request, R.id.additionalInfoTxt));
        tap(request.findViewById(R.id.allow));
        waitUntil(() -> request.findViewById(R.id.request_popup).getVisibility() == View.VISIBLE);
        assertEquals(request.getString(R.string.access_granted), text(request, R.id.request_content));
        // Allowing stores status 1 for the pass; denying stores 2.
        assertEquals("1", status("1"));
        // Closing the popup starts the home activity.
        tap(request.findViewById(R.id.okk));
        assertEquals(HomeActivity.class.getName(), shadowOf(request).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void residentDeniesTheVisitorAtTheGate() throws Exception {
        RequestActivity request = openGatePass("1");
        waitUntil(() -> text(request, R.id.user_name).equals("David Brown"));
        tap(request.findViewById(R.id.deny));
        waitUntil(() -> request.findViewById(R.id.request_popup).getVisibility() == View.VISIBLE);
        assertEquals(request.getString(R.string.access_denied), text(request, R.id.request_content));
        assertEquals("2", status("1"));
    }

    @Test
    public void requestNoLongerWaitingSaysTheResidentIsNotAvailable() throws Exception {
        // Pass 3 is no longer waiting, so the popup appears with no tap, showing the no_avaliable
        // text while the visitor's name is still filled in.
        RequestActivity request = openGatePass("3");
        waitUntil(() -> request.findViewById(R.id.request_popup).getVisibility() == View.VISIBLE);
        assertEquals(request.getString(R.string.no_avaliable), text(request, R.id.request_content));
        assertEquals("Courier Express", text(request, R.id.user_name));
    }
}
