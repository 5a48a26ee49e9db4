// Stand-in for the Fragmentation library's SupportFragment (not served in the version the app
// uses): the base type of the app's fragments, which SupportActivity loads and switches. It also
// gives the no-argument getLayoutInflater() the app's fragments call (support Fragment 25.3.1 only
// has the Bundle form).
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

public class SupportFragment extends Fragment {

    public LayoutInflater getLayoutInflater() {
        return getLayoutInflater(null);
    }
}
