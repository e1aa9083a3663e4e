package com.velnenor.hostapp.swr30.activity.fragment.dnd;

import android.app.FragmentTransaction;
import android.preference.Preference;

import com.velnenor.hostapp.swr30.R;

final class OpenDndSetListener implements Preference.OnPreferenceClickListener {
    final DndFragment fragment;

    OpenDndSetListener(DndFragment f) {
        fragment = f;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        DndSetFragment newFragment = new DndSetFragment();
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        // Replace the content view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        transaction.replace(R.id.content, newFragment);
        // Adding to the back stack lets the done and cancel handlers of DndSetFragment return here
        // through popBackStack.
        transaction.addToBackStack("dnd_set_fragment");
        // Commit the transaction
        transaction.commit();
        // Returning true marks the preference click as handled.
        return true;
    }
}
