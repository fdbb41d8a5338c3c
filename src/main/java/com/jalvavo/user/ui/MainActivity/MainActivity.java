package com.jalvavo.user.ui.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.enums.Fragments;
import com.jalvavo.user.service.MyFirebaseInstanceIdService;
import com.jalvavo.user.ui.AboutFragment.AboutFragment;
import com.jalvavo.user.ui.ChangePasswordFragment.ChangePasswordFragment;
import com.jalvavo.user.ui.HelpFragment.HelpFragment;
import com.jalvavo.user.ui.InviteFragment.InviteFragment;
import com.jalvavo.user.ui.MainActivity.MainFragment.MainFragment;
import com.jalvavo.user.ui.MessagesFragment.MessagesFragment;
import com.jalvavo.user.ui.ProfileFragment.EditAddress.EditAddressFragment;
import com.jalvavo.user.ui.ProfileFragment.EditProfile.EditProfileFragment;
import com.jalvavo.user.ui.ProfileFragment.ProfileFragment;
import com.jalvavo.user.ui.RegisterUser.LoginFragment.LoginFragment;
import com.jalvavo.user.ui.RegisterUser.RegisterActivity;
import com.jalvavo.user.ui.ReservesionFagment.ReservationFragment;
import com.jalvavo.user.ui.ScoreFragment.ScoreFragment;
import com.jalvavo.user.ui.SendMessageFragment.SendMessageFragment;
import com.jalvavo.user.ui.ValidationFragment.ValidationFragment;
import com.jalvavo.user.ui.WalletFragment.WalletFragment;
import com.jalvavo.user.ui.base.BaseActivity;
import com.jalvavo.user.utils.CommonUtils;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView,
        NavigationView.OnNavigationItemSelectedListener
        ,BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code for the registration activity started by gotologin; onActivityResult matches it
     * to run the post-login navigation, so it must stay different from ORDERDETAILS_REQUEST.
     */
    private static int LOGIN_REQUEST = 2;
    /**
     * Results that come back with this request code are read for an orderid extra, and any id
     * other than "0" opens the score screen with that id.
     */
    public static int ORDERDETAILS_REQUEST = 3;

    public static final String DATEPICKER = "DatePickerDialog";
    public static final String MULTIDATEPICKER = "MultiDatePickerDialog";
    public static final String TIMEPICKER = "TimePickerDialog";

    /**
     * Injected in onCreate and attached to this view before setUp runs, because setUp immediately
     * calls onViewInitialized, onChangeFragment and possibly onGetUserDetail on it.
     */
    @Inject
    MainPresenter<MainMvpView> mPresenter;
    /**
     * Not injected; only onGetDataManger fills it. checklogin dereferences it, so a manager has to
     * arrive through that callback before any login check, including the one at the end of setUp.
     */
    DataManager dataManager;

    @Inject
    DataManager appDataManager;
    /**
     * Each drawer or bottom-bar selection calls onTokenRefresh on this service when the
     * presenter's data manager holds no Firebase token, so a null token is requested again
     * whenever the user navigates.
     */
    @Inject
    MyFirebaseInstanceIdService instanceIdService;

    @Inject
    AppCategoryHelper appCategoryHelper;

    /**
     * Receives a fixed literal label in setUp; nothing else in this class writes to it.
     */
    @BindView(R.id.txVersion)
    TextView txVersion;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Public and static, so it outlives this activity instance and holds whichever drawer the
     * latest setUp found; it is passed with the presenter to onRefreshNav when the data manager
     * arrives and when the login expires.
     */
    public static NavigationView nvView;

    /**
     * Uses this activity as its listener, so bottom-bar taps run through the same
     * onNavigationItemSelected switch as drawer items and are matched against the same menu ids.
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;



     /**
      * These fragment instances are static and created once per process, so every MainActivity
      * instance shares them; a recreated activity points them at the fragments it restored. Each
      * show method relies on isAdded() and isHidden() of these exact objects to decide between
      * show, hide, add and remove.
      */
     public static Fragment main= MainFragment.newInstance();
     public static Fragment profile= ProfileFragment.newInstance(true);
     public static Fragment wallet= WalletFragment.newInstance(true);
     public static Fragment sendmessage= SendMessageFragment.newInstance(true);
     public static Fragment aboute= AboutFragment.newInstance(true);
     public static Fragment help= HelpFragment.newInstance(true);
     public static Fragment changepass= ChangePasswordFragment.newInstance(true);
     public static Fragment score= ScoreFragment.newInstance(true);
     /**
      * Read in this class only by onBackPressed; onNavigationItemSelected decides whether to
      * refuse a tap from score.isAdded(), not from this flag.
      */
     public static Boolean scorePending= false;
     public static Fragment validation= ValidationFragment.newInstance(true);
     public static Fragment messages= MessagesFragment.newInstance(true);
     public static Fragment invite= InviteFragment.newInstance(true);
     public static Fragment reservation= ReservationFragment.newInstance(true);
     public static Fragment editprofile= EditProfileFragment.newInstance(true);
     public static Fragment editaddress= EditAddressFragment.newInstance(true);
     /**
      * The login and register fields each get their own LoginFragment instance; no show method and
      * no tag case in onCreate refers to them, so a recreation does not re-point them.
      */
     public static Fragment login= LoginFragment.newInstance();
     public static Fragment register= LoginFragment.newInstance();

    /**
     * Tag of the screen that is current or wanted next; each show method writes the same string it
     * uses as the fragment tag. Menu taps made while logged out also write it before login so
     * onActivityResult knows where to go: tapping wallet while logged out sets "WalletFragment", a
     * successful login maps that to case 1, and showWalletFragment runs. It starts empty and,
     * being static, keeps its value across activity recreation within the process.
     */
    public static String select ="";

    /**
     * Builds an explicit intent for this activity with no extras or flags; callers start it
     * themselves.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so that, on recreation, the fragment manager has already
        // restored its fragments when the loop below reads getFragments().
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already brought back the screens it held;
        // the static fields are pointed at those instead of the destroyed activity's fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // String.valueOf turns a null tag into the text "null", which matches no case, so
            // untagged fragments are skipped instead of making the string switch throw.
            switch (String.valueOf(fragment.getTag())) {
                case "MainFragment": main = fragment; break;
                case "ProfileFragment": profile = fragment; break;
                case "WalletFragment": wallet = fragment; break;
                case "SendMessageFragment": sendmessage = fragment; break;
                case "AboutFragment": aboute = fragment; break;
                case "HelpFragment": help = fragment; break;
                case "ChangePasswordFragment": changepass = fragment; break;
                case "ScoreFragment": score = fragment; break;
                case "ValidationFragment": validation = fragment; break;
                case "MessagesFragment": messages = fragment; break;
                case "InviteFragment": invite = fragment; break;
                case "ReservationFragment": reservation = fragment; break;
                case "EditProfileFragment": editprofile = fragment; break;
                case "EditAddressFragment": editaddress = fragment; break;
            }
        }
        // The layout must be inflated before ButterKnife binds views, and injection must finish
        // before the presenter is attached, so these steps have to keep this order.
        setContentView(R.layout.activity_main);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Attaching before setUp means the presenter already holds this view when setUp calls into
        // it.
        mPresenter.onAttach(MainActivity.this);
        setUp();

    }

    /**
     * Stores the manager before the drawer refresh, so checklogin can be called from here on, and
     * then refreshes the drawer through onRefreshNav with the presenter.
     */
    @Override
    public void onGetDataManger(DataManager dataManager) {
        this.dataManager = dataManager;
        onRefreshNav(nvView,mPresenter);

    }

    /**
     * True for any stored login mode except the logged-out type, so every logged-in mode counts
     * the same; it reads the field set by onGetDataManger, not the injected appDataManager.
     */
    public boolean checklogin(){
        return dataManager.getCurrentUserLoggedInMode() != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();
    }


    /**
     * Only the toolbar home button is handled here. If the invite screen is attached and visible,
     * home behaves like the back button; in every other case, including invite attached but
     * hidden, it opens the drawer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if(invite.isAdded()){
                    if(!invite.isHidden()){
                        onBackPressed();
                    }else {
                        mDrawerLayout.openDrawer(GravityCompat.START);
                    }
                }else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                // Returning true marks the home press as consumed, so the superclass does not
                // handle it as well.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setUp() {

        // Looked up after setContentView has run in onCreate; the listener makes drawer taps call
        // onNavigationItemSelected on this activity.
        nvView = findViewById(R.id.nvView);
        nvView.setNavigationItemSelectedListener(this);

        bottomNavigation.setOnNavigationItemSelectedListener(this);


        // The presenter is initialised before the first screen change is requested, and the main
        // screen is requested before the optional user-detail load.
        mPresenter.onViewInitialized();
        mPresenter.onChangeFragment(Fragments.MAINN);



        // User details are requested only when checklogin sees a logged-in mode, which needs
        // dataManager to be set by this point.
        if(checklogin()){
            mPresenter.onGetUserDetail(mPresenter);

        }

        // The label is a literal string here, so it changes only when this line is edited.
        txVersion.setText(" نسخه : 1.0.3");


    }

    /**
     * Back presses are handled in priority order. An open drawer closes first. The edit screens
     * return to the profile. While scorePending is true the user cannot leave and only sees a message.
     * Any screen other than main returns to main. On main, back asks whether to exit.
     */
    @Override
    public void onBackPressed() {
         // Because the drawer check comes first, back with an open drawer only closes it, even
         // while scorePending is true.
         if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
         else if (editprofile.isVisible() | editaddress.isVisible()) {
             // Returning from an edit screen goes through showProfileFragment, which removes both
             // edit screens, so whatever they held is discarded.
             showProfileFragment();
         }
         else if (scorePending) {
             // Same toast as onNavigationItemSelected shows while the score screen is attached;
             // the activity stays where it is.
             Toast.makeText(MainActivity.this,"لطفا امتیاز آرایشگر را انجام دهید",Toast.LENGTH_SHORT).show();
         }else if(select!="MainFragment") {
             showMainFragment();
         }else {
             // Reached only on the main screen with the drawer closed and no score pending;
             // exiting is left to CommonUtils.showExitDialog.
             CommonUtils.showExitDialog(this);
         }

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        // This token check runs before any other step, for every selected item, even when the tap
        // is then refused below.
        if(mPresenter.getDataManager().getFireBaseToken()==null){
            instanceIdService.onTokenRefresh();
        }

        // While the score fragment is attached every item is refused, including exit and login,
        // and the drawer still closes afterwards.
        if (score.isAdded()) {
            Toast.makeText(MainActivity.this,"لطفا امتیاز آرایشگر را انجام دهید",Toast.LENGTH_SHORT).show();

        }else {
            // Main, about, help and invite open without a login. Profile, wallet, contact,
            // messages and reservation require one, and these five are exactly the names
            // onActivityResult maps back after login.
            switch (menuItem.getItemId()) {
                case R.id.nav_item_main:
                    // A tap on the screen already recorded in select builds no transaction, so
                    // that screen is left untouched.
                    if (!select.equals("MainFragment")) {
                        showMainFragment();
                    }
                    break;
                case R.id.nav_item_profile:
                    if(checklogin()){
                        if (!select.equals("ProfileFragment")) {
                            showProfileFragment();
                        }
                    }else{
                        // When logged out the target is remembered in select before the login
                        // screen starts, and the current screen stays on display, so select no
                        // longer matches what is shown until login returns.
                        select="ProfileFragment";
                        gotologin();
                    }
                    break;
                case R.id.nav_wallet:
                    if(checklogin()) {
                        if (  select != "WalletFragment") {
                            showWalletFragment();
                        }
                    }else{
                        select="WalletFragment";
                        gotologin();
                    }
                    break;
                case R.id.nav_item_contact:
                    if(checklogin()) {
                        if (  select != "SendMessageFragment") {
                            showsendmessageFragment();
                        }
                    }else{
                        select="SendMessageFragment";
                        gotologin();
                    }
                    break;
                // About has no login check, so a logged-out user reaches it directly.
                case R.id.nav_item_aboute:
                    if (  select != "AboutFragment") {
                        showAbouteFragment();
                    }
                    break;
                case R.id.nav_item_help:
                        if (  select != "HelpFragment") {
                            showHelpFragment();
                        }
                    break;
                case R.id.nav_item_messages:
                    if(checklogin()) {
                        if (  select != "MessagesFragment") {
                            showMessagesFragment();
                        }
                    }else{
                        select="MessagesFragment";
                        gotologin();
                    }
                    break;
                case R.id.nav_invitefriends:
                        // Invite has no login check either; its visibility later changes what the
                        // toolbar home button does.
                        if( select != "InviteFragment"){
                            showInviteFragment();
                        }
                    break;
                case R.id.nav_myreservation:
                    if(checklogin()) {
                        if(select != "ReservationFragment"){
                            showReservationFragment();
                        }
                    }else{
                        select="ReservationFragment";
                        gotologin();
                    }
                    break;
                case R.id.nav_exit:
                    // Exit goes through the same dialog as pressing back on the main screen.
                    CommonUtils.showExitDialog(this);
                    break;
                case R.id.nav_login:
                    // Login from the menu leaves select unchanged. After a successful login,
                    // onActivityResult reopens the current screen if it is one of the five gated
                    // ones and otherwise does nothing; with select equal to "MainFragment", for
                    // example, the mapping yields -1.
                    gotologin();
                    break;
                default:
                    break;
            }
        }
        // Close the navigation drawer
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        // Returning false tells the navigation views not to mark the tapped item as selected, so
        // their checked state is not driven by this handler.
        return false;
    }

    /**
     * Starts the registration activity and expects its answer in onActivityResult under
     * LOGIN_REQUEST.
     */
    public void gotologin(){
        startActivityForResult(RegisterActivity.getStartIntent(this), LOGIN_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call runs first so FragmentActivity's own result handling, which forwards
        // results to fragments, still happens before this code dispatches on the request code.
        super.onActivityResult(requestCode, resultCode, data);
       // A null data intent or absent extras throws inside this block and lands in the catch
       // below, so a login screen closed without a result shows no toast and changes nothing.
       try {
           if(requestCode == LOGIN_REQUEST ) {

               // Only the exact extra value "ok" counts as success; any other value shows the
               // failure toast.
               if (data.getExtras().get("login").equals("ok")) {
                   // This local select shadows the static field, which is read as
                   // MainActivity.select. The saved name is mapped first to an index and then to a
                   // show method: "MessagesFragment" gives 3 and opens the messages screen, while
                   // any name outside the five cases keeps -1 and nothing opens.
                   int select=-1;
                   switch (MainActivity.select){
                       case "ProfileFragment":
                           select=0;
                           break;
                       case "WalletFragment":
                           select=1;
                           break;
                       case "SendMessageFragment":
                           select=2;
                           break;
                       case "MessagesFragment":
                           select=3;
                           break;
                       case "ReservationFragment":
                           select=4;
                           break;
                   }
                   switch (select) {
                       case 0:
                           showProfileFragment();
                           break;
                       case 1:
                           showWalletFragment();
                           break;
                       case 2:
                           showsendmessageFragment();
                           break;
                       case 3:
                           showMessagesFragment();
                           break;
                       case 4:
                           showReservationFragment();
                           break;
                   }
               }else {
                   // After a failed login select still names the requested screen although it is
                   // not shown, so the next back press compares against that name and goes to
                   // main.
                   Toast.makeText(MainActivity.this, "ثبت نام انجام نشد !!", Toast.LENGTH_SHORT).show();
               }


           }else if (requestCode == ORDERDETAILS_REQUEST ) {
               // The id arrives as a string, and "0" is treated as no order to score. Without an
               // orderid extra getString returns null and the equals call throws, which the catch
               // absorbs.
               if(!data.getExtras().getString("orderid").equals("0")) {
                   showScoreFragment(data.getExtras().getString("orderid"));
               }
           }
       } catch (Exception e) {
           // Missing or malformed result extras are ignored
       }
    }


    /**
     * Main is the base screen: it is shown if already attached, otherwise added, and every other
     * known screen is removed. Removing destroys their views and state, and the next time one of
     * them is shown the same static instance is added again.
     */
    @Override
    public void showMainFragment() {
        MainActivity.select="MainFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        // Showing an attached main keeps its state; it is added only the first time, or after a
        // recreation that did not restore it.
        if (main.isAdded()) {
            mFragmentTransaction.show(main);
        } else {
            // The tag equals the value written to select and the case label in onCreate, so a
            // recreated activity can find this fragment again; these three strings must change
            // together.
            mFragmentTransaction.add(R.id.cl_root_view,main,"MainFragment");
        }

        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        // commit() only schedules the transaction to run later on the main thread, and like any
        // commit it throws an IllegalStateException if called after the activity's state has been
        // saved.
        mFragmentTransaction.commit();

    }

    /**
     * Profile is shown or added, main is hidden, and every other known screen is removed,
     * including the two edit screens, so leaving an edit screen this way discards it.
     */
    @Override
    public void showProfileFragment() {
        select = "ProfileFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (profile.isAdded()) {
            mFragmentTransaction.show(profile);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,profile,"ProfileFragment");
        }

        // Every show method except showMainFragment hides main instead of removing it, so the main
        // screen keeps its state across all navigation.
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }
        mFragmentTransaction.commit();

    }
    /**
     * Going from profile to wallet and then to send-message keeps profile attached but hidden the
     * whole time. showProfileFragment later shows that same instance, while it removes wallet and
     * send-message.
     */
    @Override
    public void showWalletFragment() {
        select = "WalletFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (wallet.isAdded()) {
            mFragmentTransaction.show(wallet);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,wallet,"WalletFragment");
        }

        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        // Unlike most show methods, this one hides the profile, the edit screens and the
        // send-message screen instead of removing them. They stay attached, keep their state, and
        // report isAdded() as true afterwards.
        if (profile.isAdded()) {
            mFragmentTransaction.hide(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.hide(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.hide(editprofile);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.hide(sendmessage);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();

    }

    /**
     * Together with showWalletFragment this forms a set in which wallet, profile, send-message and
     * the edit screens are hidden and kept rather than removed, while the other show methods still
     * remove them. A send-message screen hidden by the wallet comes back here with its previous
     * state.
     */
    @Override
    public void showsendmessageFragment() {
        select = "SendMessageFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (sendmessage.isAdded()) {
            mFragmentTransaction.show(sendmessage);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,sendmessage,"SendMessageFragment");
        }

        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.hide(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.hide(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.hide(wallet);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.hide(profile);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();

    }
    /**
     * About hides main and removes every other known screen, so switching away and back adds the
     * same static instance again and builds a new view for it.
     */
    @Override
    public void showAbouteFragment() {
        select = "AboutFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (aboute.isAdded()) {
            mFragmentTransaction.show(aboute);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,aboute,"AboutFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();
    }

    /**
     * Help follows the same pattern as about: only main is hidden, and all other known screens are
     * removed.
     */
    @Override
    public void showHelpFragment() {
        select = "HelpFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (help.isAdded()) {
            mFragmentTransaction.show(help);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,help,"HelpFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();
    }

    /**
     * Change-password has no menu id handled in onNavigationItemSelected and opens only through
     * this view method; it hides main and removes the other known screens.
     */
    @Override
    public void showChangepasswordFragment() {
        select = "ChangePasswordFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (changepass.isAdded()) {
            mFragmentTransaction.show(changepass);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,changepass,"ChangePasswordFragment");
        }

        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }
        mFragmentTransaction.commit();
    }

    /**
     * The score screen hides main and removes every other known screen. While it is attached
     * onNavigationItemSelected refuses every item, and every other show method removes it again.
     */
    @Override
    public void showScoreFragment(String orderid) {
        select = "ScoreFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (score.isAdded()) {
            mFragmentTransaction.show(score);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,score,"ScoreFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();

        // The order id goes into a static field of ScoreFragment after commit. Because commit only
        // schedules the transaction, a newly added score fragment runs its lifecycle after this
        // assignment, whereas one that was already attached sees the new id only if it reads the
        // field again.
        ScoreFragment.orderid = orderid;


    }

    /**
     * Validation hides main and removes every other known screen; like change-password it has no
     * case in the menu switch here.
     */
    @Override
    public void showValidationFragment() {
        select = "ValidationFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (validation.isAdded()) {
            mFragmentTransaction.show(validation);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,validation,"ValidationFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }
        mFragmentTransaction.commit();

    }


    /**
     * Messages is one of the five login-gated screens and is the post-login target when select
     * holds "MessagesFragment"; it hides main and removes all other known screens.
     */
    @Override
    public void showMessagesFragment() {
        select = "MessagesFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (messages.isAdded()) {
            mFragmentTransaction.show(messages);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,messages,"MessagesFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }
        mFragmentTransaction.commit();

    }

    /**
     * Invite hides main and removes all other known screens. onOptionsItemSelected checks this
     * fragment, and while it is attached and visible the home button acts as back instead of
     * opening the drawer.
     */
    @Override
    public void showInviteFragment() {
        select = "InviteFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (invite.isAdded()) {
            mFragmentTransaction.show(invite);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,invite,"InviteFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (reservation.isAdded()) {
            mFragmentTransaction.remove(reservation);
        }

        mFragmentTransaction.commit();

    }
    /**
     * Reservation is the last of the five screens onActivityResult can reopen after login; it
     * hides main and removes all other known screens.
     */
    @Override
    public void showReservationFragment() {
        select = "ReservationFragment";
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        if (reservation.isAdded()) {
            mFragmentTransaction.show(reservation);
        } else {
            mFragmentTransaction.add(R.id.cl_root_view,reservation,"ReservationFragment");
        }
        if (main.isAdded()) {
            mFragmentTransaction.hide(main);
        }
        if (aboute.isAdded()) {
            mFragmentTransaction.remove(aboute);
        }
        if (profile.isAdded()) {
            mFragmentTransaction.remove(profile);
        }
        if (editaddress.isAdded()) {
            mFragmentTransaction.remove(editaddress);
        }
        if (editprofile.isAdded()) {
            mFragmentTransaction.remove(editprofile);
        }
        if (wallet.isAdded()) {
            mFragmentTransaction.remove(wallet);
        }
        if (sendmessage.isAdded()) {
            mFragmentTransaction.remove(sendmessage);
        }
        if (help.isAdded()) {
            mFragmentTransaction.remove(help);
        }
        if (validation.isAdded()) {
            mFragmentTransaction.remove(validation);
        }
        if (changepass.isAdded()) {
            mFragmentTransaction.remove(changepass);
        }
        if (score.isAdded()) {
            mFragmentTransaction.remove(score);
        }
        if (messages.isAdded()) {
            mFragmentTransaction.remove(messages);
        }
        if (invite.isAdded()) {
            mFragmentTransaction.remove(invite);
        }

        mFragmentTransaction.commit();

    }

    /**
     * Runs when the stored login has expired. The user is marked logged out first, so the drawer
     * refresh that follows runs after the change. The main screen is then shown, which removes
     * every other screen such as wallet or profile, and finally the message goes through onError.
     */
    @Override
    public void openActivityOnTokenExpire() {
        mPresenter.getDataManager().setUserAsLoggedOut();
        onRefreshNav(nvView, mPresenter);
        showMainFragment();
        onError("اطلاعات کاربری شما منقضی شده است لطفا مجدد وارد سیستم شوید.");

    }





}
