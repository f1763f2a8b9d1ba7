// Stand-in for the Zendesk support SDK's request screen (not served by any registry; an outside support service
// is not rebuilt): an empty screen that lets the app's "request" entry open and close.
package com.zendesk.sdk.requests;

import android.app.Activity;

public class RequestActivity extends Activity {
}
