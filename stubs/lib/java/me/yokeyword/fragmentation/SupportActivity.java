// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentation is not served by any registry): back
// presses go first to the top visible ISupportFragment, then to onBackPressedSupport, which pops the fragment back
// stack or finishes the activity.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (!dispatchBack(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f == null || !f.isResumed() || f.isHidden() || !f.getUserVisibleHint()) {
                continue;
            }
            if (dispatchBack(f.getChildFragmentManager())) {
                return true;
            }
            return f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport();
        }
        return false;
    }
}
