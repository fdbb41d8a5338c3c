/*
 * Activity hosting the factor flow: a one-page ViewPager holding RootFragmen, a bottom navigation
 * bar and a side drawer. A navigation pick either adds a profile screen on top of root_fram,
 * returns an OK result to the caller and finishes, or shows the exit dialog. Static fields share
 * state with fragments: c holds the live instance, fragment holds the name of the visible screen,
 * and select remembers the last navigation choice so repeating it does nothing.
 */
package com.jalvavo.user.ui.FactorFragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.R;
import com.jalvavo.user.ui.ProfileFragment.ProfileFragment;
import com.jalvavo.user.ui.base.BaseActivity;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.utils.CommonUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class FactorActivity extends BaseActivity implements FactorMvpView,BottomNavigationView.OnNavigationItemSelectedListener
        ,NavigationView.OnNavigationItemSelectedListener
{
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.nvView)
    NavigationView nvView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * Static reference to the most recently created instance, assigned in onCreate and cleared
     * when that instance is destroyed.
     */
    public static Context c;
    MyPagerAdapter adapter;
    /**
     * Written by fragments such as Fr_address and used as the back-stack name for the profile
     * screen.
     */
    public static String fragment;
    /**
     * Empty until a navigation item is chosen; remove does nothing while it is empty.
     */
    public static String select="";

    /**
     * Hides the login entry in the drawer menu; it runs in onCreate after setUp, once the layout
     * exists.
     */
    private void hideItem()
    {
        NavigationView navigationView = findViewById(R.id.nvView);
        Menu nav_Menu = navigationView.getMenu();
        nav_Menu.findItem(R.id.nav_login).setVisible(false);

    }
    public ViewPager Pager;


    public static Intent getStartIntent(Context context)
    {
        return new Intent(context, FactorActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before views are bound or looked up.
        setContentView(R.layout.activity_test);
        c=FactorActivity.this;

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setUp();
        hideItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button opens the drawer from the start edge.
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setUp() {
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        Pager =  findViewById(R.id.view_pay);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        Pager.setOffscreenPageLimit(2);
        Pager.setAdapter(adapter);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId())
        {

            case R.id.nav_item_profile:
                // Reselecting the current item exits early, so the profile screen is not added
                // twice in a row.
                if(select=="nav_item_profile")break;
                select="nav_item_profile";
                ProfileFragment profile = ProfileFragment.newInstance(false);
                // Adds rather than replaces, so the screen underneath stays in root_fram; the
                // back-stack entry is named from fragment.
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left,R.anim.slide_right)
                        .addToBackStack(FactorActivity.fragment)
                        .add(R.id.root_fram, profile,"ProfileFragment").show(profile).commit();
                break;
            case R.id.nav_item_main:
                if(select=="nav_item_main")break;
                select="nav_item_main";
                // Hands the caller an OK result with the extra "test" set to "1", then closes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("test", "1");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

                break;
            case R.id.nav_exit:
                CommonUtils.showExitDialog(this);
                break;

        }
        // Returning false tells the navigation view not to show the tapped item as selected.
        return false;
    }
    public void remove()
    {


        if(select=="")return;
        android.app.FragmentManager fragmentManager = getFragmentManager();
        // Pops the second-from-top entry and everything above it from the platform fragment
        // manager; for example, with three entries the ones at indices 1 and 2 go, leaving one. It
        // needs at least two entries.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(
                fragmentManager.getBackStackEntryCount()-2).getId(), android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (c == this) c = null;
        super.onDestroy();
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * One page only; getItem ignores the position.
         */
        static final int NUM_ITEMS = 1;

        public MyPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {

            // Returns a fresh RootFragmen on each call.
            return new RootFragmen();
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }
}
