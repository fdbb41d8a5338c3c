package com.jalvavo.user.ui.SplashActivity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.ui.MainActivity.MainActivity;
import com.jalvavo.user.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Launcher screen. The presenter stores the server settings, then asks for the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashActivityMvpView {

    @Inject
    SplashActivityPresenter<SplashActivityMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(SplashActivity.this);
        setUp();
    }

    @Override
    protected void setUp() {
        showLoading();
        mPresenter.onViewPrepared();
    }

    /**
     * The presenter's timer calls this on the main thread, where runOnUiThread switches at once. The
     * launch extras (a notification's orderid and status) go on to the main screen.
     */
    @Override
    public void openMainActivity() {
        runOnUiThread(() -> {
            startActivity(MainActivity.getStartIntent(SplashActivity.this).putExtras(getIntent()));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
