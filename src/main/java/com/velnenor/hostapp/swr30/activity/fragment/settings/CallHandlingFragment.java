package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.hostapp.swr30.R;

/**
 * The call handling fragment.
 * <p>
 * This fragment shows the call handling settings layout.
 * </p>
 */
public class CallHandlingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call_handling, container, false);
    }
}
