// Stand-in for ZMFragment, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls.
package us.zoom.androidlib.app;

import androidx.fragment.app.Fragment;

public class ZMFragment extends Fragment {
}
