package io.reactivex.disposables;

/**
 * Stand-in for RxJava 2's {@code CompositeDisposable} under its R8 name {@code b_2} (the library
 * class is final): hands on to a {@link CompositeDisposable}. {@code b} = add, {@code d} = addAll,
 * {@code e} = clear.
 */
public final class b_2 implements Disposable {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public b_2() {
    }

    /** CompositeDisposable.add */
    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** CompositeDisposable.addAll */
    public boolean d(Disposable... disposables) {
        return this.disposables.addAll(disposables);
    }

    /** CompositeDisposable.clear */
    public void e() {
        disposables.clear();
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
