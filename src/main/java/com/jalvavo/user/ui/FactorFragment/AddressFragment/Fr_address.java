/*
 * Fragment for the address step of the factor flow, wired to the address presenter through the
 * AddressMvpView callbacks. In setUp it asks the presenter to fill the telephone and address
 * fields, shows cached cities or fetches them, and fetches a city's locations whenever a city is
 * picked. Picking a location sets an index that the OK button requires. The button builds a user
 * from the form and stored profile data, records the chosen location id in a static field and
 * hands the user to the presenter, which calls goToNextStep to replace the container with
 * FactorFragment.
 */
package com.jalvavo.user.ui.FactorFragment.AddressFragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.common.AppCategoryHelper;
import com.jalvavo.user.data.network.model.CityResponse;
import com.jalvavo.user.data.network.model.GetLocationResponse;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.ui.FactorFragment.FactorActivity;
import com.jalvavo.user.ui.FactorFragment.FactorFragment.FactorFragment;
import com.jalvavo.user.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Fr_address extends BaseFragment implements View.OnClickListener
,AddressMvpView {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinnerCity)
    Spinner spinnerCity;
    @BindView(R.id.edt_tell)
    EditText edt_tell;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.edt_address)
    EditText edt_address;
    /**
     * Set in OnSetViews; onClick reads the stored name, family and phone number from it, so it
     * must be set before the button is used.
     */
    DataManager manager;
    /**
     * Public and static, so the chosen location id outlives this fragment; it is overwritten on
     * each OK click that gets past the area check.
     */
    public static String locationid="0";
    @BindView(R.id.anim_toolbar)
    Toolbar mtoolbar;

    @Inject
    AddressMvpPresenter<AddressMvpView> mPresenter;

    /**
     * Kept in the same order as the area spinner's entries, so a spinner position indexes it
     * directly.
     */
    List<GetLocationResponse.Result> locationList=new ArrayList<>();
    List<CityResponse.Result> cityList = new ArrayList<>();
    /**
     * -1 means no area is chosen; onClick refuses to proceed in that state.
     */
    int selected =-1;
    /**
     * Position in cityList of the current city.
     */
    int selctedCity = 0;
    @Inject
    AppCategoryHelper appCategoryHelper;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_address, container, false);
        // Injection happens only when an activity component exists, yet the presenter and helper
        // are used right after, so they depend on it.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));

        }
        // Attaching first gives the presenter a view to call back before any presenter call is
        // made.
        mPresenter.onAttach(this);
        // Records this screen's name in FactorActivity, which uses it as the back-stack name when
        // it adds the profile screen.
        FactorActivity.fragment="Fr_address";
        btn_ok.setOnClickListener(this);
        onSetToolbar(mtoolbar,"آدرس محل");

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // Debounces against the last navigation; see check.
            if (check()) return;
            if(selected==-1){
                Toast.makeText(getContext(),"لطفا محدوده را انتخاب کنید .",Toast.LENGTH_SHORT).show();
                return;
            }
            GetUserDetailResponse.User user = new GetUserDetailResponse.User();
            user.setAddress(edt_address.getText().toString());
            // The full name is the stored first name and family joined by one space; the postal
            // code is always "0".
            user.setName(manager.getCurentName() + " " + manager.getCurentUserFamily());
            user.setPostal_code("0");
            // The mobile number comes from storage, while the telephone comes from the form field.
            user.setMobile(manager.getCurentUserPhoneNumber());
            user.setPhone(edt_tell.getText().toString());
            // Saved before the presenter validates, so it changes even if the presenter then
            // rejects the user.
            locationid = locationList.get(selected).getId();
            mPresenter.onNextStep(user);
        }

    }
    /**
     * Only goToNextStep updates this, so the debounce follows a successful navigation, not every
     * click.
     */
    private long lastClickTime = 0;

    // Ignores clicks within one second of the last navigation.
    public boolean check() {
        // Example: a navigation at 12000 ms elapsed makes a click at 12500 ignored (500 < 1000)
        // and a click at 13000 accepted; lastClickTime starts at 0, so clicks before any
        // navigation pass.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }

        return false;
    }


    @Override
    protected void setUp(View view) {
        mPresenter.OnPrepared();
        // Reuses the city list cached in AppCategoryHelper when it has entries, skipping the
        // network call.
        if(appCategoryHelper.getCityList().size()>0)
            onShowCity(appCategoryHelper.getCityList());
        else
            mPresenter.onGetCities();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position matches locationList order because the adapter is built from that
                // list.
                selected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Clearing the area first means an index from the previous city's list cannot be
                // submitted while the new locations load.
                selected = -1;
                selctedCity = position;
                // Each city pick triggers a location fetch, whose result refills the area spinner
                // through onShowAllLocation.
                mPresenter.onGetAllLocation(cityList.get(selctedCity).getId().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    @Override
    public void OnSetViews(DataManager manager) {
        // Any exception while filling the fields is swallowed; manager is assigned first, so it
        // stays set even then.
        try {
            this.manager=manager;
            edt_tell.setText(manager.getCurentUserTell());
            edt_address.setText(manager.getCurentUserAddress());

        } catch (Exception ignored) {

        }
    }

    @Override
    public void goToNextStep() {
        // Stamps the navigation time that check compares against.
        lastClickTime = SystemClock.elapsedRealtime();

        FragmentTransaction tac= getFragmentManager().beginTransaction();
        tac.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);

        // Replaces the content of root_fram with a new FactorFragment; the back-stack entry lets
        // back return here.
        tac.replace(R.id.root_fram, new FactorFragment() );

        tac.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tac.addToBackStack(null);
        tac.commit();

    }

    @Override
    public void onShowAllLocation(List<GetLocationResponse.Result> response) {

        List<String> categories = new ArrayList<String>();
        // Replaces the list so that later spinner positions index the new locations.
        locationList=response;
        for (GetLocationResponse.Result location : response) {
            categories.add(location.getTitle());

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    @Override
    public void onShowCity(List<CityResponse.Result> response) {

        List<String> categories = new ArrayList<String>();
        // Only the first list seen is cached in the helper; later lists update this fragment but
        // not the cache.
        if(appCategoryHelper.getCityList().size()==0)
            appCategoryHelper.setCityList(response);
        cityList=response;
        for (CityResponse.Result city : response) {
            categories.add(city.getTitle());

        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The selection listener set in setUp turns picks in this spinner into location fetches.
        spinnerCity.setAdapter(dataAdapter);
    }

}
