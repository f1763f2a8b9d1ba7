/*
 * Builds the dialog's layout in code rather than inflating it, and nothing is shown until
 * initDialog has set it as content. Cancel dismisses here, while submit only validates and passes
 * the text on, leaving the dialog open for the subclass to close or keep.
 */
package com.app.OurCommunity.customview;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the current password before a profile change. initDialog() builds the content;
 * the subclass receives the typed password in onSubmitPassword and dismisses the dialog itself.
 */
public abstract class PasswordDialog extends Dialog {

    private final Activity activity;

    public PasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public abstract void onSubmitPassword(String passwordString);

    public void initDialog() {
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Padding of 16 density-independent pixels; on a density 2.0 screen that is 32 pixels on
        // every side.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("Please enter your current password");
        title.setTextSize(16);
        root.addView(title);

        final EditText etPassword = new EditText(activity);
        etPassword.setHint("Current password");
        // The password variation masks the typed characters.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(etPassword);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        Button submit = new Button(activity);
        submit.setText("Submit");
        buttons.addView(cancel);
        buttons.addView(submit);
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString();
                // Whitespace-only input counts as empty and shows the error, but a valid password
                // is passed on untrimmed, spaces included.
                if (password.trim().length() == 0) {
                    etPassword.setError("Please enter your current password.");
                } else {
                    onSubmitPassword(password);
                }
            }
        });
        setContentView(root);
    }
}
