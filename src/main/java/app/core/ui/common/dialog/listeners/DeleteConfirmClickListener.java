/*
 * Deletes an idea when the dialog's Delete button is tapped, choosing between a server call and a
 * local-only delete. Both paths run as RxJava subscriptions added to the fragment's disposables.
 * The server path closes and unregisters the dialog before its call starts. On the local path the
 * dialog stays open until a result arrives.
 */
package app.core.ui.common.dialog.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.norsazo.ar.views.fragments.IdeaDeleteConsumer;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.utils.ServiceIntentCallable;
import com.norsazo.utils.StringUtils;
import com.norsazo.views.fragments.myideas.DeleteIdeaCallback;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "Delete" in the delete-idea dialog (kind 1: My Ideas). An idea kept as a space of the signed-in
 * user is deleted on the server first (DeleteIdeaCallback then deletes it here); any other idea
 * is deleted here at once (IdeaDeleteConsumer closes the dialog and reloads).
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final MyIdeasFragment fragment;
    public final MyIdeaCustomClass idea;
    public final AlertDialog dialog;
    public final int kind;

    public DeleteConfirmClickListener(MyIdeasFragment fragment, MyIdeaCustomClass idea, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.idea = idea;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MyIdeaName name = idea.getMyIdeaName();
        ApiHelper apiHelper = ApiHelper.getInstance(fragment.requireContext());
        // The server path needs both a non-empty space id and a signed-in user; an empty id or a
        // signed-out user falls through to the local delete below.
        if (!StringUtils.isEmpty(name.getSpaceId()) && apiHelper.isLoggedIn()) {
            dialog.dismiss();
            DialogRegistry.getInstance().unregister(dialog);
            fragment.disposables.add(apiHelper.deleteSpace(name.getSpaceId(), new DeleteIdeaCallback(fragment, idea)));
            return;
        }
        // fromCallable runs ServiceIntentCallable on an io thread, and its result reaches
        // IdeaDeleteConsumer on the main thread. Any exception it throws goes to showSaveError
        // instead, which leaves the dialog open.
        fragment.disposables.add(Observable.fromCallable(new ServiceIntentCallable(fragment.viewModel, name, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IdeaDeleteConsumer(fragment, idea, dialog, 1), throwable -> fragment.showSaveError()));
    }
}
