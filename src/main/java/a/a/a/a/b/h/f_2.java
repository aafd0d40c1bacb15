package a.a.a.a.b.h;

import android.view.View;

import com.norsazo.utils.AccountManager;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;

/**
 * App code under an R8 name: click listeners by kind. Kind 15: "add to idea" on the colour detail
 * screen. A signed-in user must be online (the remote save needs the server); then the colour is
 * saved into the idea, or the idea sheet opens.
 */
public final class f_2 implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ColourDetailPageFragment fragment = (ColourDetailPageFragment) target;
        AccountManager accountManager = fragment.accountManager;
        if (accountManager != null && accountManager.isLoginEnabled() && accountManager.isLoggedIn()
                && !accountManager.ensureOnline(fragment.requireActivity(),
                androidx.activity.j.p(fragment.getContext(), "login_error_go_online_add"))) {
            return;
        }
        fragment.checkIdeaAndSave();
    }
}
