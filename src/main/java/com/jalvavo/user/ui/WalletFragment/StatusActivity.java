/*
 * Shows a payment result page that is opened through an intent whose data URI carries the outcome.
 * onCreate binds the views, strips the custom scheme text from the URI and picks one of two
 * messages. The OK button then finishes the activity.
 */
package com.jalvavo.user.ui.WalletFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.ui.base.BaseActivity;

public class StatusActivity extends BaseActivity {


    @BindView(R.id.btn_ok)
    Button btn_ok;


    @BindView(R.id.txt_message)
    TextView txt_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messageactivity);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        Uri uri = getIntent().getData();
        if (uri != null) {
            String s = (uri.toString().replace("varchar://", ""));

            if (s.equals("1"))
                txt_message.setText(" پرداخت با موفقیت انجام شد");
            else txt_message.setText(" پرداخت با موفقیت انجام نشد");

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }


    }

    @Override
    protected void setUp() {

    }

    /**
     * Empty body, so the back key does nothing here and the OK button is the way out; that button
     * is wired only when a URI arrived.
     */
    @Override
    public void onBackPressed() {

    }
}
