/*
 * Lets the user edit their name, family name, mobile, national code, email and birthday, and
 * submits the edit through the injected presenter. onCreateView injects and binds the views. setUp
 * then creates an empty user object, has the presenter call onGetDataManger to prefill the fields,
 * and wires the OK, back and date views. The date view opens a year dialog and then a Persian date
 * picker; onDateSet writes the picked birthday into the user object and the label. A debounced OK
 * tap validates the fields, copies them into the same user object and hands it to onEditeData.
 */
package com.jalvavo.user.ui.ProfileFragment.EditProfile;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.jalvavo.user.R;
import com.jalvavo.user.data.DataManager;
import com.jalvavo.user.data.network.model.GetUserDetailResponse;
import com.jalvavo.user.di.component.ActivityComponent;
import com.jalvavo.user.entity.date.Persian_Calender.PersianCalendar;
import com.jalvavo.user.ui.base.BaseFragment;
import com.jalvavo.user.utils.Utils;

import javax.inject.Inject;

public class EditProfileFragment extends BaseFragment implements View.OnClickListener,EditProfileMvpView, TimePickerDialog.OnTimeSetListener,DatePickerDialog.OnDateSetListener {
    public final static String TAG ="EditProfileFragment";
    @Inject
    EditProfilePresenter<EditProfileMvpView> mPresenter;

    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_family)
    EditText edt_family;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_nationalcode)
    EditText edt_nationalcode;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.txt_date)
    TextView txt_date;

    /**
     * Created in setUp and filled in two places: onDateSet sets the birthday and onClick sets the
     * other fields, so a single request carries both.
     */
    GetUserDetailResponse.User user;
    public static boolean main;

    /**
     * Writes the flag to the static field, which all instances share, and returns a fragment with
     * an empty arguments bundle.
     */
    public static EditProfileFragment newInstance(boolean mains) {
        main =mains;
        Bundle args = new Bundle();
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editprofile,container,false);
        ActivityComponent component = getActivityComponent();
        // Injection fills mPresenter and binding fills the view fields, so both have to run before
        // onAttach below.
        if(component!=null){
            component.inject(this);
            setUnBinder(ButterKnife.bind(this,view));
        }
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onGetDataManger(DataManager manager) {
        // Each field is filled only when its stored value is non-null; a null value leaves that
        // field as it was inflated.
        if (manager.getCurentName()!=null){
            edt_name.setText(manager.getCurentName());
        }
        if (manager.getCurentUserFamily()!=null){
            edt_family.setText(manager.getCurentUserFamily());
        }
        if (manager.getCurentUserPhoneNumber()!=null){
            edt_mobile.setText( manager.getCurentUserPhoneNumber());
        }
        if (manager.getCurentUserNational_Id()!=null){
            edt_nationalcode.setText(manager.getCurentUserNational_Id());
        }
        // The stored birthday fills only the label. user gets a birthday only from onDateSet.
        if (manager.getCurentUserBirthDay()!=null){
            txt_date.setText(manager.getCurentUserBirthDay());
        }
        if (manager.getCurrentUserEmail()!=null){
            edt_email.setText(manager.getCurrentUserEmail());
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                if (check()){
                    return;
                }
                // Checks run in this order: name, family name, mobile present, mobile format,
                // national code format. Only the first failure is shown. Email is not validated.
                if (edt_name.getText().toString().isEmpty()){
                    onError(R.string.str_input_name);
                }else if (edt_family.getText().toString().equals("")){
                    onError(R.string.str_input_family);
                }else if (edt_mobile.getText().toString().equals("")){
                    onError(R.string.str_input_mobile);
                }else if (!Utils.getInstance(EditProfileFragment.this.getContext()).phoneNumberValidation(edt_mobile.getText().toString())) {
                    onError(R.string.str_input_no_correct_phonenumber);
                }else if (!Utils.getInstance(EditProfileFragment.this.getContext()).codemelliValidation(edt_nationalcode.getText().toString())) {
                    onError(R.string.str_input_no_correct_codemelli);
                }else {
                    // The birthday is not set here; user already holds it if the date picker was
                    // used.
                    user.setName(edt_name.getText().toString());
                    user.setFamily(edt_family.getText().toString());
                    user.setMobile(edt_mobile.getText().toString());
                    user.setNational_id(edt_nationalcode.getText().toString());
                    user.setEmail(edt_email.getText().toString());

                    mPresenter.onEditeData(user);

                }
                break;
            // The back and date taps bypass check(), so the debounce applies only to btn_ok.
            case  R.id.img_back:
                getActivity().onBackPressed();
                break;
            case  R.id.txt_date:
                selectyear();
                break;
        }
    }

    private long lastClickTime = 0;

    // Ignores clicks arriving within one second of the previous accepted click.
    public boolean check() {
        // For example, after a click accepted at 10000 ms, taps up to 10999 ms return true and are
        // dropped, and a tap at 11000 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }
    @Override
    protected void setUp(View view) {
        // user has to exist before the presenter prefills the view and before any listener is set,
        // because onDateSet and onClick write into it.
        user=new GetUserDetailResponse.User();
        mPresenter.onViewInitialized();
        btn_ok.setOnClickListener(this);
        txt_date.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(EditProfileFragment.this.getContext(),message,Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onSuccessEdit() {

        // Leaves the screen first and then shows the success text through the resource-id onError.
        getActivity().onBackPressed();
        onError(R.string.str_editsuccess);
    }


    /**
     * Required by TimePickerDialog.OnTimeSetListener; this class opens no time picker, and the
     * body is empty.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so one is added, and the parts are not zero-padded. For
        // example, year 1375, monthOfYear 6 and day 9 give "1375/7/9".
        String data = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        user.setBirthday(data);
        txt_date.setText(data);
    }

    // Asks for the birth year first, then opens the Persian date picker on that year.
    public void selectyear(){
        // The year is entered in a plain dialog, and the date picker is opened only from that
        // dialog's OK button.
        final Dialog dialog = new Dialog(EditProfileFragment.this.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_date_dialog);
        final EditText edt_year=dialog.findViewById(R.id.edt_year);
        Button btn_ok=dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersianCalendar persianCalendar=new PersianCalendar();
                // The isEmpty test comes first, so Integer.valueOf is never reached with empty
                // text. A year below 1320 or later than the current Persian year shows a Toast and
                // keeps the dialog open.
                if (edt_year.getText().toString().isEmpty() || Integer.valueOf(edt_year.getText().toString())<1320 || Integer.valueOf(edt_year.getText().toString())>persianCalendar.getPersianYear()){
                    Toast.makeText(EditProfileFragment.this.getContext(),"سال انتخابی نامعتبر است.",Toast.LENGTH_SHORT).show();
                }else {
                    dialog.dismiss();
                    DatePickerDialog datePickerDialog;
                    // The picker opens on the entered year with today's Persian month and day. The
                    // - 1 on the month here pairs with the + 1 in onDateSet.
                    datePickerDialog = DatePickerDialog.newInstance(EditProfileFragment.this,Integer.valueOf(edt_year.getText().toString()),persianCalendar.getPersianMonth()-1, persianCalendar.getPersianDay());
                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.setTypeface("DroidNaskh-Regular");
                    datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
                }
            }
        });
        dialog.show();
    }
}
