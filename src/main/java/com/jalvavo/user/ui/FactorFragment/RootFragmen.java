package com.jalvavo.user.ui.FactorFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.jalvavo.user.R;
import com.jalvavo.user.ui.FactorFragment.AddressFragment.Fr_address;
import com.jalvavo.user.ui.base.BaseFragment;

/**
 * FactorActivity's only pager page. It holds R.id.root_fram, where the address step starts and the
 * later steps (invoice, profile) replace or cover it through the activity's fragment manager.
 */
public class RootFragmen extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_root, container, false);
    }

    @Override
    protected void setUp(View view) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_fram, new Fr_address());
        transaction.commit();
    }
}
