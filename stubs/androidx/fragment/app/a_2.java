package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for {@code BackStackRecord} (not public) under its R8 name {@code a_2}: a
 * FragmentTransaction that hands each call on to {@code fragmentManager.beginTransaction()}.
 * R8 names: {@code e} = replace, {@code c} = addToBackStack, {@code n} = remove, {@code h} = commit,
 * {@code i} = commitAllowingStateLoss.
 */
public final class a_2 extends FragmentTransaction {

    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** replace(containerViewId, fragment, tag) */
    public final FragmentTransaction e(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }

    /** addToBackStack(name) */
    public final FragmentTransaction c(String name) {
        return addToBackStack(name);
    }

    /** remove(fragment) */
    public final FragmentTransaction n(Fragment fragment) {
        return remove(fragment);
    }

    /** commit() */
    public final int h() {
        return commit();
    }

    /** commitAllowingStateLoss() */
    public final int i() {
        return commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public FragmentTransaction add(@NonNull Fragment fragment, @Nullable String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction add(int containerViewId, @NonNull Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction add(int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction replace(int containerViewId, @NonNull Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction replace(int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction remove(@NonNull Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction addToBackStack(@Nullable String name) {
        transaction.addToBackStack(name);
        return this;
    }

    @Override
    public int commit() {
        return transaction.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void commitNow() {
        transaction.commitNow();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }
}
